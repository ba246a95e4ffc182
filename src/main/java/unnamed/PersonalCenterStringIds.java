/*
 * Copies each string resource id that the personal centre screens use from R.string into a
 * constant of the same name, so the screens read them all from one class.
 */
package unnamed;

/**
 * String ids of the personal centre screens.
 */
public class PersonalCenterStringIds {
    /**
     * The common_ ids are shared strings reused here; their constants keep the resource names
     * unchanged.
     */
    public static final int common_finish = R.string.common_finish;
    public static final int common_no = R.string.common_no;
    public static final int common_yes = R.string.common_yes;
    /**
     * The personalcenter_ ids belong to this module alone: the prompts, the logout texts and the
     * voice and vibrator options.
     */
    public static final int personalcenter_clear_cache_tips = R.string.personalcenter_clear_cache_tips;
    public static final int personalcenter_complete_profile_alarm_tips = R.string.personalcenter_complete_profile_alarm_tips;
    public static final int personalcenter_complete_profile_not_empty_tips = R.string.personalcenter_complete_profile_not_empty_tips;
    public static final int personalcenter_login_out = R.string.personalcenter_login_out;
    public static final int personalcenter_login_out_tip = R.string.personalcenter_login_out_tip;
    public static final int personalcenter_vibrator = R.string.personalcenter_vibrator;
    public static final int personalcenter_voice = R.string.personalcenter_voice;
    public static final int personalcenter_voice_vibrator = R.string.personalcenter_voice_vibrator;
    /**
     * Each constant is read by name, so its place in this list carries no meaning.
     */
    public static final int common_loading = R.string.common_loading;
    public static final int personalcenter_export_data = R.string.personalcenter_export_data;
    public static final int personalcenter_export_report = R.string.personalcenter_export_report;
}
