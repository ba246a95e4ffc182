package unnamed;

/**
 * These string ids share the upper half 0x7f11 rather than 0x7f0b, so neither value equals any
 * layout id here.
 */
public final class StringIds {
  public static final int common_daily_trend_chart = 0x7f110086;

  public static final int common_finish = 0x7f110087;

  public static final int common_privacy_policy = 0x7f110092;

  public static final int common_use_agreement = 0x7f110097;

  public static final int launcher_blood_sugar_monitoring = 0x7f1100e3;

  public static final int launcher_daily_blood_sugar = 0x7f1100e4;

  public static final int launcher_exitApp = 0x7f1100e5;

  public static final int launcher_personal_center = 0x7f1100e6;

  public static final int permission_camera = 0x7f110157;

  public static final int personalcenter_already_the_latest_version = R.string.personalcenter_already_the_latest_version;

  public static final int personalcenter_lower_bg_alarm_record = R.string.personalcenter_lower_bg_alarm_record;

  public static final int personalcenter_upper_bg_alarm_record = R.string.personalcenter_upper_bg_alarm_record;

  public static final int srl_component_falsify = 0x7f11020d;

  public static final int srl_content_empty = 0x7f11020e;
}
