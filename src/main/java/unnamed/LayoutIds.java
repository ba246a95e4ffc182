/*
 * Gives 384 names fixed int values that other code can refer to by name. Every field is a public
 * static final int set from a literal, so each is a compile-time constant that callers copy into
 * their own compiled code and may use as a switch case label. Names run in ASCII order, and each
 * value is larger than the one above it, from 0x7f0b0000 to 0x7f0b01da, with some stretches of
 * values left unassigned. The class has no state or methods beyond these constants, so nothing
 * depends on call order.
 */
package unnamed;

/**
 * The class cannot be subclassed. It declares no constructor, so the implicit public one exists,
 * but an instance carries nothing because every member is static.
 */
public final class LayoutIds {
  /**
   * The _xpopup_ group holds 17 entries packed from 0x7f0b0000 to 0x7f0b0010 with no gap: 0x10 is
   * 16, and counting the first value makes 17. The leading underscore (0x5F) sorts before every
   * lowercase letter (0x61 and up), which is why this group comes first.
   */
  public static final int _xpopup_adapter_text = 0x7f0b0000;

  /**
   * A name that is a prefix of another sorts first, so _xpopup_adapter_text gets 0x7f0b0000 and
   * _xpopup_adapter_text_match gets the next value, 0x7f0b0001. The same rule puts md_dialog_basic
   * before md_dialog_basic_check.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0b0001;

  /**
   * A class compiled against these constants holds its own copy of each number, so changing a
   * value here reaches that class only after it is recompiled.
   */
  public static final int _xpopup_attach_impl_list = 0x7f0b0002;

  public static final int _xpopup_attach_popup_view = 0x7f0b0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0b0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0b0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0b0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0b0007;

  public static final int _xpopup_center_impl_list = 0x7f0b0008;

  public static final int _xpopup_center_impl_loading = 0x7f0b0009;

  public static final int _xpopup_center_popup_view = 0x7f0b000a;

  public static final int _xpopup_divider = 0x7f0b000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0b000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0b000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0b000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0b000f;

  public static final int _xpopup_position_popup_view = 0x7f0b0010;

  /**
   * The abc_ group holds 28 entries, 0x7f0b0011 to 0x7f0b002c: 0x2c minus 0x11 is 27, and adding
   * one gives 28. It has no holes and continues straight on from the last _xpopup_ value.
   */
  public static final int abc_action_bar_title_item = 0x7f0b0011;

  public static final int abc_action_bar_up_container = 0x7f0b0012;

  public static final int abc_action_menu_item_layout = 0x7f0b0013;

  public static final int abc_action_menu_layout = 0x7f0b0014;

  public static final int abc_action_mode_bar = 0x7f0b0015;

  public static final int abc_action_mode_close_item_material = 0x7f0b0016;

  public static final int abc_activity_chooser_view = 0x7f0b0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0b0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0b0019;

  public static final int abc_alert_dialog_material = 0x7f0b001a;

  public static final int abc_alert_dialog_title_material = 0x7f0b001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0b001c;

  public static final int abc_dialog_title_material = 0x7f0b001d;

  public static final int abc_expanded_menu_layout = 0x7f0b001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0b001f;

  public static final int abc_list_menu_item_icon = 0x7f0b0020;

  public static final int abc_list_menu_item_layout = 0x7f0b0021;

  public static final int abc_list_menu_item_radio = 0x7f0b0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0b0023;

  public static final int abc_popup_menu_item_layout = 0x7f0b0024;

  public static final int abc_screen_content_include = 0x7f0b0025;

  public static final int abc_screen_simple = 0x7f0b0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0027;

  public static final int abc_screen_toolbar = 0x7f0b0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0029;

  public static final int abc_search_view = 0x7f0b002a;

  public static final int abc_select_dialog_material = 0x7f0b002b;

  /**
   * abc_tooltip at 0x7f0b002c is followed by brvah_quick_view_load_more at 0x7f0b0032, so the five
   * values 0x2d through 0x31 have no name in this class.
   */
  public static final int abc_tooltip = 0x7f0b002c;

