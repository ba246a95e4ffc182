/*
 * Holds a flat table of int ids, one public static final field per name, which the Javadoc calls
 * string resource ids; nothing here computes or looks anything up. Most fields are constant
 * variables set where they are declared, so javac copies their values straight into any class that
 * reads them. Twenty-four login_ fields are instead declared blank and filled by the static block
 * at the end when the class initialises. Values rise strictly down the file, whose order is the
 * ASCII order of the names, so every value is distinct and the table runs from 2131820544 to
 * 2131821514 with 764 fields and 207 unused numbers.
 */
package unnamed;

/**
 * 字符串相关的资源id
 */
public final class StringResourceIds {
  /**
   * Lowest value in the class and the first of a run that climbs by one per field. As a constant
   * variable its number is inlined into every caller when the caller is compiled, so changing it
   * here leaves already compiled callers holding 2131820544 until they are rebuilt too.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  /**
   * Only one more than the field above, but no id here should be found by adding an offset to
   * another: the step is one in most places, yet the run skips numbers, for example from
   * bsmonitoring_Extremely_low at 2131820584 straight to bsmonitoring_body_status at 2131820588.
   */
  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  /**
   * Paired with abc_capital_on one step higher. Nothing in the class links the two besides
   * adjacent values. Because both are constant expressions they may serve as case labels in a
   * switch, which the blank login_ fields further down cannot.
   */
  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  public static final int abc_menu_alt_shortcut_label = 2131820552;

  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  /**
   * Java does not reject two int fields that hold the same number, so when a value here is edited
   * the compiler will not catch a clash. At present no clash exists, since each value is greater
   * than the one declared before it.
   */
  public static final int abc_menu_delete_shortcut_label = 2131820554;

  public static final int abc_menu_enter_shortcut_label = 2131820555;

  public static final int abc_menu_function_shortcut_label = 2131820556;

  public static final int abc_menu_meta_shortcut_label = 2131820557;

  public static final int abc_menu_shift_shortcut_label = 2131820558;

  public static final int abc_menu_space_shortcut_label = 2131820559;

  public static final int abc_menu_sym_shortcut_label = 2131820560;

  public static final int abc_prepend_shortcut_label = 2131820561;

  public static final int abc_search_hint = 2131820562;

  public static final int abc_searchview_description_clear = 2131820563;

  public static final int abc_searchview_description_query = 2131820564;

  public static final int abc_searchview_description_search = 2131820565;

  public static final int abc_searchview_description_submit = 2131820566;

  public static final int abc_searchview_description_voice = 2131820567;

  public static final int abc_shareactionprovider_share_with = 2131820568;

  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  public static final int abc_toolbar_collapse_description = 2131820570;

  /**
   * Follows abc_toolbar_collapse_description at 2131820570 with no hole. The names switch prefix
   * here, but the numbering does not restart, because ids follow the sorted name order across
   * every prefix.
   */
  public static final int androidx_camera_default_config_provider = 2131820571;

  public static final int androidx_startup = 2131820572;

  /**
   * app_name at 2131820573 is one of three app-name fields with different values, alongside
   * cv_app_name at 2131820699 and ysf_app_name at 2131821129. The field a caller names decides
   * which of the three ids it passes on.
   */
  public static final int app_name = 2131820573;

  public static final int appbar_scrolling_view_behavior = 2131820574;

  /**
   * The three bond fields occupy 2131820575 to 2131820577 in the order bonded, bonding,
   * bonding_failed, since a shorter name that is a prefix of a longer one sorts first.
   */
  public static final int bonded = 2131820575;

  public static final int bonding = 2131820576;

  public static final int bonding_failed = 2131820577;

  public static final int bottom_sheet_behavior = 2131820578;

  /**
   * The four brvah_ fields fill 2131820579 to 2131820582 without a hole, ending right before the
   * bsmonitoring_ run at 2131820583.
   */
  public static final int brvah_load_complete = 2131820579;

  public static final int brvah_load_end = 2131820580;

  public static final int brvah_load_failed = 2131820581;

  public static final int brvah_loading = 2131820582;

  /**
   * Names beginning with a capital letter sort ahead of lowercase ones because 'E' is 0x45 and 'b'
   * is 0x62, which is why Extremely_high and Extremely_low come before body_status and take
   * 2131820583 and 2131820584.
   */
  public static final int bsmonitoring_Extremely_high = 2131820583;

  public static final int bsmonitoring_Extremely_low = 2131820584;

  /**
   * Here the numbering jumps: 2131820585 to 2131820587 belong to no field in this class. Further
   * holes follow inside this prefix: twelve numbers before diet at 2131820601, then three, nine,
   * eight, one, two, one, two and ten, adding up to 57 with the three here and the six before
   * cancel.
   */
  public static final int bsmonitoring_body_status = 2131820588;

  public static final int bsmonitoring_diet = 2131820601;

  public static final int bsmonitoring_finger_blood = 2131820605;

  public static final int bsmonitoring_high = 2131820615;

  public static final int bsmonitoring_insulin = 2131820624;

  public static final int bsmonitoring_low = 2131820626;

  public static final int bsmonitoring_medication = 2131820629;

  public static final int bsmonitoring_motion = 2131820631;

  public static final int bsmonitoring_normal = 2131820634;

  public static final int bsmonitoring_sleep = 2131820645;

  /**
   * cancel sits at 2131820652 after bsmonitoring_sleep at 2131820645, so the six numbers
   * 2131820646 to 2131820651 are unused. From here to cv_app_name the ids climb by one with no
   * further hole.
   */
  public static final int cancel = 2131820652;

  public static final int cgms_feature_title = 2131820653;

  public static final int character_counter_content_description = 2131820654;

  public static final int character_counter_overflowed_content_description = 2131820655;

  public static final int character_counter_pattern = 2131820656;

  public static final int chart_noData = 2131820657;

  public static final int check_wifi_notice = 2131820658;

  public static final int chip_text = 2131820659;

  public static final int clear_text_end_icon_content_description = 2131820660;

  /**
   * The common_ fields run unbroken from 2131820661 to common_yes at 2131820697, thirty-seven
   * fields in thirty-seven consecutive numbers.
   */
  public static final int common_abnormal = 2131820661;

  public static final int common_be_overdue_log_in_again = 2131820662;

  public static final int common_ble_connect_fail = 2131820663;

  public static final int common_ble_connect_success = 2131820664;

  public static final int common_ble_connected = 2131820665;

  public static final int common_ble_connecting = 2131820666;

  public static final int common_ble_not_found = 2131820667;

  public static final int common_ble_scanning = 2131820668;

  public static final int common_ble_unconnected = 2131820669;

  public static final int common_bs_setting = 2131820670;

  public static final int common_bs_uit = 2131820671;

