/*
 * Re-exposes view ids from R.id under the same names, so other code can refer to them through
 * IdRes. Each field holds the matching R.id value, read when the class initialises.
 */
package unnamed;

public class IdRes {
    public static final int rim = R.id.rim;
    public static final int tv_light_tip = R.id.tv_light_tip;
    public static final int tv_text = R.id.tv_text;
    public static final int cst_condition = R.id.cst_condition;
    public static final int iv_back = R.id.iv_back;
    public static final int ll_bs_warning_voice = R.id.ll_bs_warning_voice;
    public static final int rl_about_us = R.id.rl_about_us;
    public static final int rl_bs_unit = R.id.rl_bs_unit;
    public static final int rl_bs_warning_style = R.id.rl_bs_warning_style;
    public static final int rl_bs_warning_voice = R.id.rl_bs_warning_voice;
    public static final int rl_clear_cache = R.id.rl_clear_cache;
    public static final int rl_modify_pwd = R.id.rl_modify_pwd;
    public static final int rl_privacy_policy = R.id.rl_privacy_policy;
    public static final int rl_tnb_type = R.id.rl_tnb_type;
    public static final int rl_use_agreement = R.id.rl_use_agreement;
    /**
     * Same R.id value as Ids.tv_finish, so both names refer to one view id.
     */
    public static final int tv_finish = R.id.tv_finish;
    public static final int tv_login_out = R.id.tv_login_out;
    public static final int tv_next_step1 = R.id.tv_next_step1;
    public static final int tv_look_data = R.id.tv_look_data;
    public static final int tv_change_device = R.id.tv_change_device;
    public static final int tv_view_report = R.id.tv_view_report;
}