  /**
   * This entry sits between two gaps: the next value is 0x7f0b0046, so the nineteen values 0x33
   * through 0x45 are skipped.
   */
  public static final int brvah_quick_view_load_more = 0x7f0b0032;

  /**
   * The 15 common_ entries run contiguously from 0x7f0b0046 to 0x7f0b0054. custom_dialog and the
   * two cv_ entries continue at 0x55 to 0x57 without a break, and the dailybs_ group follows
   * directly at 0x58.
   */
  public static final int common_action_clock_in_markview = 0x7f0b0046;

  public static final int common_bs_calendar = 0x7f0b0047;

  public static final int common_custom_chart_markview = 0x7f0b0048;

  public static final int common_custom_tip_popup = 0x7f0b0049;

  public static final int common_empty_view = 0x7f0b004a;

  public static final int common_item_frequency_custom = 0x7f0b004b;

  public static final int common_item_tnb_type = 0x7f0b004c;

  public static final int common_no_data_view = 0x7f0b004d;

  public static final int common_pop_bfz = 0x7f0b004e;

  public static final int common_pop_bs_value_input = 0x7f0b004f;

  public static final int common_pop_explain = 0x7f0b0050;

  public static final int common_pop_frequency_custom = 0x7f0b0051;

  public static final int common_popup_select_wheel = 0x7f0b0052;

  public static final int common_titlebar_right = 0x7f0b0053;

  public static final int common_view_appupdate = 0x7f0b0054;

  public static final int custom_dialog = 0x7f0b0055;

  public static final int cv_layout_calendar_view = 0x7f0b0056;

  public static final int cv_week_bar = 0x7f0b0057;

  /**
   * The 11 dailybs_ entries fill 0x7f0b0058 to 0x7f0b0062. dailybs_fragment comes before
   * dailybs_fragment_child0 because it is a prefix of it, and child0 comes before child1 because
   * '0' sorts before '1'.
   */
  public static final int dailybs_fragment = 0x7f0b0058;

  public static final int dailybs_fragment_child0 = 0x7f0b0059;

  public static final int dailybs_fragment_child1 = 0x7f0b005a;

  public static final int dailybs_item_bottom_list = 0x7f0b005b;

  public static final int dailybs_item_bs_range_time = 0x7f0b005c;

  public static final int dailybs_item_clock_in = 0x7f0b005d;

  public static final int dailybs_item_clock_in_child = 0x7f0b005e;

  public static final int dailybs_item_food_analysis = 0x7f0b005f;

  public static final int dailybs_item_glucose_wave = 0x7f0b0060;

  public static final int dailybs_item_meal_time = 0x7f0b0061;

  public static final int dailybs_item_risk_of_bs = 0x7f0b0062;

  /**
   * After dailybs_item_risk_of_bs at 0x62, the values resume at 0x71, leaving the fourteen values
   * 0x63 to 0x70 without a name. The 15 design_ entries then run contiguously to 0x7f0b007f.
   */
  public static final int design_bottom_navigation_item = 0x7f0b0071;

  public static final int design_bottom_sheet_dialog = 0x7f0b0072;

  public static final int design_layout_snackbar = 0x7f0b0073;

  public static final int design_layout_snackbar_include = 0x7f0b0074;

  public static final int design_layout_tab_icon = 0x7f0b0075;

  public static final int design_layout_tab_text = 0x7f0b0076;

  public static final int design_menu_item_action_area = 0x7f0b0077;

  public static final int design_navigation_item = 0x7f0b0078;

  public static final int design_navigation_item_header = 0x7f0b0079;

  public static final int design_navigation_item_separator = 0x7f0b007a;

  public static final int design_navigation_item_subheader = 0x7f0b007b;

  public static final int design_navigation_menu = 0x7f0b007c;

  public static final int design_navigation_menu_item = 0x7f0b007d;

  public static final int design_text_input_end_icon = 0x7f0b007e;

  public static final int design_text_input_start_icon = 0x7f0b007f;

  /**
   * The stretch from 0x7f0b007f to 0x7f0b008f is sparse. include_pickerview_topbar takes 0x85 and
   * layout_basepickerview takes 0x88, while 0x80 to 0x84, 0x86 to 0x87 and 0x89 to 0x8e, thirteen
   * values in all, have no name.
   */
  public static final int include_pickerview_topbar = 0x7f0b0085;

