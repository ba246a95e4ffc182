package unnamed;

/**
 * The analytics event table under the name the personal tab reads; Constants holds it.
 */
public class WConstants {
    public static final String[][] EVENT_CODES = Constants.EVENTS;
}
