package unnamed;

/**
 * Gathers the layout ids of the guide, log-in, main tab, monitoring and day pages under one class,
 * each field holding the R.id of the same name. Code that refers to ViewIds picks up a changed
 * layout id with no edit here, but a new id needs a field of its own.
 */
public class ViewIds {
    public static final int bt_guide_complete = R.id.bt_guide_complete;
    public static final int fr_container = R.id.fr_container;
    public static final int iv_back = R.id.iv_back;
    public static final int rb_bs_monitoring = R.id.rb_bs_monitoring;
    public static final int rb_daily_blood_sugar = R.id.rb_daily_blood_sugar;
    public static final int rb_daily_trend_chart = R.id.rb_daily_trend_chart;
    public static final int rb_personal_center = R.id.rb_personal_center;
    public static final int tv_already_existing_account = R.id.tv_already_existing_account;
    public static final int tv_complete = R.id.tv_complete;
    public static final int tv_finish = R.id.tv_finish;
    public static final int tv_forget_pwd = R.id.tv_forget_pwd;
    public static final int tv_get_code = R.id.tv_get_code;
    public static final int tv_guide1_jump = R.id.tv_guide1_jump;
    public static final int tv_guide2_jump = R.id.tv_guide2_jump;
    public static final int tv_guide3_jump = R.id.tv_guide3_jump;
    public static final int tv_guide4_jump = R.id.tv_guide4_jump;
    public static final int tv_login = R.id.tv_login;
    public static final int tv_register = R.id.tv_register;
    public static final int iv_bs_warning = R.id.iv_bs_warning;
    public static final int iv_extend = R.id.iv_extend;
    /**
     * These are the hour buttons, grouped here by name.
     */
    public static final int rb_forty_eight = R.id.rb_forty_eight;
    public static final int rb_six = R.id.rb_six;
    public static final int rb_twelve = R.id.rb_twelve;
    public static final int rb_twenty_four = R.id.rb_twenty_four;
    public static final int tv_click_change_sensor = R.id.tv_click_change_sensor;
    public static final int tv_click_con_new_sr = R.id.tv_click_con_new_sr;
    public static final int tv_manual_connect = R.id.tv_manual_connect;
    /**
     * The date row and the previous-day and next-day controls.
     */
    public static final int ll_date = R.id.ll_date;
    public static final int tv_day_before = R.id.tv_day_before;
    public static final int tv_day_next = R.id.tv_day_next;
}