  public static final int layout_basepickerview = 0x7f0b0088;

  /**
   * The 25 md_ entries occupy 0x7f0b008f to 0x7f0b00a7. They sort by their second word (dialog,
   * listitem, preference, simplelist, stub), so every md_stub_ entry comes last in the group.
   */
  public static final int md_dialog_basic = 0x7f0b008f;

  public static final int md_dialog_basic_check = 0x7f0b0090;

  public static final int md_dialog_colorchooser = 0x7f0b0091;

  public static final int md_dialog_custom = 0x7f0b0092;

  public static final int md_dialog_input = 0x7f0b0093;

  public static final int md_dialog_input_check = 0x7f0b0094;

  public static final int md_dialog_list = 0x7f0b0095;

  public static final int md_dialog_list_check = 0x7f0b0096;

  public static final int md_dialog_progress = 0x7f0b0097;

  public static final int md_dialog_progress_indeterminate = 0x7f0b0098;

  public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0b0099;

  public static final int md_listitem = 0x7f0b009a;

  public static final int md_listitem_multichoice = 0x7f0b009b;

  public static final int md_listitem_singlechoice = 0x7f0b009c;

  public static final int md_preference_custom = 0x7f0b009d;

  public static final int md_simplelist_item = 0x7f0b009e;

  public static final int md_stub_actionbuttons = 0x7f0b009f;

  public static final int md_stub_colorchooser_custom = 0x7f0b00a0;

  public static final int md_stub_colorchooser_grid = 0x7f0b00a1;

  public static final int md_stub_inputpref = 0x7f0b00a2;

  public static final int md_stub_progress = 0x7f0b00a3;

  public static final int md_stub_progress_indeterminate = 0x7f0b00a4;

  public static final int md_stub_progress_indeterminate_horizontal = 0x7f0b00a5;

  public static final int md_stub_titleframe = 0x7f0b00a6;

  public static final int md_stub_titleframe_lesspadding = 0x7f0b00a7;

  /**
   * The 28 mtrl_ entries continue from 0x7f0b00a8 to 0x7f0b00c3 with no gap: 0xc3 minus 0xa8 is
   * 27, and adding one gives 28.
   */
  public static final int mtrl_alert_dialog = 0x7f0b00a8;

  public static final int mtrl_alert_dialog_actions = 0x7f0b00a9;

  public static final int mtrl_alert_dialog_title = 0x7f0b00aa;

  public static final int mtrl_alert_select_dialog_item = 0x7f0b00ab;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0b00ac;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0b00ad;

  public static final int mtrl_calendar_day = 0x7f0b00ae;

  public static final int mtrl_calendar_day_of_week = 0x7f0b00af;

  public static final int mtrl_calendar_days_of_week = 0x7f0b00b0;

  public static final int mtrl_calendar_horizontal = 0x7f0b00b1;

  public static final int mtrl_calendar_month = 0x7f0b00b2;

  public static final int mtrl_calendar_month_labeled = 0x7f0b00b3;

  public static final int mtrl_calendar_month_navigation = 0x7f0b00b4;

  public static final int mtrl_calendar_months = 0x7f0b00b5;

  public static final int mtrl_calendar_vertical = 0x7f0b00b6;

  public static final int mtrl_calendar_year = 0x7f0b00b7;

  public static final int mtrl_layout_snackbar = 0x7f0b00b8;

  public static final int mtrl_layout_snackbar_include = 0x7f0b00b9;

  public static final int mtrl_picker_actions = 0x7f0b00ba;

  public static final int mtrl_picker_dialog = 0x7f0b00bb;

  public static final int mtrl_picker_fullscreen = 0x7f0b00bc;

  public static final int mtrl_picker_header_dialog = 0x7f0b00bd;

  public static final int mtrl_picker_header_fullscreen = 0x7f0b00be;

  public static final int mtrl_picker_header_selection_text = 0x7f0b00bf;

  public static final int mtrl_picker_header_title_text = 0x7f0b00c0;