  /**
   * Several cancel-like names each carry their own id: cancel 2131820652, common_cancel
   * 2131820672, md_cancel_label 2131820836, mtrl_picker_cancel 2131820851, pickerview_cancel
   * 2131820985, picture_cancel 2131821000, update_cancel 2131821102, xpopup_cancel 2131821108 and
   * ysf_cancel 2131821166; swapping one name for another changes the number passed on.
   */
  public static final int common_cancel = 2131820672;

  public static final int common_confirm = 2131820673;

  public static final int common_connect_fail = 2131820674;

  public static final int common_connection_code_error = 2131820675;

  public static final int common_current_day_not_data = 2131820676;

  public static final int common_daily_bs = 2131820677;

  public static final int common_daily_trend_chart = 2131820678;

  public static final int common_finish = 2131820679;

  public static final int common_i_know = 2131820680;

  public static final int common_input_connect_code = 2131820681;

  public static final int common_jump = 2131820682;

  public static final int common_know = 2131820683;

  public static final int common_loading = 2131820684;

  public static final int common_login_agreement = 2131820685;

  public static final int common_modify_password = 2131820686;

  public static final int common_new_version = 2131820687;

  /**
   * common_no at 2131820688 sorts just ahead of common_no_data at 2131820689 because a name that
   * is a prefix of another comes first.
   */
  public static final int common_no = 2131820688;

  public static final int common_no_data = 2131820689;

  public static final int common_privacy_policy = 2131820690;

  public static final int common_sensor_init_reminder = 2131820691;

  public static final int common_the_day_before = 2131820692;

  public static final int common_the_next_day = 2131820693;

  public static final int common_update_now = 2131820694;

  public static final int common_use_agreement = 2131820695;

  public static final int common_warmTime = 2131820696;

  public static final int common_yes = 2131820697;

  public static final int csc_notification_action_disconnect = 2131820698;

  /**
   * After cv_app_name at 2131820699 the next value is 2131820730, so the thirty numbers 2131820700
   * to 2131820729 are held by no field here.
   */
  public static final int cv_app_name = 2131820699;

  /**
   * The two default_filedownloader_ fields take 2131820730 and 2131820731 and lead straight into
   * the dfu_ run without a hole.
   */
  public static final int default_filedownloader_notification_content = 2131820730;

  public static final int default_filedownloader_notification_title = 2131820731;

  /**
   * The dfu_ fields fill 2131820732 to 2131820758, twenty-seven fields in a row; each _msg name
   * sits one step above its plain partner, as in dfu_status_aborted at 2131820735 and
   * dfu_status_aborted_msg at 2131820736.
   */
  public static final int dfu_action_abort = 2131820732;

  public static final int dfu_channel_description = 2131820733;

  public static final int dfu_channel_name = 2131820734;

  public static final int dfu_status_aborted = 2131820735;

  public static final int dfu_status_aborted_msg = 2131820736;

  public static final int dfu_status_aborting = 2131820737;

  public static final int dfu_status_completed = 2131820738;

  public static final int dfu_status_completed_msg = 2131820739;

  public static final int dfu_status_connecting = 2131820740;

  public static final int dfu_status_connecting_msg = 2131820741;

  public static final int dfu_status_disconnecting = 2131820742;

  public static final int dfu_status_disconnecting_msg = 2131820743;

  public static final int dfu_status_error = 2131820744;

  public static final int dfu_status_error_msg = 2131820745;

  public static final int dfu_status_foreground_content = 2131820746;

  public static final int dfu_status_foreground_title = 2131820747;

  public static final int dfu_status_initializing = 2131820748;

  public static final int dfu_status_starting = 2131820749;

  public static final int dfu_status_starting_msg = 2131820750;

  public static final int dfu_status_switching_to_dfu = 2131820751;

  public static final int dfu_status_switching_to_dfu_msg = 2131820752;

  public static final int dfu_status_uploading = 2131820753;

  public static final int dfu_status_uploading_msg = 2131820754;

  public static final int dfu_status_uploading_part = 2131820755;

  public static final int dfu_status_validating = 2131820756;

  public static final int dfu_status_validating_msg = 2131820757;

  /**
   * Last dfu_ field; download_fail follows at 2131820759 with no gap, so the run stays unbroken
   * through item_view_role_description at 2131820770.
   */
  public static final int dfu_unknown_name = 2131820758;

  public static final int download_fail = 2131820759;

  public static final int downloading = 2131820760;

  public static final int error_icon_content_description = 2131820761;

  public static final int exposed_dropdown_menu_content_description = 2131820762;

  public static final int fab_transformation_scrim_behavior = 2131820763;

  public static final int fab_transformation_sheet_behavior = 2131820764;

  /**
   * The seven short day names are spread by name order, not weekday order: fri 2131820765, mon
   * 2131820843, sat 2131821054, sun 2131821087, thu 2131821089, tue 2131821092, wed 2131821107.
   * Adding one to mon gives 2131820844, which is mtrl_badge_numberless_content_description, not a
   * day.
   */
  public static final int fri = 2131820765;

  public static final int gls_progress_zero = 2131820766;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820767;

  public static final int icon_content_description = 2131820768;

  public static final int install = 2131820769;

  public static final int item_view_role_description = 2131820770;

  /**
   * First login_ field, at 2131820787. The sixteen numbers 2131820771 to 2131820786 after
   * item_view_role_description are unused. From here the login_ run climbs by one through
   * 2131820832, mixing constants with blank fields.
   */
  public static final int login_accept = 2131820787;

  /**
   * Declared blank, so it is not a constant expression. It cannot be a switch case label or an
   * annotation element value. Each class reading it gets the number at run time, and that first
   * read from another class triggers initialisation of this one. Its value, 2131820788, comes from
   * the static block below.
   */
  public static final int login_account_pwd_error;

  public static final int login_account_pwd_login;

  public static final int login_account_tips;

  public static final int login_already_existing_account;

  public static final int login_code_code_has_been_sent;

  public static final int login_code_not_empty;

  public static final int login_code_to_obtain;

  public static final int login_comfirm_email;

  /**
   * Constant at 2131820796. The eight numbers between this and login_accept, 2131820788 to
   * 2131820795, are exactly those the static block gives to the eight blank fields declared in
   * between, so no number in the run is skipped or shared.
   */
  public static final int login_confirm = 2131820796;

  public static final int login_continue = 2131820797;

  public static final int login_country = 2131820798;

  public static final int login_country_choose_tips = 2131820799;

  public static final int login_create_account = 2131820800;

  public static final int login_create_password_hint = 2131820801;

  public static final int login_forget_password = 2131820802;

  /**
   * Blank, filled with 2131820803 below. Together with login_in at 2131820804 it closes the hole
   * between login_forget_password at 2131820802 and login_input_account_hint at 2131820805.
   */
  public static final int login_get_verification_code_hint;

  public static final int login_in;

  public static final int login_input_account_hint = 2131820805;

