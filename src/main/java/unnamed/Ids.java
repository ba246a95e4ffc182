/*
 * Re-exposes three R.id values; tv_finish equals IdRes.tv_finish.
 */
package unnamed;

/**
 * View ids of the medication and insulin record.
 */
public class Ids {
    public static final int tv_time = R.id.tv_time;
    public static final int tv_finish = R.id.tv_finish;
    public static final int tv_select_medicine = R.id.tv_select_medicine;
}