  public static final int mtrl_picker_header_toggle = 0x7f0b00c1;

  public static final int mtrl_picker_text_input_date = 0x7f0b00c2;

  public static final int mtrl_picker_text_input_date_range = 0x7f0b00c3;

  /**
   * The 15 notification_ entries use 0x7f0b00c4 to 0x7f0b00d2. After the last of them, the
   * sequence jumps to 0x7f0b00f9, the largest hole in the class: 38 values, 0xd3 through 0xf8,
   * have no name.
   */
  public static final int notification_action = 0x7f0b00c4;

  public static final int notification_action_tombstone = 0x7f0b00c5;

  public static final int notification_media_action = 0x7f0b00c6;

  public static final int notification_media_cancel_action = 0x7f0b00c7;

  public static final int notification_template_big_media = 0x7f0b00c8;

  public static final int notification_template_big_media_custom = 0x7f0b00c9;

  public static final int notification_template_big_media_narrow = 0x7f0b00ca;

  public static final int notification_template_big_media_narrow_custom = 0x7f0b00cb;

  public static final int notification_template_custom_big = 0x7f0b00cc;

  public static final int notification_template_icon_group = 0x7f0b00cd;

  public static final int notification_template_lines_media = 0x7f0b00ce;

  public static final int notification_template_media = 0x7f0b00cf;

  public static final int notification_template_media_custom = 0x7f0b00d0;

  public static final int notification_template_part_chronometer = 0x7f0b00d1;

  public static final int notification_template_part_time = 0x7f0b00d2;

  /**
   * pickerview_options and pickerview_time take 0xf9 and 0xfa. "pickerview" sorts before "picture"
   * because 'k' comes before 't' at the fourth letter.
   */
  public static final int pickerview_options = 0x7f0b00f9;

  public static final int pickerview_time = 0x7f0b00fa;

  /**
   * The 24 picture_ entries run from 0x7f0b00fb to 0x7f0b0112. The two values after them, 0x113
   * and 0x114, have no name, and the scankit_ group starts at 0x115.
   */
  public static final int picture_activity_external_preview = 0x7f0b00fb;

  public static final int picture_activity_video_play = 0x7f0b00fc;

  public static final int picture_album_folder_item = 0x7f0b00fd;

  public static final int picture_alert_dialog = 0x7f0b00fe;

  public static final int picture_audio_dialog = 0x7f0b00ff;

  public static final int picture_bottom_bar = 0x7f0b0100;

  public static final int picture_camera_view = 0x7f0b0101;

  public static final int picture_dialog_camera_selected = 0x7f0b0102;

  public static final int picture_empty = 0x7f0b0103;

  public static final int picture_image_grid_item = 0x7f0b0104;

  public static final int picture_image_preview = 0x7f0b0105;

  public static final int picture_item_camera = 0x7f0b0106;

  public static final int picture_new_bottom_bar = 0x7f0b0107;

  public static final int picture_new_title_bar = 0x7f0b0108;

  public static final int picture_play_audio = 0x7f0b0109;

  public static final int picture_preview = 0x7f0b010a;

  public static final int picture_prompt_dialog = 0x7f0b010b;

  public static final int picture_selector = 0x7f0b010c;

  public static final int picture_title_bar = 0x7f0b010d;

  public static final int picture_wechat_preview_gallery = 0x7f0b010e;

  public static final int picture_wechat_style_preview = 0x7f0b010f;

  public static final int picture_wechat_style_selector = 0x7f0b0110;

  public static final int picture_wind_base_dialog = 0x7f0b0111;

  public static final int picture_window_folder = 0x7f0b0112;

  /**
   * Five scankit_ entries fill 0x115 to 0x119. From here to the end of the class, each value is
   * exactly one more than the value above it, so the remaining 198 entries cover 0x115 to 0x1da
   * without a hole.
   */
  public static final int scankit_dialog_layout = 0x7f0b0115;

  public static final int scankit_layout = 0x7f0b0116;

  public static final int scankit_zxl_capture = 0x7f0b0117;

  public static final int scankit_zxl_capture_customed = 0x7f0b0118;