  /**
   * Blank, filled with 2131820806, the single number between login_input_account_hint at
   * 2131820805 and login_input_new_password at 2131820807.
   */
  public static final int login_input_email_hint;

  public static final int login_input_new_password = 2131820807;

  public static final int login_input_phone_hint = 2131820808;

  /**
   * Blank, filled with 2131820809, between login_input_phone_hint at 2131820808 and login_name at
   * 2131820810.
   */
  public static final int login_log_in_using_your_registered_account;

  public static final int login_name = 2131820810;

  public static final int login_number_or_word_hint = 2131820811;

  public static final int login_only_can_input_number_or_word = 2131820812;

  public static final int login_password_again_hint = 2131820813;

  public static final int login_password_hint = 2131820814;

  public static final int login_password_incorrect = 2131820815;

  /**
   * Start of the longest blank stretch: nine fields from here through login_pwd_tips receive
   * 2131820816 to 2131820824 in the static block, in the same order as they are declared.
   */
  public static final int login_phone_format_error;

  public static final int login_phone_not_empty;

  public static final int login_phone_not_exsit;

  public static final int login_privacy_notice;

  public static final int login_pwd_again_not_empty;

  public static final int login_pwd_different;

  public static final int login_pwd_less_than_eight;

  public static final int login_pwd_not_empty;

  public static final int login_pwd_tips;

  /**
   * Constant 2131820825 picks up exactly where login_pwd_tips, at 2131820824, leaves off.
   */
  public static final int login_region_of_residence = 2131820825;

  public static final int login_register = 2131820826;

  public static final int login_register_email_tips = 2131820827;

  /**
   * Blank, filled with 2131820828. With login_select_and_agree_agreement at 2131820829 it sits
   * between login_register_email_tips at 2131820827 and the constant at 2131820830.
   */
  public static final int login_reset_password;

  public static final int login_select_and_agree_agreement;

  public static final int login_sibionics = 2131820830;

  /**
   * Blank, filled with 2131820831. This is the last hole in the login_ run, which therefore spans
   * 2131820787 to 2131820832: forty-six numbers for forty-six fields, twenty-four of them blank.
   */
  public static final int login_term_of_use;

  public static final int login_verification_code_hint = 2131820832;

  /**
   * Continues directly from login_verification_code_hint at 2131820832; nothing after this point
   * is blank, so every remaining field is inlined into its callers at compile time.
   */
  public static final int material_slider_range_end = 2131820833;

  public static final int material_slider_range_start = 2131820834;

  public static final int md_back_label = 2131820835;

  public static final int md_cancel_label = 2131820836;

  public static final int md_choose_label = 2131820837;

  public static final int md_custom_label = 2131820838;

  public static final int md_done_label = 2131820839;

  public static final int md_error_label = 2131820840;

  public static final int md_presets_label = 2131820841;

  public static final int md_storage_perm_error = 2131820842;

  /**
   * mon falls between md_storage_perm_error at 2131820842 and the mtrl_ fields because 'o' sorts
   * before 't', which is why its value is 2131820843.
   */
  public static final int mon = 2131820843;

  /**
   * The mtrl_ fields fill 2131820844 to 2131820878, thirty-five in a row, with the picker names
   * grouped by their shared mtrl_picker_ prefix.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820844;

  public static final int mtrl_chip_close_icon_content_description = 2131820845;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131820846;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131820847;

  public static final int mtrl_picker_a11y_next_month = 2131820848;

  public static final int mtrl_picker_a11y_prev_month = 2131820849;

  public static final int mtrl_picker_announce_current_selection = 2131820850;

  public static final int mtrl_picker_cancel = 2131820851;

  public static final int mtrl_picker_confirm = 2131820852;

  public static final int mtrl_picker_date_header_selected = 2131820853;

  public static final int mtrl_picker_date_header_title = 2131820854;

  public static final int mtrl_picker_date_header_unselected = 2131820855;

  public static final int mtrl_picker_day_of_week_column_header = 2131820856;

  public static final int mtrl_picker_invalid_format = 2131820857;

  public static final int mtrl_picker_invalid_format_example = 2131820858;

  public static final int mtrl_picker_invalid_format_use = 2131820859;

  public static final int mtrl_picker_invalid_range = 2131820860;

  public static final int mtrl_picker_navigate_to_year_description = 2131820861;

  public static final int mtrl_picker_out_of_range = 2131820862;

  public static final int mtrl_picker_range_header_only_end_selected = 2131820863;

  public static final int mtrl_picker_range_header_only_start_selected = 2131820864;

  public static final int mtrl_picker_range_header_selected = 2131820865;

  public static final int mtrl_picker_range_header_title = 2131820866;

  public static final int mtrl_picker_range_header_unselected = 2131820867;

  public static final int mtrl_picker_save = 2131820868;

  public static final int mtrl_picker_text_input_date_hint = 2131820869;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820870;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820871;

  public static final int mtrl_picker_text_input_day_abbr = 2131820872;

  public static final int mtrl_picker_text_input_month_abbr = 2131820873;

  public static final int mtrl_picker_text_input_year_abbr = 2131820874;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820875;

  public static final int mtrl_picker_toggle_to_day_selection = 2131820876;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820877;

  public static final int mtrl_picker_toggle_to_year_selection = 2131820878;

  /**
   * new_folder through permission_camera run unbroken from 2131820879 to 2131820887.
   */
  public static final int new_folder = 2131820879;

  public static final int no_storage_permission = 2131820880;

  public static final int notice = 2131820881;

  public static final int password_toggle_content_description = 2131820882;

  public static final int path_password_eye = 2131820883;

  public static final int path_password_eye_mask_strike_through = 2131820884;

  public static final int path_password_eye_mask_visible = 2131820885;

  public static final int path_password_strike_through = 2131820886;

  /**
   * Highest value before the widest hole in the class: the next field, pickerview_cancel, is
   * 2131820985, so ninety-seven numbers, 2131820888 to 2131820984, belong to no field here.
   */
  public static final int permission_camera = 2131820887;

  /**
   * The pickerview_ fields take 2131820985 to 2131820992 in name order, so day precedes hours,
   * minutes, month and seconds rather than any order of size.
   */
  public static final int pickerview_cancel = 2131820985;

  public static final int pickerview_day = 2131820986;

  public static final int pickerview_hours = 2131820987;

  public static final int pickerview_minutes = 2131820988;

  public static final int pickerview_month = 2131820989;

  public static final int pickerview_seconds = 2131820990;

  public static final int pickerview_submit = 2131820991;

  public static final int pickerview_year = 2131820992;

  /**
   * The picture_ fields run unbroken from 2131820993 to picture_warning at 2131821053, sixty-one
   * fields; names such as picture_photo_recording sort before picture_photograph because '_' is
   * below 'g'.
   */
  public static final int picture_all_audio = 2131820993;

  public static final int picture_audio = 2131820994;

