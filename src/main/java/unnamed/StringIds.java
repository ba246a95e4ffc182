/*
 * Gives string names int values in one place. Some entries are hex literals and therefore
 * compile-time constants. The rest copy a field of R.string, so they always equal that field,
 * however R.string defines it.
 */
package unnamed;

public final class StringIds {
  public static final int common_daily_trend_chart = 0x7f110086;

  public static final int common_finish = 0x7f110087;

  public static final int common_privacy_policy = 0x7f110092;

  public static final int common_use_agreement = 0x7f110097;

  /**
   * This entry is a compile-time constant only if R.string.dailytrendchart_control_target is one.
   * Otherwise it cannot be a switch case label, and its value is read when StringIds is
   * initialized.
   */
  public static final int dailytrendchart_control_target = R.string.dailytrendchart_control_target;

  public static final int dailytrendchart_suggested = R.string.dailytrendchart_suggested;

  /**
   * The four launcher_ literals are consecutive, 0x7f1100e3 to 0x7f1100e6. The common_ literals
   * above them are not: the step from 0x87 to 0x92 skips ten values.
   */
  public static final int launcher_blood_sugar_monitoring = 0x7f1100e3;

  public static final int launcher_daily_blood_sugar = 0x7f1100e4;

  public static final int launcher_exitApp = 0x7f1100e5;

  public static final int launcher_personal_center = 0x7f1100e6;

  /**
   * permission_camera at 0x7f110157 and the two srl_ literals at 0x7f11020d and 0x7f11020e are the
   * last values this class fixes by itself.
   */
  public static final int permission_camera = 0x7f110157;

  public static final int personalcenter_already_the_latest_version = R.string.personalcenter_already_the_latest_version;

  public static final int personalcenter_lower_bg_alarm_record = R.string.personalcenter_lower_bg_alarm_record;

  public static final int personalcenter_upper_bg_alarm_record = R.string.personalcenter_upper_bg_alarm_record;

  public static final int srl_component_falsify = 0x7f11020d;

  public static final int srl_content_empty = 0x7f11020e;

  /**
   * From here to the end, every entry reads R.string, so no value in this run is fixed by this
   * class.
   */
  public static final int bsmonitoring_body_status = R.string.bsmonitoring_body_status;

  public static final int bsmonitoring_bs_index = R.string.bsmonitoring_bs_index;

  public static final int bsmonitoring_click_connect_sensor = R.string.bsmonitoring_click_connect_sensor;

  public static final int bsmonitoring_diet = R.string.bsmonitoring_diet;

  public static final int bsmonitoring_finger_blood = R.string.bsmonitoring_finger_blood;

  public static final int bsmonitoring_in_data_synchronization_one_moment_please = R.string.bsmonitoring_in_data_synchronization_one_moment_please;

  public static final int bsmonitoring_insulin = R.string.bsmonitoring_insulin;

  public static final int bsmonitoring_manual_connect_sensor = R.string.bsmonitoring_manual_connect_sensor;

  public static final int bsmonitoring_medication = R.string.bsmonitoring_medication;

  public static final int bsmonitoring_motion = R.string.bsmonitoring_motion;

  public static final int bsmonitoring_sensor_disconnect = R.string.bsmonitoring_sensor_disconnect;

  public static final int bsmonitoring_sensor_init = R.string.bsmonitoring_sensor_init;

  public static final int bsmonitoring_sensor_invalid = R.string.bsmonitoring_sensor_invalid;

  public static final int bsmonitoring_sensor_not_click_connect = R.string.bsmonitoring_sensor_not_click_connect;

  public static final int bsmonitoring_sensor_not_connect_please_check = R.string.bsmonitoring_sensor_not_connect_please_check;

  public static final int bsmonitoring_sensor_reconnect = R.string.bsmonitoring_sensor_reconnect;

  public static final int bsmonitoring_sleep = R.string.bsmonitoring_sleep;

  public static final int bsmonitoring_success = R.string.bsmonitoring_success;

  public static final int common_ble_connected = R.string.common_ble_connected;

  public static final int common_ble_connecting = R.string.common_ble_connecting;

  public static final int common_ble_unconnected = R.string.common_ble_unconnected;

  public static final int common_loading = R.string.common_loading;
}
