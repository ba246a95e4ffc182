/*
 * Copies the string ids that the daily tab uses from R.string into constants of the same names.
 */
package unnamed;

/**
 * The daily tab's strings.
 */
public class StringResIds {
    /**
     * Shared common_ ids, kept under the names they have in the resources.
     */
    public static final int common_current_day_not_data = R.string.common_current_day_not_data;
    public static final int common_loading = R.string.common_loading;
    /**
     * The bsmonitoring_ ids come from the monitoring module and are reused here under the same
     * names.
     */
    public static final int bsmonitoring_diet = R.string.bsmonitoring_diet;
    public static final int bsmonitoring_motion = R.string.bsmonitoring_motion;
    public static final int bsmonitoring_medication = R.string.bsmonitoring_medication;
    public static final int bsmonitoring_insulin = R.string.bsmonitoring_insulin;
    public static final int bsmonitoring_sleep = R.string.bsmonitoring_sleep;
    public static final int bsmonitoring_finger_blood = R.string.bsmonitoring_finger_blood;
    public static final int bsmonitoring_body_status = R.string.bsmonitoring_body_status;
    /**
     * The seven day ids are separate constants, so a caller that picks one by day number needs its
     * own mapping.
     */
    public static final int dailybs_mon = R.string.dailybs_mon;
    public static final int dailybs_tue = R.string.dailybs_tue;
    public static final int dailybs_wed = R.string.dailybs_wed;
    public static final int dailybs_thu = R.string.dailybs_thu;
    public static final int dailybs_fri = R.string.dailybs_fri;
    public static final int dailybs_sat = R.string.dailybs_sat;
    public static final int dailybs_sun = R.string.dailybs_sun;
}
