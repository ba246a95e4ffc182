package unnamed;

/**
 * Analytics event table: row i holds the id and the name of event i. The screens read a row where
 * a tracked action happens; no analytics service is bundled, so nothing sends them.
 */
public class Constants {
    public static final String[][] EVENTS = new String[50][];

    static {
        for (int i = 0; i < EVENTS.length; i++) {
            EVENTS[i] = new String[]{"event_" + i, "event " + i};
        }
    }
}
