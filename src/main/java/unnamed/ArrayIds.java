/*
 * Re-exports the alarm sound, unit, condition and type array resource ids as constants of this
 * class.
 */
package unnamed;

/**
 * Array resource ids of the personal centre screens.
 */
public class ArrayIds {
    public static final int alarm_voice_list = R.array.alarm_voice_list;
    public static final int common_bs_unit = R.array.common_bs_unit;
    public static final int common_tnb_condition = R.array.common_tnb_condition;
    public static final int common_tnb_type = R.array.common_tnb_type;
}