  public static final int scankit_zxl_capture_new = 0x7f0b0119;

  /**
   * The three select_dialog_ entries take 0x11a to 0x11c and sort by the word after "dialog":
   * item, multichoice, singlechoice.
   */
  public static final int select_dialog_item_material = 0x7f0b011a;

  public static final int select_dialog_multichoice_material = 0x7f0b011b;

  public static final int select_dialog_singlechoice_material = 0x7f0b011c;

  /**
   * The two srl_classics_ entries take 0x11d and 0x11e, with footer before header by ASCII order.
   * support_simple_spinner_dropdown_item follows at 0x11f.
   */
  public static final int srl_classics_footer = 0x7f0b011d;

  public static final int srl_classics_header = 0x7f0b011e;

  public static final int support_simple_spinner_dropdown_item = 0x7f0b011f;

  /**
   * The nine test_ entries take 0x120 to 0x128. Like every other entry, they are plain constants,
   * and nothing in this class treats them differently.
   */
  public static final int test_action_chip = 0x7f0b0120;

  public static final int test_chip_zero_corner_radius = 0x7f0b0121;

  public static final int test_design_checkbox = 0x7f0b0122;

  public static final int test_design_radiobutton = 0x7f0b0123;

  public static final int test_reflow_chipgroup = 0x7f0b0124;

  public static final int test_toolbar = 0x7f0b0125;

  public static final int test_toolbar_custom_background = 0x7f0b0126;

  public static final int test_toolbar_elevation = 0x7f0b0127;

  public static final int test_toolbar_surface = 0x7f0b0128;

  /**
   * Five text_view_ names follow at 0x129 to 0x12d. The text_view_with_ entries come before
   * text_view_without_line_height because '_' (0x5F) sorts before 'o' (0x6F).
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0b0129;

  public static final int text_view_with_line_height_from_layout = 0x7f0b012a;

  public static final int text_view_with_line_height_from_style = 0x7f0b012b;

  public static final int text_view_with_theme_line_height = 0x7f0b012c;

  public static final int text_view_without_line_height = 0x7f0b012d;

  /**
   * The seven ucrop_ entries take 0x12e to 0x134. utils_toast_view follows at 0x135, and the two
   * view_update_dialog_ entries take 0x136 and 0x137.
   */
  public static final int ucrop_activity_photobox = 0x7f0b012e;

  public static final int ucrop_aspect_ratio = 0x7f0b012f;

  public static final int ucrop_controls = 0x7f0b0130;

  public static final int ucrop_layout_rotate_wheel = 0x7f0b0131;

  public static final int ucrop_layout_scale_wheel = 0x7f0b0132;

  public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0b0133;

  public static final int ucrop_view = 0x7f0b0134;

  public static final int utils_toast_view = 0x7f0b0135;

  public static final int view_update_dialog_plentiful = 0x7f0b0136;

  public static final int view_update_dialog_simple = 0x7f0b0137;

  /**
   * The ysf_ group is the largest, with 163 entries from 0x7f0b0138 to 0x7f0b01da: 0x1da minus
   * 0x138 is 0xa2, which is 162, and adding one gives 163, so the group has no hole.
   */
  public static final int ysf_action_bar_right_custom_img_layout = 0x7f0b0138;

  public static final int ysf_action_bar_right_picker_preview = 0x7f0b0139;

  public static final int ysf_action_bar_right_text_menu = 0x7f0b013a;

  public static final int ysf_actions_item_layout = 0x7f0b013b;

  public static final int ysf_activity_card_popup = 0x7f0b013c;

  public static final int ysf_activity_file_download = 0x7f0b013d;

  public static final int ysf_activity_leave_message = 0x7f0b013e;

  public static final int ysf_activity_leave_message_detail = 0x7f0b013f;

  public static final int ysf_activity_leave_msg_custom_field_menu = 0x7f0b0140;

  public static final int ysf_activity_lfile_picker = 0x7f0b0141;

  public static final int ysf_activity_matisse = 0x7f0b0142;

  public static final int ysf_activity_media_preview = 0x7f0b0143;

  public static final int ysf_activity_url_image_preview_activity = 0x7f0b0144;

