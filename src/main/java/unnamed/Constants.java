package unnamed;

/**
 * Analytics event table: row i holds the id and the name of event i. The screens read a row where
 * a tracked action happens; no analytics service is bundled, so nothing sends them.
 */
public class Constants {
    public static final String[][] EVENTS = new String[50][];

    /**
     * The same table under the name the login screen reads.
     */
    public static final String[][] strings = EVENTS;

    /**
     * The same table under the names the personal centre screens read.
     */
    public static final String[][] table = EVENTS;
    public static final String[][] eventTable = EVENTS;

    static {
        for (int i = 0; i < EVENTS.length; i++) {
            EVENTS[i] = new String[]{"event_" + i, "event " + i};
        }
    }
}