  public static final int picture_audio_empty = 2131820995;

  public static final int picture_audio_error = 2131820996;

  public static final int picture_camera = 2131820997;

  public static final int picture_camera_roll = 2131820998;

  public static final int picture_camera_roll_num = 2131820999;

  public static final int picture_cancel = 2131821000;

  public static final int picture_choose_limit_seconds = 2131821001;

  public static final int picture_choose_max_seconds = 2131821002;

  public static final int picture_choose_min_seconds = 2131821003;

  public static final int picture_completed = 2131821004;

  public static final int picture_confirm = 2131821005;

  public static final int picture_data_exception = 2131821006;

  public static final int picture_data_null = 2131821007;

  public static final int picture_done = 2131821008;

  public static final int picture_done_front_num = 2131821009;

  public static final int picture_empty = 2131821010;

  public static final int picture_empty_audio_title = 2131821011;

  public static final int picture_empty_title = 2131821012;

  public static final int picture_error = 2131821013;

  public static final int picture_gif_tag = 2131821014;

  public static final int picture_go_setting = 2131821015;

  public static final int picture_jurisdiction = 2131821016;

  public static final int picture_know = 2131821017;

  public static final int picture_long_chart = 2131821018;

  public static final int picture_message_audio_max_num = 2131821019;

  public static final int picture_message_max_num = 2131821020;

  public static final int picture_message_video_max_num = 2131821021;

  public static final int picture_min_img_num = 2131821022;

  public static final int picture_min_video_num = 2131821023;

  public static final int picture_not_crop_data = 2131821024;

  public static final int picture_original_image = 2131821025;

  public static final int picture_pause_audio = 2131821026;

  public static final int picture_photo_camera = 2131821027;

  public static final int picture_photo_pictures = 2131821028;

  public static final int picture_photo_recording = 2131821029;

  public static final int picture_photograph = 2131821030;

  public static final int picture_play_audio = 2131821031;

  public static final int picture_please = 2131821032;

  public static final int picture_please_select = 2131821033;

  public static final int picture_preview = 2131821034;

  public static final int picture_preview_image_num = 2131821035;

  public static final int picture_preview_num = 2131821036;

  public static final int picture_prompt = 2131821037;

  public static final int picture_prompt_content = 2131821038;

  public static final int picture_quit_audio = 2131821039;

  public static final int picture_record_video = 2131821040;

  public static final int picture_recording_time_is_short = 2131821041;

  public static final int picture_rule = 2131821042;

  public static final int picture_save_error = 2131821043;

  public static final int picture_save_success = 2131821044;

  public static final int picture_select = 2131821045;

  public static final int picture_send = 2131821046;

  public static final int picture_send_num = 2131821047;

  public static final int picture_stop_audio = 2131821048;

  public static final int picture_take_picture = 2131821049;

  public static final int picture_tape = 2131821050;

  public static final int picture_video_error = 2131821051;

  public static final int picture_video_toast = 2131821052;

  public static final int picture_warning = 2131821053;

  /**
   * sat is 2131821054 and the next field, scankit_confirm, is 2131821060, leaving 2131821055 to
   * 2131821059 unused.
   */
  public static final int sat = 2131821054;

  /**
   * The scankit_ fields fill 2131821060 to 2131821067, and the run then continues unbroken through
   * update_title.
   */
  public static final int scankit_confirm = 2131821060;

  public static final int scankit_light = 2131821061;

  public static final int scankit_light_off = 2131821062;

  public static final int scankit_no_code_tip = 2131821063;

  public static final int scankit_scan_tip = 2131821064;

  public static final int scankit_talkback_back = 2131821065;

  public static final int scankit_talkback_photo = 2131821066;

  public static final int scankit_title = 2131821067;

  public static final int search_menu_title = 2131821068;

  /**
   * The seventeen srl_ fields take 2131821069 to 2131821085, footer names first because 'f' sorts
   * before 'h'.
   */
  public static final int srl_component_falsify = 2131821069;

  public static final int srl_content_empty = 2131821070;

  public static final int srl_footer_failed = 2131821071;

  public static final int srl_footer_finish = 2131821072;

  public static final int srl_footer_loading = 2131821073;

  public static final int srl_footer_nothing = 2131821074;

  public static final int srl_footer_pulling = 2131821075;

  public static final int srl_footer_refreshing = 2131821076;

  public static final int srl_footer_release = 2131821077;

  public static final int srl_header_failed = 2131821078;

  public static final int srl_header_finish = 2131821079;

  public static final int srl_header_loading = 2131821080;

  public static final int srl_header_pulling = 2131821081;

  public static final int srl_header_refreshing = 2131821082;

  public static final int srl_header_release = 2131821083;

  public static final int srl_header_secondary = 2131821084;

  public static final int srl_header_update = 2131821085;

  public static final int status_bar_notification_info_overflow = 2131821086;

  /**
   * sun at 2131821087, thu at 2131821089 and tue at 2131821092 are interleaved with sure,
   * titlebar_search_hint, toast_download_apk and others, so consecutive days do not have
   * consecutive ids.
   */
  public static final int sun = 2131821087;

  public static final int sure = 2131821088;

  public static final int thu = 2131821089;

  public static final int titlebar_search_hint = 2131821090;

  public static final int toast_download_apk = 2131821091;

  public static final int tue = 2131821092;

  public static final int uart_notification_connected_message = 2131821093;

  public static final int uart_notification_scanning_message = 2131821094;

  public static final int ucrop_crop = 2131821095;

  public static final int ucrop_gif_tag = 2131821096;

  public static final int ucrop_label_edit_photo = 2131821097;

  public static final int ucrop_label_original = 2131821098;

  public static final int ucrop_menu_crop = 2131821099;

  public static final int ucrop_rotate = 2131821100;

  public static final int ucrop_scale = 2131821101;

  /**
   * update_cancel to update_title hold 2131821102 to 2131821105. update_now at 2131821104 is a
   * different id from common_update_now at 2131820694.
   */
  public static final int update_cancel = 2131821102;

  public static final int update_content = 2131821103;

  public static final int update_now = 2131821104;

  public static final int update_title = 2131821105;

  /**
   * wed is 2131821107 while update_title is 2131821105, so 2131821106 is held by no field in this
   * class.
   */
  public static final int wed = 2131821107;

  public static final int xpopup_cancel = 2131821108;

  public static final int xpopup_image_not_exist = 2131821109;

  public static final int xpopup_ok = 2131821110;

  public static final int xpopup_save = 2131821111;

  public static final int xpopup_saved_to_gallery = 2131821112;

  /**
   * Start of the ysf_ run: 401 fields between 2131821113 and 2131821514, a span of 402 numbers
   * with a single unused value inside it.
   */
  public static final int ysf_abandon_edit = 2131821113;

  public static final int ysf_activity_file_download = 2131821114;