  public static final int ysf_activity_watch_picture = 0x7f0b0145;

  public static final int ysf_activity_work_sheet_detail = 0x7f0b0146;

  public static final int ysf_activity_worksheet_list = 0x7f0b0147;

  public static final int ysf_album_list_item = 0x7f0b0148;

  public static final int ysf_bot_product_and_order_detail = 0x7f0b0149;

  public static final int ysf_capture_video_activity = 0x7f0b014a;

  public static final int ysf_dialog_base = 0x7f0b014b;

  public static final int ysf_dialog_bot_product_detail = 0x7f0b014c;

  public static final int ysf_dialog_category = 0x7f0b014d;

  public static final int ysf_dialog_category_item = 0x7f0b014e;

  public static final int ysf_dialog_content_double_btn = 0x7f0b014f;

  public static final int ysf_dialog_content_item_list_item = 0x7f0b0150;

  public static final int ysf_dialog_evaluation = 0x7f0b0151;

  public static final int ysf_dialog_evaluation_bubble_remark = 0x7f0b0152;

  public static final int ysf_dialog_input_evaluation = 0x7f0b0153;

  public static final int ysf_dialog_product_and_order_list = 0x7f0b0154;

  public static final int ysf_dialog_work_sheet = 0x7f0b0155;

  public static final int ysf_dialog_work_sheet_custom_field = 0x7f0b0156;

  public static final int ysf_emoji_item = 0x7f0b0157;

  public static final int ysf_emoji_layout = 0x7f0b0158;

  public static final int ysf_evaluation_tag_item = 0x7f0b0159;

  public static final int ysf_file_emptyview = 0x7f0b015a;

  public static final int ysf_file_list_item = 0x7f0b015b;

  public static final int ysf_fragment_media_selection = 0x7f0b015c;

  public static final int ysf_fragment_preview_item = 0x7f0b015d;

  public static final int ysf_fragment_translate = 0x7f0b015e;

  public static final int ysf_holder_bubble_list = 0x7f0b015f;

  public static final int ysf_holder_product_item = 0x7f0b0160;

  public static final int ysf_include_divider = 0x7f0b0161;

  public static final int ysf_include_video_progress_layout = 0x7f0b0162;

  public static final int ysf_item_bot_product_list = 0x7f0b0163;

  public static final int ysf_item_bot_product_list_view = 0x7f0b0164;

  public static final int ysf_item_bubble_node = 0x7f0b0165;

  public static final int ysf_item_loading_unloading_confirm = 0x7f0b0166;

  public static final int ysf_item_recommend_change = 0x7f0b0167;

  public static final int ysf_item_recommend_product = 0x7f0b0168;

  public static final int ysf_item_tag = 0x7f0b0169;

  public static final int ysf_item_user_work_sheet = 0x7f0b016a;

  public static final int ysf_item_vh_leave_msg_local = 0x7f0b016b;

  public static final int ysf_item_work_sheet_annex = 0x7f0b016c;

  public static final int ysf_item_work_sheet_custom_field = 0x7f0b016d;

  public static final int ysf_item_work_sheet_dialog = 0x7f0b016e;

  public static final int ysf_item_work_sheet_record = 0x7f0b016f;

  /**
   * The four ysf_layout_msl_default_ entries sit together at 0x170 to 0x173 because they share
   * that prefix, ordered by suffix: empty, error, loading, no_network.
   */
  public static final int ysf_layout_msl_default_empty = 0x7f0b0170;

  public static final int ysf_layout_msl_default_error = 0x7f0b0171;

  public static final int ysf_layout_msl_default_loading = 0x7f0b0172;

  public static final int ysf_layout_msl_default_no_network = 0x7f0b0173;

  public static final int ysf_leave_msg_success_layout = 0x7f0b0174;

  public static final int ysf_listview_refresh = 0x7f0b0175;

  public static final int ysf_media_grid_content = 0x7f0b0176;

  public static final int ysf_media_grid_item = 0x7f0b0177;

  public static final int ysf_message_action_custom_layout = 0x7f0b0178;

  public static final int ysf_message_activity = 0x7f0b0179;

