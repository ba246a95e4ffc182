/*
 * Re-exports two string resource ids from R under their R names. The constants hold ids, not text,
 * so a Context is needed to turn them into words.
 */
package unnamed;

/**
 * String ids of the sleep record's time checks.
 */
public class BsmonitoringStrings {
    public static final int bsmonitoring_end_time_cannot_be_less_than_begin_time = R.string.bsmonitoring_end_time_cannot_be_less_than_begin_time;
    public static final int bsmonitoring_getup_time_more_than_sleep_time_two_days = R.string.bsmonitoring_getup_time_more_than_sleep_time_two_days;
}