  public static final int ysf_activity_leave_message_detail = 2131821115;

  public static final int ysf_afternoon_str = 2131821116;

  public static final int ysf_again_evaluation = 2131821117;

  public static final int ysf_again_select = 2131821118;

  public static final int ysf_album_activity_label = 2131821119;

  public static final int ysf_album_name_all = 2131821120;

  public static final int ysf_already_cancel = 2131821121;

  public static final int ysf_already_evaluation = 2131821122;

  public static final int ysf_already_evaluation_str = 2131821123;

  public static final int ysf_already_input_info = 2131821124;

  public static final int ysf_already_quit_advisory = 2131821125;

  public static final int ysf_already_quit_session = 2131821126;

  public static final int ysf_already_reminders = 2131821127;

  public static final int ysf_annex_str = 2131821128;

  public static final int ysf_app_name = 2131821129;

  public static final int ysf_audio_current_mode_is_earphone = 2131821130;

  public static final int ysf_audio_current_mode_is_speaker = 2131821131;

  public static final int ysf_audio_is_playing_by_earphone = 2131821132;

  public static final int ysf_audio_play_by_earphone = 2131821133;

  public static final int ysf_audio_play_by_speaker = 2131821134;

  public static final int ysf_audio_record_alert = 2131821135;

  public static final int ysf_audio_record_cancel_tip = 2131821136;

  public static final int ysf_audio_record_move_up_to_cancel = 2131821137;

  public static final int ysf_audio_record_sdcard_not_exist_error = 2131821138;

  public static final int ysf_audio_record_time_is_up_tips = 2131821139;

  public static final int ysf_audio_record_touch_to_record = 2131821140;

  public static final int ysf_audio_record_up_to_complete = 2131821141;

  public static final int ysf_audio_switch_to_speaker = 2131821142;

  public static final int ysf_audio_translate = 2131821143;

  public static final int ysf_audio_translate_failed = 2131821144;

  public static final int ysf_audio_translate_to_text_failed = 2131821145;

  public static final int ysf_audio_under_translating = 2131821146;

  public static final int ysf_before_yesterday_str = 2131821147;

  public static final int ysf_bot_form_can_not_empty = 2131821148;

  public static final int ysf_bot_form_disabled = 2131821149;

  public static final int ysf_bot_form_input = 2131821150;

  public static final int ysf_bot_form_upload_image = 2131821151;

  public static final int ysf_bot_form_upload_image_failed = 2131821152;

  public static final int ysf_bot_form_uploading_image = 2131821153;

  public static final int ysf_bot_load_more_disabled = 2131821154;

  public static final int ysf_bot_order_list_title = 2131821155;

  public static final int ysf_bot_send_product_fail = 2131821156;

  public static final int ysf_button_apply = 2131821157;

  public static final int ysf_button_apply_default = 2131821158;

  public static final int ysf_button_back = 2131821159;

  public static final int ysf_button_ok = 2131821160;

  public static final int ysf_button_original = 2131821161;

  public static final int ysf_button_preview = 2131821162;

  public static final int ysf_button_sure = 2131821163;

  public static final int ysf_button_sure_default = 2131821164;

  public static final int ysf_call_str = 2131821165;

  public static final int ysf_cancel = 2131821166;

  public static final int ysf_cancel_in_queue = 2131821167;

  public static final int ysf_capture_video_size_in_kb = 2131821168;

  public static final int ysf_capture_video_size_in_mb = 2131821169;

  public static final int ysf_change_batch = 2131821170;

  public static final int ysf_choose_video = 2131821171;

  public static final int ysf_close = 2131821172;

  public static final int ysf_close_session_fail = 2131821173;

  public static final int ysf_confirm_send = 2131821174;

  public static final int ysf_confirm_send_file = 2131821175;

  public static final int ysf_connect_vedio_device_fail = 2131821176;

  public static final int ysf_copy_file_exception = 2131821177;

  public static final int ysf_copy_has_blank = 2131821178;

  public static final int ysf_copy_phone_error_str = 2131821179;

  public static final int ysf_copy_phone_str = 2131821180;

  public static final int ysf_copy_phone_success_str = 2131821181;

  public static final int ysf_corp_emoji_list_empty = 2131821182;

  public static final int ysf_create_text_message_fail = 2131821183;

  public static final int ysf_current_state_cannot_get_worksheet_list = 2131821184;

  public static final int ysf_custom_evaluation_page = 2131821185;

  public static final int ysf_custom_field = 2131821186;

  public static final int ysf_data_empty = 2131821187;

  public static final int ysf_delete_has_blank = 2131821188;

  public static final int ysf_dialog_close_session = 2131821189;

  public static final int ysf_dialog_message_queue = 2131821190;

  public static final int ysf_dialog_quit_queue = 2131821191;

  public static final int ysf_done = 2131821192;

  public static final int ysf_download_for_other_app = 2131821193;

  public static final int ysf_download_progress_description = 2131821194;

  public static final int ysf_download_tips_message = 2131821195;

  public static final int ysf_download_tips_sure = 2131821196;

  public static final int ysf_download_tips_title = 2131821197;

  public static final int ysf_download_video = 2131821198;

  public static final int ysf_download_video_fail = 2131821199;

  public static final int ysf_downloaded = 2131821200;

  public static final int ysf_early_morning_str = 2131821201;

  public static final int ysf_empty_text = 2131821202;

  public static final int ysf_enter_store = 2131821203;

  public static final int ysf_error_file_type = 2131821204;

  public static final int ysf_error_gif = 2131821205;

  public static final int ysf_error_no_video_activity = 2131821206;

  public static final int ysf_error_over_count = 2131821207;

  public static final int ysf_error_over_count_default = 2131821208;

  public static final int ysf_error_over_original_count = 2131821209;

  public static final int ysf_error_over_original_size = 2131821210;

  public static final int ysf_error_over_quality = 2131821211;

  public static final int ysf_error_type_conflict = 2131821212;

  public static final int ysf_error_under_quality = 2131821213;

  public static final int ysf_evaluation = 2131821214;

  public static final int ysf_evaluation_btn_submit = 2131821215;

  public static final int ysf_evaluation_btn_submitting = 2131821216;

  public static final int ysf_evaluation_bubble_btn_submit = 2131821217;

  public static final int ysf_evaluation_bubble_remark_tips = 2131821218;

  public static final int ysf_evaluation_common = 2131821219;

  public static final int ysf_evaluation_complete = 2131821220;

  public static final int ysf_evaluation_dialog_et_hint_remark = 2131821221;

  public static final int ysf_evaluation_dialog_message = 2131821222;

  public static final int ysf_evaluation_dialog_message_multi = 2131821223;

  public static final int ysf_evaluation_dissatisfied = 2131821224;

  public static final int ysf_evaluation_empty_label = 2131821225;

  public static final int ysf_evaluation_empty_remark = 2131821226;