  public static final int ysf_message_activity_actions_layout = 0x7f0b017a;

  public static final int ysf_message_activity_bottom_layout = 0x7f0b017b;

  public static final int ysf_message_activity_text_layout = 0x7f0b017c;

  public static final int ysf_message_fragment = 0x7f0b017d;

  /**
   * ysf_message_item is a prefix of every ysf_message_item_ name below it, so it gets the lowest
   * value of that run, 0x7f0b017e. The run spans 43 values, up to 0x7f0b01a8.
   */
  public static final int ysf_message_item = 0x7f0b017e;

  public static final int ysf_message_item_action_list = 0x7f0b017f;

  public static final int ysf_message_item_activity = 0x7f0b0180;

  public static final int ysf_message_item_audio = 0x7f0b0181;

  public static final int ysf_message_item_bot_button = 0x7f0b0182;

  public static final int ysf_message_item_bot_footer = 0x7f0b0183;

  public static final int ysf_message_item_bot_image = 0x7f0b0184;

  public static final int ysf_message_item_bot_list = 0x7f0b0185;

  public static final int ysf_message_item_bot_text = 0x7f0b0186;

  public static final int ysf_message_item_card_detail = 0x7f0b0187;

  public static final int ysf_message_item_card_image = 0x7f0b0188;

  public static final int ysf_message_item_card_layout = 0x7f0b0189;

  public static final int ysf_message_item_card_text = 0x7f0b018a;

  public static final int ysf_message_item_clickable_item = 0x7f0b018b;

  public static final int ysf_message_item_clickable_list = 0x7f0b018c;

  public static final int ysf_message_item_evaluation = 0x7f0b018d;

  public static final int ysf_message_item_file = 0x7f0b018e;

  public static final int ysf_message_item_form_notify = 0x7f0b018f;

  public static final int ysf_message_item_form_notify_item_image = 0x7f0b0190;

  public static final int ysf_message_item_form_notify_item_input = 0x7f0b0191;

  public static final int ysf_message_item_form_notify_item_title = 0x7f0b0192;

  public static final int ysf_message_item_form_request = 0x7f0b0193;

  public static final int ysf_message_item_form_request_item_image = 0x7f0b0194;

  public static final int ysf_message_item_form_request_item_text = 0x7f0b0195;

  public static final int ysf_message_item_goods = 0x7f0b0196;

  public static final int ysf_message_item_goods_inner = 0x7f0b0197;

  public static final int ysf_message_item_logistic = 0x7f0b0198;

  public static final int ysf_message_item_logistic_item = 0x7f0b0199;

  public static final int ysf_message_item_mix = 0x7f0b019a;

  public static final int ysf_message_item_mix_reply = 0x7f0b019b;

  public static final int ysf_message_item_notification = 0x7f0b019c;

  public static final int ysf_message_item_order_detail = 0x7f0b019d;

  public static final int ysf_message_item_order_status = 0x7f0b019e;

  public static final int ysf_message_item_picture = 0x7f0b019f;

  public static final int ysf_message_item_product = 0x7f0b01a0;

  public static final int ysf_message_item_refund = 0x7f0b01a1;

  public static final int ysf_message_item_robot_evaluation = 0x7f0b01a2;

  public static final int ysf_message_item_separator = 0x7f0b01a3;

  public static final int ysf_message_item_text = 0x7f0b01a4;

  public static final int ysf_message_item_thumb_progress_bar_text = 0x7f0b01a5;

  public static final int ysf_message_item_unknown = 0x7f0b01a6;

  public static final int ysf_message_item_video = 0x7f0b01a7;

  public static final int ysf_message_item_withdrawal_notify = 0x7f0b01a8;

  public static final int ysf_message_quick_entry_item = 0x7f0b01a9;

  public static final int ysf_message_quick_entry_layout = 0x7f0b01aa;

  public static final int ysf_message_tv_mix_reply = 0x7f0b01ab;

  /**
   * ysf_msg_ names come after every ysf_message_ name because, at the second letter of that word,
   * 's' sorts after 'e'.
   */
  public static final int ysf_msg_holder_event_base = 0x7f0b01ac;

