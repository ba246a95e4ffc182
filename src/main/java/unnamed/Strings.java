package unnamed;

/**
 * String ids of the monitoring module.
 */
public class Strings {
    public static final int bsmonitoring_daily_bs_curve = R.string.bsmonitoring_daily_bs_curve;
    public static final int bsmonitoring_hour_for_recent = R.string.bsmonitoring_hour_for_recent;
}