  public static final int ysf_evaluation_error = 2131821227;

  public static final int ysf_evaluation_message_item_btn = 2131821228;

  public static final int ysf_evaluation_message_item_text = 2131821229;

  public static final int ysf_evaluation_modify = 2131821230;

  public static final int ysf_evaluation_msg_result_tip = 2131821231;

  public static final int ysf_evaluation_much_dissatisfied = 2131821232;

  public static final int ysf_evaluation_much_satisfied = 2131821233;

  public static final int ysf_evaluation_remark_done = 2131821234;

  public static final int ysf_evaluation_resolve_status_label = 2131821235;

  public static final int ysf_evaluation_resolved = 2131821236;

  public static final int ysf_evaluation_result_default_prefix = 2131821237;

  public static final int ysf_evaluation_result_suffix = 2131821238;

  public static final int ysf_evaluation_satisfied = 2131821239;

  public static final int ysf_evaluation_success = 2131821240;

  public static final int ysf_evaluation_time_out = 2131821241;

  public static final int ysf_evaluation_timeout = 2131821242;

  public static final int ysf_evaluation_tips = 2131821243;

  public static final int ysf_evaluation_unresolve = 2131821244;

  public static final int ysf_exceed_limit_str = 2131821245;

  /**
   * Capitalised suffixes sort first, so ysf_file_Cancel through ysf_file_UpOneLevel take
   * 2131821246 to 2131821257 before ysf_file_download at 2131821258.
   */
  public static final int ysf_file_Cancel = 2131821246;

  public static final int ysf_file_ChooseTip = 2131821247;

  public static final int ysf_file_Detail = 2131821248;

  public static final int ysf_file_FileSize = 2131821249;

  public static final int ysf_file_LItem = 2131821250;

  public static final int ysf_file_NotFoundBooks = 2131821251;

  public static final int ysf_file_NotFoundPath = 2131821252;

  public static final int ysf_file_OK = 2131821253;

  public static final int ysf_file_OutSize = 2131821254;

  public static final int ysf_file_SelectAll = 2131821255;

  public static final int ysf_file_Selected = 2131821256;

  public static final int ysf_file_UpOneLevel = 2131821257;

  public static final int ysf_file_download = 2131821258;

  public static final int ysf_file_download_fail = 2131821259;

  public static final int ysf_file_download_file_size = 2131821260;

  public static final int ysf_file_download_progress = 2131821261;

  public static final int ysf_file_invalid = 2131821262;

  public static final int ysf_file_limit_str = 2131821263;

  public static final int ysf_file_open = 2131821264;

  public static final int ysf_file_open_fail = 2131821265;

  public static final int ysf_file_open_tips = 2131821266;

  public static final int ysf_file_out_limit = 2131821267;

  public static final int ysf_file_out_of_date = 2131821268;

  public static final int ysf_file_str = 2131821269;

  public static final int ysf_first_download_video = 2131821270;

  public static final int ysf_form_is_expired = 2131821271;

  /**
   * ysf_friday_str at 2131821272 is a separate id from fri at 2131820765; the ysf_ weekday names,
   * like the short ones, are spread by name order rather than grouped.
   */
  public static final int ysf_friday_str = 2131821272;

  public static final int ysf_get_work_sheet_fail_data = 2131821273;

  public static final int ysf_get_worksheet_info_fail = 2131821274;

  public static final int ysf_get_worksheet_list_fail = 2131821275;

  public static final int ysf_go_call_error = 2131821276;

  public static final int ysf_group_status_toast = 2131821277;

  public static final int ysf_i_want_to_remind = 2131821278;

  public static final int ysf_im_choose_video = 2131821279;

  public static final int ysf_im_choose_video_file_size_too_large = 2131821280;

  public static final int ysf_image_download_failed = 2131821281;

  public static final int ysf_image_out_of_memory = 2131821282;

  public static final int ysf_image_retake = 2131821283;

  public static final int ysf_image_show_error = 2131821284;

  public static final int ysf_immediately_evaluation = 2131821285;

  public static final int ysf_in_download_str = 2131821286;

  public static final int ysf_info_already_submit = 2131821287;

  public static final int ysf_input_info_str = 2131821288;

  public static final int ysf_input_panel_photo = 2131821289;

  public static final int ysf_input_panel_take = 2131821290;

  public static final int ysf_input_question_label = 2131821291;

  public static final int ysf_input_work_sheet = 2131821292;

  public static final int ysf_inputing_title = 2131821293;

  public static final int ysf_is_send_video = 2131821294;

  public static final int ysf_know_str = 2131821295;

  public static final int ysf_last_message_history = 2131821296;

  public static final int ysf_leave_activity_label = 2131821297;

  public static final int ysf_leave_custom_field_commit_success = 2131821298;

  public static final int ysf_leave_menu_activity_label = 2131821299;

  public static final int ysf_leave_message = 2131821300;

  public static final int ysf_leave_message_out_time = 2131821301;

  public static final int ysf_leave_message_require_label = 2131821302;

  public static final int ysf_leave_msg_annex_toast = 2131821303;

  public static final int ysf_leave_msg_custom_field_abort_commit_confirm = 2131821304;

  public static final int ysf_leave_msg_delete_prompt = 2131821305;

  public static final int ysf_leave_msg_empty = 2131821306;

  public static final int ysf_leave_msg_input_hint = 2131821307;

  public static final int ysf_leave_msg_menu_item_all = 2131821308;

  public static final int ysf_leave_msg_menu_required_tips = 2131821309;

  public static final int ysf_leave_msg_my_leave_msg = 2131821310;

  public static final int ysf_leave_msg_null_tip = 2131821311;

  public static final int ysf_leave_msg_process_hint = 2131821312;

  public static final int ysf_leave_msg_success_str = 2131821313;

  public static final int ysf_leave_msg_sure = 2131821314;

  public static final int ysf_leave_msg_title = 2131821315;

  public static final int ysf_line_up_for_me = 2131821316;

  public static final int ysf_loading = 2131821317;

  public static final int ysf_loading_str = 2131821318;

  public static final int ysf_login_nim_sdk = 2131821319;

  public static final int ysf_look_video = 2131821320;

  public static final int ysf_look_video_fail = 2131821321;

  public static final int ysf_look_video_fail_try_again = 2131821322;

  public static final int ysf_matiss_activity_label = 2131821323;

  public static final int ysf_media_exception = 2131821324;

  public static final int ysf_menu_close_session = 2131821325;

  public static final int ysf_menu_request_staff = 2131821326;

  public static final int ysf_menu_request_vip_staff = 2131821327;

  public static final int ysf_menu_shop_name = 2131821328;

  public static final int ysf_message_expired_and_input_message_use_service = 2131821329;

  public static final int ysf_message_new_message_tips = 2131821330;

  public static final int ysf_message_read = 2131821331;

  public static final int ysf_message_robot_evaluation_guide = 2131821332;

