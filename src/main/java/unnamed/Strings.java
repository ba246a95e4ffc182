/*
 * Copies the string ids that the monitoring module uses from R.string into constants of the same
 * names, so its code reads them from one class.
 */
package unnamed;

/**
 * String ids of the monitoring module.
 */
public class Strings {
    /**
     * The curve and recent-hours texts come first, then the check that a chosen time is not in the
     * future.
     */
    public static final int bsmonitoring_daily_bs_curve = R.string.bsmonitoring_daily_bs_curve;
    public static final int bsmonitoring_hour_for_recent = R.string.bsmonitoring_hour_for_recent;
    public static final int bsmonitoring_cannot_be_greater_than_the_current_time = R.string.bsmonitoring_cannot_be_greater_than_the_current_time;
    /**
     * The medication and insulin labels, their clock-in texts, their time labels and their type
     * tips follow in pairs.
     */
    public static final int bsmonitoring_medication = R.string.bsmonitoring_medication;
    public static final int bsmonitoring_insulin = R.string.bsmonitoring_insulin;
    public static final int bsmonitoring_bs_drug_clock_in = R.string.bsmonitoring_bs_drug_clock_in;
    public static final int bsmonitoring_bs_insulin_clock_in = R.string.bsmonitoring_bs_insulin_clock_in;
    public static final int bsmonitoring_medication_time = R.string.bsmonitoring_medication_time;
    public static final int bsmonitoring_injection_time = R.string.bsmonitoring_injection_time;
    public static final int bsmonitoring_take_medicine_type_tips = R.string.bsmonitoring_take_medicine_type_tips;
    public static final int bsmonitoring_take_drug_type_tips = R.string.bsmonitoring_take_drug_type_tips;
}