  public static final int ysf_msg_item_radio_btn = 0x7f0b01ad;

  public static final int ysf_msg_view_holder_recommend_product = 0x7f0b01ae;

  public static final int ysf_new_message_tip_layout = 0x7f0b01af;

  public static final int ysf_photo_capture_item = 0x7f0b01b0;

  public static final int ysf_pick_image_activity = 0x7f0b01b1;

  public static final int ysf_picker_album_activity = 0x7f0b01b2;

  public static final int ysf_picker_image_folder_activity = 0x7f0b01b3;

  public static final int ysf_picker_image_preview_activity = 0x7f0b01b4;

  public static final int ysf_picker_images_fragment = 0x7f0b01b5;

  public static final int ysf_picker_photo_grid_item = 0x7f0b01b6;

  public static final int ysf_picker_photofolder_item = 0x7f0b01b7;

  public static final int ysf_popup_save_video = 0x7f0b01b8;

  public static final int ysf_popup_video_msg_item = 0x7f0b01b9;

  public static final int ysf_popup_window_bot_list = 0x7f0b01ba;

  public static final int ysf_popup_window_bot_list_header = 0x7f0b01bb;

  public static final int ysf_popup_window_card_detail = 0x7f0b01bc;

  public static final int ysf_popup_window_card_detail_group = 0x7f0b01bd;

  public static final int ysf_popup_window_card_detail_item = 0x7f0b01be;

  public static final int ysf_popup_window_form = 0x7f0b01bf;

  public static final int ysf_preview_image_from_camera_activity = 0x7f0b01c0;

  public static final int ysf_preview_image_layout_multi_touch = 0x7f0b01c1;

  public static final int ysf_product_tags_item = 0x7f0b01c2;

  public static final int ysf_progress_dialog = 0x7f0b01c3;

  public static final int ysf_ptr_footer = 0x7f0b01c4;

  public static final int ysf_ptr_header = 0x7f0b01c5;

  public static final int ysf_screen_lock_layout = 0x7f0b01c6;

  public static final int ysf_service_action_menu_item = 0x7f0b01c7;

  public static final int ysf_service_action_menu_item_folded = 0x7f0b01c8;

  public static final int ysf_sticker_picker_view = 0x7f0b01c9;

  public static final int ysf_title_bar = 0x7f0b01ca;

  public static final int ysf_title_bar_center = 0x7f0b01cb;

  public static final int ysf_url_image_preview_item = 0x7f0b01cc;

  public static final int ysf_view_holder_bubble_node = 0x7f0b01cd;

  public static final int ysf_view_holder_card = 0x7f0b01ce;

  public static final int ysf_view_holder_faq_list = 0x7f0b01cf;

  public static final int ysf_view_holder_leave_msg_field_menu = 0x7f0b01d0;

  public static final int ysf_view_holder_leave_msg_info = 0x7f0b01d1;

  public static final int ysf_view_holder_order_list_goods = 0x7f0b01d2;

  public static final int ysf_view_holder_order_list_order_header = 0x7f0b01d3;

  public static final int ysf_view_video_start_icon = 0x7f0b01d4;

  /**
   * ysf_viewholder_ names follow ysf_view_video_start_icon because, at the fifth character of that
   * word, '_' (0x5F) comes before 'h' (0x68).
   */
  public static final int ysf_viewholder_leave_msg_local = 0x7f0b01d5;

  public static final int ysf_viewholder_worksheet_submit_success = 0x7f0b01d6;

  public static final int ysf_watch_media_download_progress_layout = 0x7f0b01d7;

  public static final int ysf_watch_pic_and_video_item = 0x7f0b01d8;

  public static final int ysf_watch_picture_activity = 0x7f0b01d9;

  /**
   * This entry holds the largest value, 0x7f0b01da. The range from 0x7f0b0000 up to it spans 475
   * values: 384 have a name here, and the other 91 fall in the eight gaps above. A new entry
   * therefore needs a value not already taken, because two equal constants cannot both be case
   * labels in one switch.
   */
  public static final int ysf_watch_video_activity = 0x7f0b01da;
}