  public static final int ysf_message_robot_evaluation_hint = 2131821333;

  public static final int ysf_message_text_yidun_tips = 2131821334;

  public static final int ysf_message_unread = 2131821335;

  /**
   * ysf_monday_str at 2131821336 is one of the ysf_ weekday names, alongside ysf_sunday_str at
   * 2131821474 and ysf_tuesday_str at 2131821480; none of them can be reached from another by a
   * fixed offset.
   */
  public static final int ysf_monday_str = 2131821336;

  public static final int ysf_morning_str = 2131821337;

  public static final int ysf_msg_file_downloaded = 2131821338;

  public static final int ysf_msg_file_expired = 2131821339;

  public static final int ysf_msg_file_not_downloaded = 2131821340;

  public static final int ysf_msg_notify_audio = 2131821341;

  public static final int ysf_msg_notify_custom_default = 2131821342;

  public static final int ysf_msg_notify_custom_send = 2131821343;

  public static final int ysf_msg_notify_default_title = 2131821344;

  public static final int ysf_msg_notify_file = 2131821345;

  public static final int ysf_msg_notify_hide = 2131821346;

  public static final int ysf_msg_notify_image = 2131821347;

  public static final int ysf_msg_notify_location = 2131821348;

  public static final int ysf_msg_notify_multi_person = 2131821349;

  public static final int ysf_msg_notify_notification = 2131821350;

  public static final int ysf_msg_notify_ticker_text = 2131821351;

  public static final int ysf_msg_notify_tip = 2131821352;

  public static final int ysf_msg_notify_video = 2131821353;

  public static final int ysf_msg_quit_queue_failed = 2131821354;

  public static final int ysf_msg_quit_session_failed = 2131821355;

  public static final int ysf_msg_quit_session_tips = 2131821356;

  public static final int ysf_mute_label = 2131821357;

  public static final int ysf_my_worksheet_submit_success = 2131821358;

  public static final int ysf_network_broken = 2131821359;

  public static final int ysf_network_cannot_use = 2131821360;

  public static final int ysf_network_error = 2131821361;

  public static final int ysf_network_unable = 2131821362;

  public static final int ysf_new_message = 2131821363;

  public static final int ysf_next_consultation = 2131821364;

  public static final int ysf_night_str = 2131821365;

  public static final int ysf_no = 2131821366;

  public static final int ysf_no_permission_audio_error = 2131821367;

  public static final int ysf_no_permission_camera = 2131821368;

  public static final int ysf_no_permission_file = 2131821369;

  public static final int ysf_no_permission_photo = 2131821370;

  public static final int ysf_no_permission_save_image = 2131821371;

  public static final int ysf_no_permission_save_video = 2131821372;

  public static final int ysf_no_permission_send_audio = 2131821373;

  public static final int ysf_no_permission_video = 2131821374;

  public static final int ysf_no_staff = 2131821375;

  public static final int ysf_no_staff_disabled = 2131821376;

  public static final int ysf_no_submit_record = 2131821377;

  /**
   * ysf_ok at 2131821378 differs from xpopup_ok at 2131821110, and ysf_yes at 2131821513 differs
   * from common_yes at 2131820697. Names that look alike still map to separate numbers.
   */
  public static final int ysf_ok = 2131821378;

  public static final int ysf_ok_check = 2131821379;

  public static final int ysf_order_id = 2131821380;

  public static final int ysf_order_time = 2131821381;

  public static final int ysf_photo_grid_capture = 2131821382;

  public static final int ysf_pick_file_activity_label = 2131821383;

  public static final int ysf_pick_video_record = 2131821384;

  public static final int ysf_picker_image_album_empty = 2131821385;

  public static final int ysf_picker_image_album_loading = 2131821386;

  public static final int ysf_picker_image_choose_from_photo_album = 2131821387;

  public static final int ysf_picker_image_error = 2131821388;

  public static final int ysf_picker_image_exceed_max_image_select = 2131821389;

  public static final int ysf_picker_image_folder = 2131821390;

  public static final int ysf_picker_image_folder_info = 2131821391;

  public static final int ysf_picker_image_preview = 2131821392;

  public static final int ysf_picker_image_preview_original = 2131821393;

  public static final int ysf_picker_image_preview_original_select = 2131821394;

  public static final int ysf_picker_image_sdcard_not_enough_error = 2131821395;

  public static final int ysf_picker_image_send_select = 2131821396;

  public static final int ysf_picker_video_from_photo_album = 2131821397;

  public static final int ysf_picture_label = 2131821398;

  public static final int ysf_picture_save_fail = 2131821399;

  public static final int ysf_picture_save_to = 2131821400;

  public static final int ysf_please_choose_str = 2131821401;

  public static final int ysf_please_clink_btn_input_info = 2131821402;

  public static final int ysf_please_input_str = 2131821403;

  public static final int ysf_please_tell_us_reason = 2131821404;

  public static final int ysf_ptr_load_completed = 2131821405;

  public static final int ysf_ptr_load_failed = 2131821406;

  public static final int ysf_ptr_load_succeed = 2131821407;

  public static final int ysf_ptr_loading = 2131821408;

  public static final int ysf_ptr_pull_to_load = 2131821409;

  public static final int ysf_ptr_pull_to_refresh = 2131821410;

  public static final int ysf_ptr_refresh_failed = 2131821411;

  public static final int ysf_ptr_refresh_succeed = 2131821412;

  public static final int ysf_ptr_refreshing = 2131821413;

  public static final int ysf_ptr_release_to_load = 2131821414;

  public static final int ysf_ptr_release_to_refresh = 2131821415;

  public static final int ysf_queue_ing_and_end_again_request = 2131821416;

  public static final int ysf_re_download_message = 2131821417;

  public static final int ysf_re_send_has_blank = 2131821418;

  public static final int ysf_re_send_message = 2131821419;

  public static final int ysf_refresh_str = 2131821420;

  public static final int ysf_reload_data = 2131821421;

  public static final int ysf_remind_fail = 2131821422;

  public static final int ysf_remind_success = 2131821423;

  public static final int ysf_reminders_ing_str = 2131821424;

  public static final int ysf_request_fail_str = 2131821425;

  public static final int ysf_requesting_staff = 2131821426;

  public static final int ysf_require_field = 2131821427;

  public static final int ysf_retry_connect = 2131821428;

  public static final int ysf_robot_answer_useful = 2131821429;

  public static final int ysf_robot_answer_useless = 2131821430;

  public static final int ysf_robot_cannot_submit_form = 2131821431;

  public static final int ysf_robot_evaluate_disable = 2131821432;

  public static final int ysf_robot_message_str = 2131821433;

  public static final int ysf_robot_msg_invalid = 2131821434;

  public static final int ysf_robot_recent_content = 2131821435;

  public static final int ysf_robot_reply = 2131821436;

  public static final int ysf_saturday_str = 2131821437;

  public static final int ysf_save_str = 2131821438;

  public static final int ysf_save_to_device = 2131821439;

  public static final int ysf_see_complete_info = 2131821440;

  public static final int ysf_see_more = 2131821441;

  public static final int ysf_select_again_timeout = 2131821442;

  public static final int ysf_select_file_str = 2131821443;

  public static final int ysf_select_question_is_resolve = 2131821444;

  public static final int ysf_selected_preview_activity_label = 2131821445;

  public static final int ysf_send = 2131821446;

  public static final int ysf_send_card_error = 2131821447;

  public static final int ysf_send_card_robot = 2131821448;

  public static final int ysf_send_fail_str = 2131821449;

  public static final int ysf_send_link = 2131821450;

  public static final int ysf_send_message_disallow_as_requesting = 2131821451;

  public static final int ysf_send_string = 2131821452;

  public static final int ysf_send_video_info = 2131821453;

  public static final int ysf_service_in_queue = 2131821454;

  public static final int ysf_service_in_queue_hide_length = 2131821455;

  public static final int ysf_service_product_invalid = 2131821456;

  public static final int ysf_service_quit_queue = 2131821457;

  public static final int ysf_service_source_title_notification = 2131821458;

  public static final int ysf_service_title_default = 2131821459;

  public static final int ysf_session_already_end = 2131821460;

  public static final int ysf_session_already_quit = 2131821461;

  public static final int ysf_session_close_cannot_evaluation = 2131821462;

  public static final int ysf_session_ing_and_end_again_request = 2131821463;

  public static final int ysf_some_error_happened = 2131821464;

  public static final int ysf_staff_assigned = 2131821465;

  public static final int ysf_staff_assigned_with_group = 2131821466;

  public static final int ysf_staff_name_group = 2131821467;

  public static final int ysf_staff_withdrawal_str = 2131821468;

  public static final int ysf_start_camera_to_record_failed = 2131821469;

  public static final int ysf_start_file_select_fail = 2131821470;

  /**
   * ysf_state_cannot_evaluation is 2131821471 and ysf_submit_ing_str is 2131821473; 2131821472 is
   * the only unused number inside the ysf_ run.
   */
  public static final int ysf_state_cannot_evaluation = 2131821471;

  public static final int ysf_submit_ing_str = 2131821473;

  public static final int ysf_sunday_str = 2131821474;

  public static final int ysf_system_message_name = 2131821475;

  public static final int ysf_thanks_feedback = 2131821476;

  public static final int ysf_thursday_str = 2131821477;

  public static final int ysf_today_str = 2131821478;

  public static final int ysf_transfer_staff_error = 2131821479;

  public static final int ysf_tuesday_str = 2131821480;

  public static final int ysf_unknown_desc = 2131821481;

  public static final int ysf_unknown_title = 2131821482;

  public static final int ysf_unselect_str = 2131821483;

  public static final int ysf_user_work_sheet_activity_label = 2131821484;

  public static final int ysf_video_exception = 2131821485;

  public static final int ysf_video_play = 2131821486;

  public static final int ysf_video_record = 2131821487;

  public static final int ysf_video_record_begin = 2131821488;

  public static final int ysf_video_record_short = 2131821489;

  public static final int ysf_video_record_symbol = 2131821490;

  public static final int ysf_video_save_fail = 2131821491;

  public static final int ysf_video_save_success = 2131821492;

  public static final int ysf_video_save_to = 2131821493;

  public static final int ysf_video_save_to_local = 2131821494;

  public static final int ysf_video_send_by = 2131821495;

  public static final int ysf_video_size_str = 2131821496;

  public static final int ysf_watch_picture_activity_label = 2131821497;

  public static final int ysf_wednesday_str = 2131821498;

  public static final int ysf_work_sheet_auth = 2131821499;

  public static final int ysf_work_sheet_detail_activity_label = 2131821500;

  public static final int ysf_work_sheet_info_str = 2131821501;

  public static final int ysf_work_sheet_label = 2131821502;

  public static final int ysf_work_sheet_list_count = 2131821503;

  public static final int ysf_work_sheet_record = 2131821504;

  public static final int ysf_work_sheet_reminders_str = 2131821505;

  public static final int ysf_work_sheet_session_change = 2131821506;

  public static final int ysf_work_sheet_status_done = 2131821507;

  public static final int ysf_work_sheet_status_ing = 2131821508;

  public static final int ysf_work_sheet_status_turn_down = 2131821509;

  public static final int ysf_work_sheet_status_un_process = 2131821510;

  public static final int ysf_work_sheet_tmp_id_empty = 2131821511;

  public static final int ysf_work_sheet_type_str = 2131821512;

  public static final int ysf_yes = 2131821513;

  /**
   * Highest value in the class. From 2131820544 up to here spans 971 numbers; 764 fields use them
   * and the seven holes noted above, of 57, 30, 16, 97, 5, 1 and 1 numbers, account for the other
   * 207.
   */
  public static final int ysf_yesterday_str = 2131821514;

  // 这些id在类初始化时赋值，不作为编译期常量内联
  static {
    // Runs once, when the class is initialised. Every blank final must be assigned exactly once
    // here or the class will not compile. No earlier static initialiser reads these fields, so no
    // code here sees them before they are set.
    login_account_pwd_error = 2131820788;
    login_account_pwd_login = 2131820789;
    login_account_tips = 2131820790;
    login_already_existing_account = 2131820791;
    login_code_code_has_been_sent = 2131820792;
    login_code_not_empty = 2131820793;
    login_code_to_obtain = 2131820794;
    login_comfirm_email = 2131820795;
    // These two give the values 2131820803 and 2131820804, the pair of numbers between
    // login_forget_password and login_input_account_hint among the constant fields.
    login_get_verification_code_hint = 2131820803;
    login_in = 2131820804;
    login_input_email_hint = 2131820806;
    login_log_in_using_your_registered_account = 2131820809;
    // The nine assignments from here to login_pwd_tips hand out 2131820816 to 2131820824 in
    // declaration order, filling the space between login_password_incorrect at 2131820815 and
    // login_region_of_residence at 2131820825.
    login_phone_format_error = 2131820816;
    login_phone_not_empty = 2131820817;
    login_phone_not_exsit = 2131820818;
    login_privacy_notice = 2131820819;
    login_pwd_again_not_empty = 2131820820;
    login_pwd_different = 2131820821;
    login_pwd_less_than_eight = 2131820822;
    login_pwd_not_empty = 2131820823;
    login_pwd_tips = 2131820824;
    login_reset_password = 2131820828;
    login_select_and_agree_agreement = 2131820829;
    // Last blank field set. 2131820831 sits between the constants at 2131820830 and 2131820832, so
    // once this block finishes the login_ run has no unused number.
    login_term_of_use = 2131820831;
  }
}
