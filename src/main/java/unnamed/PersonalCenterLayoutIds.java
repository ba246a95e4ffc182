/*
 * Gives each layout name a distinct int id and holds nothing else: there are no methods, and
 * callers read the public static final fields directly. Most fields carry a constant initializer,
 * while 29 are blank finals that the static block at the end assigns in ascending value order.
 * Both kinds share one numbering run from 2131492864 up to 2131493338, so each blank final's value
 * comes from a slot the constants leave open. Reading a constant from elsewhere does not
 * initialize the class, but reading a blank final runs the static block first.
 */
package unnamed;

/**
 * Holds only static int layout ids and no behaviour. Values rise strictly with the field names in
 * sorted order; a leading underscore sorts before letters. Every value is unique here, so any int
 * maps back to at most one name.
 */
public final class PersonalCenterLayoutIds {
    /**
     * Fields with a constant initializer are compile-time constants. Other classes inline the
     * literal value at compile time, so changing a value here only reaches code that is
     * recompiled. These fields can serve as switch case labels and annotation values.
     */
    public static final int _xpopup_adapter_text = 2131492864;
    /**
     * A name that is a prefix of another sorts first, so _xpopup_adapter_text (2131492864) comes
     * just before this one at 2131492865. No name can go between the two, because no int lies
     * strictly between their values.
     */
    public static final int _xpopup_adapter_text_match = 2131492865;
    /**
     * Every name in the underscore block shares the _xpopup_ prefix, so the next word sets the
     * order: adapter, attach, bottom, bubble, center, divider, drawer and so on. Values climb by
     * one at each step.
     */
    public static final int _xpopup_attach_impl_list = 2131492866;
    public static final int _xpopup_attach_popup_view = 2131492867;
    /**
     * Worked offset: 2131492868 minus the first id 2131492864 is 4, which matches this field's
     * fifth place in the block, since the block has no gaps.
     */
    public static final int _xpopup_bottom_impl_list = 2131492868;
    public static final int _xpopup_bottom_popup_view = 2131492869;
    public static final int _xpopup_bubble_attach_popup_view = 2131492870;
    public static final int _xpopup_center_impl_confirm = 2131492871;
    public static final int _xpopup_center_impl_list = 2131492872;
    public static final int _xpopup_center_impl_loading = 2131492873;
    public static final int _xpopup_center_popup_view = 2131492874;
    public static final int _xpopup_divider = 2131492875;
    public static final int _xpopup_drawer_popup_view = 2131492876;
    public static final int _xpopup_fullscreen_popup_view = 2131492877;
    public static final int _xpopup_image_viewer_popup_view = 2131492878;
    /**
     * partshadow at 2131492879 precedes position at 2131492880 because 'a' sorts before 'o' at the
     * second letter of that word.
     */
    public static final int _xpopup_partshadow_popup_view = 2131492879;
    /**
     * The first block spans 2131492864 to 2131492880: 17 names with consecutive values, each one
     * more than the last.
     */
    public static final int _xpopup_position_popup_view = 2131492880;

    /**
     * This continues straight on from 2131492880, so this block starts at 2131492881. Any new name
     * placed between two existing ones needs a value strictly between theirs, or the ascending
     * order breaks.
     */
    public static final int abc_action_bar_title_item = 2131492881;
    /**
     * The 28 abc_ names run from 2131492881 through 2131492908 with no gap. Start plus count minus
     * one gives the end: 2131492881 plus 27 is 2131492908.
     */
    public static final int abc_action_bar_up_container = 2131492882;
    public static final int abc_action_menu_item_layout = 2131492883;
    public static final int abc_action_menu_layout = 2131492884;
    public static final int abc_action_mode_bar = 2131492885;
    /**
     * abc_action_mode_bar (2131492885) precedes abc_action_mode_close_item_material (2131492886)
     * because 'b' sorts before 'c' at the first letter where they differ.
     */
    public static final int abc_action_mode_close_item_material = 2131492886;
    public static final int abc_activity_chooser_view = 2131492887;
    public static final int abc_activity_chooser_view_list_item = 2131492888;
    public static final int abc_alert_dialog_button_bar_material = 2131492889;
    public static final int abc_alert_dialog_material = 2131492890;
    public static final int abc_alert_dialog_title_material = 2131492891;
    /**
     * abc_cascading_menu_item_layout takes 2131492892, after the three abc_alert_dialog names at
     * 2131492889 to 2131492891, because 'c' follows 'a' right after the prefix.
     */
    public static final int abc_cascading_menu_item_layout = 2131492892;
    public static final int abc_dialog_title_material = 2131492893;
    public static final int abc_expanded_menu_layout = 2131492894;
    /**
     * The four abc_list_menu_item names sit at 2131492895 to 2131492898 in the order checkbox,
     * icon, layout, radio, which is alphabetical by the last word.
     */
    public static final int abc_list_menu_item_checkbox = 2131492895;
    public static final int abc_list_menu_item_icon = 2131492896;
    public static final int abc_list_menu_item_layout = 2131492897;
    public static final int abc_list_menu_item_radio = 2131492898;
    public static final int abc_popup_menu_header_item_layout = 2131492899;
    public static final int abc_popup_menu_item_layout = 2131492900;
    /**
     * abc_screen_content_include at 2131492901 precedes abc_screen_simple at 2131492902 since 'c'
     * comes before 's'. abc_screen_simple then precedes its longer form
     * abc_screen_simple_overlay_action_mode at 2131492903.
     */
    public static final int abc_screen_content_include = 2131492901;
    public static final int abc_screen_simple = 2131492902;
    public static final int abc_screen_simple_overlay_action_mode = 2131492903;
    public static final int abc_screen_toolbar = 2131492904;
    public static final int abc_search_dropdown_item_icons_2line = 2131492905;
    public static final int abc_search_view = 2131492906;
    public static final int abc_select_dialog_material = 2131492907;
    public static final int abc_tooltip = 2131492908;

    /**
     * No field in this class uses 2131492909 through 2131492913. The jump from abc_tooltip
     * (2131492908) to here is 6, not 1, so neighbouring values cannot be assumed consecutive
     * across prefixes.
     */
    public static final int brvah_quick_view_load_more = 2131492914;

    /**
     * No field here uses the 19 values 2131492915 through 2131492933 between the previous id and
     * this one.
     */
    public static final int common_action_clock_in_markview = 2131492934;
    /**
     * The common_ names run from 2131492934 to 2131492948, fifteen slots with no gap. One of them
     * is the blank final common_no_data_view at 2131492941.
     */
    public static final int common_bs_calendar = 2131492935;
    public static final int common_custom_chart_markview = 2131492936;
    public static final int common_custom_tip_popup = 2131492937;
    public static final int common_empty_view = 2131492938;
    public static final int common_item_frequency_custom = 2131492939;
    public static final int common_item_tnb_type = 2131492940;
    /**
     * This is a blank final, not a constant. Its value, 2131492941, is set only in the static
     * initializer. It fills the slot between common_item_tnb_type (2131492940) and common_pop_bfz
     * (2131492942). Because it is not a constant expression, other classes read it at run time,
     * which forces this class to initialize first. It cannot be used as a case label or annotation
     * value.
     */
    public static final int common_no_data_view;
    /**
     * The common_pop names use 2131492942 to 2131492945. common_pop_frequency_custom (2131492945)
     * sorts before common_popup_select_wheel (2131492946) because the underscore is below 'u'.
     */
    public static final int common_pop_bfz = 2131492942;
    public static final int common_pop_bs_value_input = 2131492943;
    public static final int common_pop_explain = 2131492944;
    public static final int common_pop_frequency_custom = 2131492945;
    public static final int common_popup_select_wheel = 2131492946;
    public static final int common_titlebar_right = 2131492947;
    public static final int common_view_appupdate = 2131492948;
    /**
     * custom_dialog at 2131492949 and the two cv_ names after it each continue the common_ run by
     * one. So 2131492934 through 2131492951 is one unbroken stretch of 18 values.
     */
    public static final int custom_dialog = 2131492949;
    public static final int cv_layout_calendar_view = 2131492950;
    public static final int cv_week_bar = 2131492951;

    /**
     * No field here uses the 25 values 2131492952 through 2131492976 between cv_week_bar and this
     * one.
     */
    public static final int design_bottom_navigation_item = 2131492977;
    /**
     * The fifteen design_ names occupy 2131492977 through 2131492991.
     * design_bottom_navigation_item precedes design_bottom_sheet_dialog because 'n' sorts before
     * 's'.
     */
    public static final int design_bottom_sheet_dialog = 2131492978;
    public static final int design_layout_snackbar = 2131492979;
    /**
     * A longer name that begins with a shorter one follows it directly: design_layout_snackbar at
     * 2131492979, then design_layout_snackbar_include at 2131492980.
     */
    public static final int design_layout_snackbar_include = 2131492980;
    public static final int design_layout_tab_icon = 2131492981;
    public static final int design_layout_tab_text = 2131492982;
    public static final int design_menu_item_action_area = 2131492983;
    public static final int design_navigation_item = 2131492984;
    public static final int design_navigation_item_header = 2131492985;
    /**
     * After the bare design_navigation_item come header, separator and subheader, so 2131492984 to
     * 2131492987 run in that order.
     */
    public static final int design_navigation_item_separator = 2131492986;
    public static final int design_navigation_item_subheader = 2131492987;
    public static final int design_navigation_menu = 2131492988;
    public static final int design_navigation_menu_item = 2131492989;
    public static final int design_text_input_end_icon = 2131492990;
    /**
     * design_text_input_end_icon (2131492990) precedes design_text_input_start_icon (2131492991)
     * because 'e' comes before 's'.
     */
    public static final int design_text_input_start_icon = 2131492991;

    /**
     * No field here uses 2131492992 through 2131492996. Another two values, 2131492998 and
     * 2131492999, are skipped before layout_basepickerview.
     */
    public static final int include_pickerview_topbar = 2131492997;

    /**
     * layout_basepickerview sits between two gaps: two unused values below it and six above it. A
     * new name that sorts next to it therefore has spare values on both sides.
     */
    public static final int layout_basepickerview = 2131493000;

    /**
     * No field here uses 2131493001 through 2131493006 before this block.
     */
    public static final int md_dialog_basic = 2131493007;
    /**
     * The 25 md_ names fill 2131493007 through 2131493031 without a gap. md_dialog_basic_check
     * follows md_dialog_basic because a prefix sorts before its extensions.
     */
    public static final int md_dialog_basic_check = 2131493008;
    public static final int md_dialog_colorchooser = 2131493009;
    public static final int md_dialog_custom = 2131493010;
    public static final int md_dialog_input = 2131493011;
    public static final int md_dialog_input_check = 2131493012;
    /**
     * md_dialog_list (2131493013) and md_dialog_list_check (2131493014) keep the same
     * prefix-then-extension order as the input pair at 2131493011 and 2131493012.
     */
    public static final int md_dialog_list = 2131493013;
    public static final int md_dialog_list_check = 2131493014;
    public static final int md_dialog_progress = 2131493015;
    public static final int md_dialog_progress_indeterminate = 2131493016;
    public static final int md_dialog_progress_indeterminate_horizontal = 2131493017;
    /**
     * md_listitem at 2131493018 follows the md_dialog names because 'l' comes after 'd'. Its
     * multichoice and singlechoice forms follow at 2131493019 and 2131493020.
     */
    public static final int md_listitem = 2131493018;
    public static final int md_listitem_multichoice = 2131493019;
    public static final int md_listitem_singlechoice = 2131493020;
    public static final int md_preference_custom = 2131493021;
    public static final int md_simplelist_item = 2131493022;
    /**
     * The md_stub names run from 2131493023 to 2131493031. Their progress trio keeps the same
     * order as the md_dialog_progress trio at 2131493015 to 2131493017.
     */
    public static final int md_stub_actionbuttons = 2131493023;
    public static final int md_stub_colorchooser_custom = 2131493024;
    public static final int md_stub_colorchooser_grid = 2131493025;
    public static final int md_stub_inputpref = 2131493026;
    public static final int md_stub_progress = 2131493027;
    public static final int md_stub_progress_indeterminate = 2131493028;
    public static final int md_stub_progress_indeterminate_horizontal = 2131493029;
    public static final int md_stub_titleframe = 2131493030;
    /**
     * md_stub_titleframe_lesspadding at 2131493031 is the last md_ value, and mtrl_alert_dialog
     * takes 2131493032 right after it. A new md_ name sorting after this one therefore has no free
     * value without shifting later ids.
     */
    public static final int md_stub_titleframe_lesspadding = 2131493031;

    /**
     * The 28 mtrl_ names fill 2131493032 through 2131493059. md_ sorts before mtrl_ because 'd' is
     * below 't' at the second character.
     */
    public static final int mtrl_alert_dialog = 2131493032;
    public static final int mtrl_alert_dialog_actions = 2131493033;
    public static final int mtrl_alert_dialog_title = 2131493034;
    public static final int mtrl_alert_select_dialog_item = 2131493035;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493036;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493037;
    public static final int mtrl_calendar_day = 2131493038;
    public static final int mtrl_calendar_day_of_week = 2131493039;
    /**
     * mtrl_calendar_days_of_week (2131493040) sorts after mtrl_calendar_day_of_week (2131493039)
     * because '_' is below 's' where the two names first differ.
     */
    public static final int mtrl_calendar_days_of_week = 2131493040;
    public static final int mtrl_calendar_horizontal = 2131493041;
    public static final int mtrl_calendar_month = 2131493042;
    public static final int mtrl_calendar_month_labeled = 2131493043;
    public static final int mtrl_calendar_month_navigation = 2131493044;
    /**
     * mtrl_calendar_months (2131493045) comes after mtrl_calendar_month_navigation (2131493044)
     * for the same reason: the underscore after month sorts below the 's'.
     */
    public static final int mtrl_calendar_months = 2131493045;
    public static final int mtrl_calendar_vertical = 2131493046;
    public static final int mtrl_calendar_year = 2131493047;
    public static final int mtrl_layout_snackbar = 2131493048;
    public static final int mtrl_layout_snackbar_include = 2131493049;
    /**
     * The mtrl_picker_ names start here at 2131493050. mtrl_layout_snackbar and its include form
     * sit just below at 2131493048 and 2131493049 because 'l' precedes 'p'.
     */
    public static final int mtrl_picker_actions = 2131493050;
    public static final int mtrl_picker_dialog = 2131493051;
    public static final int mtrl_picker_fullscreen = 2131493052;
    public static final int mtrl_picker_header_dialog = 2131493053;
    public static final int mtrl_picker_header_fullscreen = 2131493054;
    public static final int mtrl_picker_header_selection_text = 2131493055;
    public static final int mtrl_picker_header_title_text = 2131493056;
    public static final int mtrl_picker_header_toggle = 2131493057;
    public static final int mtrl_picker_text_input_date = 2131493058;
    /**
     * mtrl_picker_text_input_date_range at 2131493059 closes the mtrl_ block, and
     * notification_action follows at 2131493060 with no gap.
     */
    public static final int mtrl_picker_text_input_date_range = 2131493059;

    /**
     * The fifteen notification_ names take 2131493060 through 2131493074.
     * notification_action_tombstone follows notification_action as its extension.
     */
    public static final int notification_action = 2131493060;
    public static final int notification_action_tombstone = 2131493061;
    public static final int notification_media_action = 2131493062;
    public static final int notification_media_cancel_action = 2131493063;
    /**
     * The four big_media templates apply the prefix rule twice: big_media, big_media_custom,
     * big_media_narrow and big_media_narrow_custom take 2131493064 to 2131493067.
     */
    public static final int notification_template_big_media = 2131493064;
    public static final int notification_template_big_media_custom = 2131493065;
    public static final int notification_template_big_media_narrow = 2131493066;
    public static final int notification_template_big_media_narrow_custom = 2131493067;
    public static final int notification_template_custom_big = 2131493068;
    public static final int notification_template_icon_group = 2131493069;
    public static final int notification_template_lines_media = 2131493070;
    public static final int notification_template_media = 2131493071;
    public static final int notification_template_media_custom = 2131493072;
    public static final int notification_template_part_chronometer = 2131493073;
    /**
     * notification_template_part_time at 2131493074 is the last value before the personalcenter
     * run. The first blank final there takes 2131493075, so the two blocks touch.
     */
    public static final int notification_template_part_time = 2131493074;

    /**
     * Like common_no_data_view, this group of personalcenter fields are blank finals with no
     * initializer. Java requires each one to be assigned exactly once in the static block below,
     * or the class does not compile. Their values still keep the ascending order, running from
     * 2131493075 to 2131493088.
     */
    public static final int personalcenter_activity_about_us;
    /**
     * The fourteen personalcenter_activity blank finals get 2131493075 through 2131493088 in
     * declaration order. This one is second, so the static block gives it 2131493076.
     */
    public static final int personalcenter_activity_blood_glucose_alarm_record;
    public static final int personalcenter_activity_bs_alarm_voice_setting;
    public static final int personalcenter_activity_bs_param;
    public static final int personalcenter_activity_connect_sensor_fail;
    public static final int personalcenter_activity_data_edit;
    public static final int personalcenter_activity_data_sharing;
    public static final int personalcenter_activity_fill_personal_info;
    public static final int personalcenter_activity_life_events_new;
    public static final int personalcenter_activity_my_device;
    public static final int personalcenter_activity_my_report;
    public static final int personalcenter_activity_setting;
    public static final int personalcenter_activity_view_blood_glucose_data;
    /**
     * personalcenter_activity_view_report is the last activity name and gets 2131493088, one below
     * the constant personalcenter_commom_title. If either the blank finals or the constants grow,
     * both must be renumbered together.
     */
    public static final int personalcenter_activity_view_report;
    /**
     * This field and the next are compile-time constants (2131493089 and 2131493090), while the
     * fields on either side are set in the static block. The two kinds share one numbering run, so
     * a value must be chosen against both.
     */
    public static final int personalcenter_commom_title = 2131493089;
    public static final int personalcenter_date_custom = 2131493090;
    /**
     * Blank finals resume here with 2131493091 to 2131493093. personalcenter_head_view takes
     * 2131493094 as a constant.
     */
    public static final int personalcenter_fragment_alarm_events;
    public static final int personalcenter_fragment_my;
    /**
     * personalcenter_head_life_events_new sorts before personalcenter_head_view because 'l' comes
     * before 'v'. That is why it takes 2131493093 and the constant after it takes 2131493094.
     */
    public static final int personalcenter_head_life_events_new;
    public static final int personalcenter_head_view = 2131493094;
    /**
     * personalcenter_item_alarm_clock (2131493095) sorts before personalcenter_item_alarm_events
     * because 'c' precedes 'e', so the blank final after it must take a larger value.
     */
    public static final int personalcenter_item_alarm_clock = 2131493095;
    /**
     * Set in the static block to 2131493096, between the constants 2131493095 and 2131493097.
     */
    public static final int personalcenter_item_alarm_events;
    /**
     * The _head form follows the bare personalcenter_item_alarm_events name, as the prefix rule
     * requires. The blank final at 2131493096 and this constant at 2131493097 keep that order.
     */
    public static final int personalcenter_item_alarm_events_head = 2131493097;
    /**
     * These three take 2131493098 to 2131493100 in the static block, directly before the constant
     * 2131493101.
     */
    public static final int personalcenter_item_alarm_record_head;
    /**
     * alarm_voice gets 2131493099 and follows alarm_record_head because 'r' precedes 'v'.
     * common_tools comes after it at 2131493100 because alarm sorts before common.
     */
    public static final int personalcenter_item_alarm_voice;
    public static final int personalcenter_item_common_tools;
    public static final int personalcenter_item_diet_record = 2131493101;
    /**
     * personalcenter_item_func at 2131493102 sits between diet_record and health_status_record by
     * first letter: 'd', 'f', 'h'.
     */
    public static final int personalcenter_item_func = 2131493102;
    public static final int personalcenter_item_health_status_record = 2131493103;
    /**
     * These two take 2131493104 and 2131493105 in the static block, between the constants
     * 2131493103 and 2131493106.
     */
    public static final int personalcenter_item_life_events_new;
    /**
     * personalcenter_item_lifeevent_pic (2131493105) follows personalcenter_item_life_events_new
     * (2131493104) because the underscore after life sorts below the 'e' of lifeevent.
     */
    public static final int personalcenter_item_lifeevent_pic;
    public static final int personalcenter_item_medication_record = 2131493106;
    /**
     * medication_record and motion_record take 2131493106 and 2131493107 as constants, ordered 'e'
     * before 'o'. The five blank finals after them start at 2131493108.
     */
    public static final int personalcenter_item_motion_record = 2131493107;
    /**
     * These five take 2131493108 to 2131493112 in the static block. That closes the run just below
     * pickerview_options at 2131493113.
     */
    public static final int personalcenter_item_my_device;
    public static final int personalcenter_item_my_report;
    public static final int personalcenter_view_blood_glucose_item;
    public static final int personalcenter_view_fill_personal_info1;
    /**
     * The digit suffixes set the order here: info1 at 2131493111 comes before info4 at 2131493112.
     * A name ending in info2 or info3 would sort between them with no free value, so it cannot be
     * added without renumbering.
     */
    public static final int personalcenter_view_fill_personal_info4;
    public static final int pickerview_options = 2131493113;
    /**
     * pickerview_time at 2131493114 follows pickerview_options at 2131493113 because 'o' comes
     * before 't'. pickerview_ sorts before picture_ because 'k' precedes 't' at the fourth
     * character.
     */
    public static final int pickerview_time = 2131493114;
    /**
     * The 24 picture_ names run 2131493115 through 2131493138. The two picture_activity names come
     * first because activity sorts below album and every other next word.
     */
    public static final int picture_activity_external_preview = 2131493115;
    public static final int picture_activity_video_play = 2131493116;
    public static final int picture_album_folder_item = 2131493117;
    public static final int picture_alert_dialog = 2131493118;
    public static final int picture_audio_dialog = 2131493119;
    public static final int picture_bottom_bar = 2131493120;
    public static final int picture_camera_view = 2131493121;
    public static final int picture_dialog_camera_selected = 2131493122;
    public static final int picture_empty = 2131493123;
    public static final int picture_image_grid_item = 2131493124;
    public static final int picture_image_preview = 2131493125;
    public static final int picture_item_camera = 2131493126;
    public static final int picture_new_bottom_bar = 2131493127;
    public static final int picture_new_title_bar = 2131493128;
    public static final int picture_play_audio = 2131493129;
    /**
     * picture_preview (2131493130) sorts after picture_play_audio (2131493129) because 'r' follows
     * 'l'. picture_prompt_dialog comes next because 'e' precedes 'o'.
     */
    public static final int picture_preview = 2131493130;
    public static final int picture_prompt_dialog = 2131493131;
    public static final int picture_selector = 2131493132;
    public static final int picture_title_bar = 2131493133;
    public static final int picture_wechat_preview_gallery = 2131493134;
    public static final int picture_wechat_style_preview = 2131493135;
    public static final int picture_wechat_style_selector = 2131493136;
    /**
     * picture_wind_base_dialog (2131493137) precedes picture_window_folder (2131493138) because
     * the underscore after wind sorts below the 'o' in window.
     */
    public static final int picture_wind_base_dialog = 2131493137;
    public static final int picture_window_folder = 2131493138;

    /**
     * No field here uses 2131493139 or 2131493140 between picture_window_folder (2131493138) and
     * this one.
     */
    public static final int scankit_dialog_layout = 2131493141;
    /**
     * The five scankit_ names take 2131493141 through 2131493145. scankit_dialog_layout precedes
     * scankit_layout because 'd' comes before 'l'.
     */
    public static final int scankit_layout = 2131493142;
    public static final int scankit_zxl_capture = 2131493143;
    /**
     * scankit_zxl_capture_customed and scankit_zxl_capture_new follow the bare scankit_zxl_capture
     * as its extensions, ordered 'c' before 'n'.
     */
    public static final int scankit_zxl_capture_customed = 2131493144;
    public static final int scankit_zxl_capture_new = 2131493145;
    /**
     * The select_dialog_ names continue at 2131493146 with no gap after the scankit_ block. From
     * here the run is unbroken up to the largest id.
     */
    public static final int select_dialog_item_material = 2131493146;
    public static final int select_dialog_multichoice_material = 2131493147;
    public static final int select_dialog_singlechoice_material = 2131493148;
    /**
     * srl_classics_footer (2131493149) precedes srl_classics_header (2131493150) because 'f' comes
     * before 'h'. srl sorts after select because 'r' follows 'e'.
     */
    public static final int srl_classics_footer = 2131493149;
    public static final int srl_classics_header = 2131493150;
    /**
     * support_simple_spinner_dropdown_item alone takes 2131493151, between the srl_ pair and the
     * test_ block.
     */
    public static final int support_simple_spinner_dropdown_item = 2131493151;
    /**
     * The nine test_ names use 2131493152 to 2131493160. test_toolbar is followed by its three
     * extensions: custom_background, elevation and surface.
     */
    public static final int test_action_chip = 2131493152;
    public static final int test_chip_zero_corner_radius = 2131493153;
    public static final int test_design_checkbox = 2131493154;
    public static final int test_design_radiobutton = 2131493155;
    public static final int test_reflow_chipgroup = 2131493156;
    public static final int test_toolbar = 2131493157;
    public static final int test_toolbar_custom_background = 2131493158;
    public static final int test_toolbar_elevation = 2131493159;
    public static final int test_toolbar_surface = 2131493160;
    /**
     * The five text_view names take 2131493161 to 2131493165. test_ sorts before text_ because 's'
     * precedes 'x'.
     */
    public static final int text_view_with_line_height_from_appearance = 2131493161;
    public static final int text_view_with_line_height_from_layout = 2131493162;
    public static final int text_view_with_line_height_from_style = 2131493163;
    public static final int text_view_with_theme_line_height = 2131493164;
    /**
     * text_view_without_line_height (2131493165) comes after text_view_with_theme_line_height
     * (2131493164) because the underscore after with sorts below 'o'.
     */
    public static final int text_view_without_line_height = 2131493165;
    /**
     * The seven ucrop_ names use 2131493166 through 2131493172. ucrop_view comes last because 'v'
     * follows every other next letter in the group.
     */
    public static final int ucrop_activity_photobox = 2131493166;
    public static final int ucrop_aspect_ratio = 2131493167;
    public static final int ucrop_controls = 2131493168;
    public static final int ucrop_layout_rotate_wheel = 2131493169;
    public static final int ucrop_layout_scale_wheel = 2131493170;
    public static final int ucrop_picture_gf_adapter_edit_list = 2131493171;
    public static final int ucrop_view = 2131493172;
    /**
     * utils_toast_view (2131493173) follows the ucrop_ block because 't' follows 'c' at the second
     * character.
     */
    public static final int utils_toast_view = 2131493173;
    /**
     * view_update_dialog_plentiful and view_update_dialog_simple take 2131493174 and 2131493175,
     * ordered 'p' before 's'.
     */
    public static final int view_update_dialog_plentiful = 2131493174;
    public static final int view_update_dialog_simple = 2131493175;
    /**
     * The ysf_ names are the last and largest group: 163 values from 2131493176 through
     * 2131493338, with no gap.
     */
    public static final int ysf_action_bar_right_custom_img_layout = 2131493176;
    public static final int ysf_action_bar_right_picker_preview = 2131493177;
    public static final int ysf_action_bar_right_text_menu = 2131493178;
    public static final int ysf_actions_item_layout = 2131493179;
    public static final int ysf_activity_card_popup = 2131493180;
    /**
     * ysf_activity_file_download at 2131493181 precedes ysf_activity_leave_message at 2131493182.
     * Its _detail form comes next, then ysf_activity_leave_msg_custom_field_menu, because 'e'
     * sorts before 's' in message against msg.
     */
    public static final int ysf_activity_file_download = 2131493181;
    public static final int ysf_activity_leave_message = 2131493182;
    public static final int ysf_activity_leave_message_detail = 2131493183;
    public static final int ysf_activity_leave_msg_custom_field_menu = 2131493184;
    public static final int ysf_activity_lfile_picker = 2131493185;
    public static final int ysf_activity_matisse = 2131493186;
    public static final int ysf_activity_media_preview = 2131493187;
    public static final int ysf_activity_url_image_preview_activity = 2131493188;
    public static final int ysf_activity_watch_picture = 2131493189;
    public static final int ysf_activity_work_sheet_detail = 2131493190;
    public static final int ysf_activity_worksheet_list = 2131493191;
    public static final int ysf_album_list_item = 2131493192;
    public static final int ysf_bot_product_and_order_detail = 2131493193;
    public static final int ysf_capture_video_activity = 2131493194;
    /**
     * ysf_dialog_base at 2131493195 opens the ysf_dialog_ names, which run to
     * ysf_dialog_work_sheet_custom_field at 2131493206, twelve values in all.
     */
    public static final int ysf_dialog_base = 2131493195;
    public static final int ysf_dialog_bot_product_detail = 2131493196;
    public static final int ysf_dialog_category = 2131493197;
    public static final int ysf_dialog_category_item = 2131493198;
    public static final int ysf_dialog_content_double_btn = 2131493199;
    public static final int ysf_dialog_content_item_list_item = 2131493200;
    public static final int ysf_dialog_evaluation = 2131493201;
    public static final int ysf_dialog_evaluation_bubble_remark = 2131493202;
    public static final int ysf_dialog_input_evaluation = 2131493203;
    public static final int ysf_dialog_product_and_order_list = 2131493204;
    public static final int ysf_dialog_work_sheet = 2131493205;
    public static final int ysf_dialog_work_sheet_custom_field = 2131493206;
    public static final int ysf_emoji_item = 2131493207;
    public static final int ysf_emoji_layout = 2131493208;
    public static final int ysf_evaluation_tag_item = 2131493209;
    public static final int ysf_file_emptyview = 2131493210;
    public static final int ysf_file_list_item = 2131493211;
    public static final int ysf_fragment_media_selection = 2131493212;
    public static final int ysf_fragment_preview_item = 2131493213;
    public static final int ysf_fragment_translate = 2131493214;
    public static final int ysf_holder_bubble_list = 2131493215;
    public static final int ysf_holder_product_item = 2131493216;
    public static final int ysf_include_divider = 2131493217;
    public static final int ysf_include_video_progress_layout = 2131493218;
    /**
     * ysf_item_bot_product_list (2131493219) comes before ysf_item_bot_product_list_view
     * (2131493220) because it is that name's prefix.
     */
    public static final int ysf_item_bot_product_list = 2131493219;
    public static final int ysf_item_bot_product_list_view = 2131493220;
    public static final int ysf_item_bubble_node = 2131493221;
    public static final int ysf_item_loading_unloading_confirm = 2131493222;
    public static final int ysf_item_recommend_change = 2131493223;
    public static final int ysf_item_recommend_product = 2131493224;
    public static final int ysf_item_tag = 2131493225;
    public static final int ysf_item_user_work_sheet = 2131493226;
    public static final int ysf_item_vh_leave_msg_local = 2131493227;
    public static final int ysf_item_work_sheet_annex = 2131493228;
    public static final int ysf_item_work_sheet_custom_field = 2131493229;
    public static final int ysf_item_work_sheet_dialog = 2131493230;
    public static final int ysf_item_work_sheet_record = 2131493231;
    public static final int ysf_layout_msl_default_empty = 2131493232;
    public static final int ysf_layout_msl_default_error = 2131493233;
    public static final int ysf_layout_msl_default_loading = 2131493234;
    public static final int ysf_layout_msl_default_no_network = 2131493235;
    public static final int ysf_leave_msg_success_layout = 2131493236;
    public static final int ysf_listview_refresh = 2131493237;
    public static final int ysf_media_grid_content = 2131493238;
    public static final int ysf_media_grid_item = 2131493239;
    public static final int ysf_message_action_custom_layout = 2131493240;
    public static final int ysf_message_activity = 2131493241;
    public static final int ysf_message_activity_actions_layout = 2131493242;
    public static final int ysf_message_activity_bottom_layout = 2131493243;
    public static final int ysf_message_activity_text_layout = 2131493244;
    public static final int ysf_message_fragment = 2131493245;
    /**
     * ysf_message_item at 2131493246 opens the ysf_message_item_ run, which ends at
     * ysf_message_item_withdrawal_notify at 2131493288, 43 values in all.
     */
    public static final int ysf_message_item = 2131493246;
    public static final int ysf_message_item_action_list = 2131493247;
    public static final int ysf_message_item_activity = 2131493248;
    public static final int ysf_message_item_audio = 2131493249;
    public static final int ysf_message_item_bot_button = 2131493250;
    public static final int ysf_message_item_bot_footer = 2131493251;
    public static final int ysf_message_item_bot_image = 2131493252;
    public static final int ysf_message_item_bot_list = 2131493253;
    public static final int ysf_message_item_bot_text = 2131493254;
    public static final int ysf_message_item_card_detail = 2131493255;
    public static final int ysf_message_item_card_image = 2131493256;
    public static final int ysf_message_item_card_layout = 2131493257;
    public static final int ysf_message_item_card_text = 2131493258;
    public static final int ysf_message_item_clickable_item = 2131493259;
    public static final int ysf_message_item_clickable_list = 2131493260;
    public static final int ysf_message_item_evaluation = 2131493261;
    public static final int ysf_message_item_file = 2131493262;
    /**
     * The form_notify names use 2131493263 to 2131493266 and the form_request names use 2131493267
     * to 2131493269. notify sorts before request because 'n' precedes 'r'.
     */
    public static final int ysf_message_item_form_notify = 2131493263;
    public static final int ysf_message_item_form_notify_item_image = 2131493264;
    public static final int ysf_message_item_form_notify_item_input = 2131493265;
    public static final int ysf_message_item_form_notify_item_title = 2131493266;
    public static final int ysf_message_item_form_request = 2131493267;
    public static final int ysf_message_item_form_request_item_image = 2131493268;
    public static final int ysf_message_item_form_request_item_text = 2131493269;
    public static final int ysf_message_item_goods = 2131493270;
    public static final int ysf_message_item_goods_inner = 2131493271;
    public static final int ysf_message_item_logistic = 2131493272;
    public static final int ysf_message_item_logistic_item = 2131493273;
    public static final int ysf_message_item_mix = 2131493274;
    public static final int ysf_message_item_mix_reply = 2131493275;
    public static final int ysf_message_item_notification = 2131493276;
    public static final int ysf_message_item_order_detail = 2131493277;
    public static final int ysf_message_item_order_status = 2131493278;
    public static final int ysf_message_item_picture = 2131493279;
    public static final int ysf_message_item_product = 2131493280;
    public static final int ysf_message_item_refund = 2131493281;
    public static final int ysf_message_item_robot_evaluation = 2131493282;
    public static final int ysf_message_item_separator = 2131493283;
    public static final int ysf_message_item_text = 2131493284;
    public static final int ysf_message_item_thumb_progress_bar_text = 2131493285;
    public static final int ysf_message_item_unknown = 2131493286;
    public static final int ysf_message_item_video = 2131493287;
    public static final int ysf_message_item_withdrawal_notify = 2131493288;
    public static final int ysf_message_quick_entry_item = 2131493289;
    public static final int ysf_message_quick_entry_layout = 2131493290;
    /**
     * ysf_message_tv_mix_reply (2131493291) sorts after ysf_message_quick_entry_layout because 't'
     * follows 'q'. The ysf_msg_ names come next because message sorts below msg, 'e' against 's'.
     */
    public static final int ysf_message_tv_mix_reply = 2131493291;
    public static final int ysf_msg_holder_event_base = 2131493292;
    public static final int ysf_msg_item_radio_btn = 2131493293;
    public static final int ysf_msg_view_holder_recommend_product = 2131493294;
    public static final int ysf_new_message_tip_layout = 2131493295;
    public static final int ysf_photo_capture_item = 2131493296;
    public static final int ysf_pick_image_activity = 2131493297;
    public static final int ysf_picker_album_activity = 2131493298;
    public static final int ysf_picker_image_folder_activity = 2131493299;
    public static final int ysf_picker_image_preview_activity = 2131493300;
    public static final int ysf_picker_images_fragment = 2131493301;
    public static final int ysf_picker_photo_grid_item = 2131493302;
    public static final int ysf_picker_photofolder_item = 2131493303;
    public static final int ysf_popup_save_video = 2131493304;
    public static final int ysf_popup_video_msg_item = 2131493305;
    public static final int ysf_popup_window_bot_list = 2131493306;
    public static final int ysf_popup_window_bot_list_header = 2131493307;
    public static final int ysf_popup_window_card_detail = 2131493308;
    public static final int ysf_popup_window_card_detail_group = 2131493309;
    public static final int ysf_popup_window_card_detail_item = 2131493310;
    public static final int ysf_popup_window_form = 2131493311;
    public static final int ysf_preview_image_from_camera_activity = 2131493312;
    public static final int ysf_preview_image_layout_multi_touch = 2131493313;
    public static final int ysf_product_tags_item = 2131493314;
    public static final int ysf_progress_dialog = 2131493315;
    public static final int ysf_ptr_footer = 2131493316;
    public static final int ysf_ptr_header = 2131493317;
    public static final int ysf_screen_lock_layout = 2131493318;
    public static final int ysf_service_action_menu_item = 2131493319;
    public static final int ysf_service_action_menu_item_folded = 2131493320;
    /**
     * ysf_sticker_picker_view at 2131493321 sorts after ysf_service_action_menu_item_folded, since
     * 't' follows 'e', and before ysf_title_bar.
     */
    public static final int ysf_sticker_picker_view = 2131493321;
    public static final int ysf_title_bar = 2131493322;
    public static final int ysf_title_bar_center = 2131493323;
    public static final int ysf_url_image_preview_item = 2131493324;
    /**
     * The ysf_view_holder_ names run 2131493325 to 2131493331. ysf_viewholder_leave_msg_local
     * lands two places later at 2131493333, with ysf_view_video_start_icon between them, because
     * the underscore after view sorts below 'h'.
     */
    public static final int ysf_view_holder_bubble_node = 2131493325;
    public static final int ysf_view_holder_card = 2131493326;
    public static final int ysf_view_holder_faq_list = 2131493327;
    public static final int ysf_view_holder_leave_msg_field_menu = 2131493328;
    public static final int ysf_view_holder_leave_msg_info = 2131493329;
    public static final int ysf_view_holder_order_list_goods = 2131493330;
    public static final int ysf_view_holder_order_list_order_header = 2131493331;
    public static final int ysf_view_video_start_icon = 2131493332;
    public static final int ysf_viewholder_leave_msg_local = 2131493333;
    public static final int ysf_viewholder_worksheet_submit_success = 2131493334;
    public static final int ysf_watch_media_download_progress_layout = 2131493335;
    public static final int ysf_watch_pic_and_video_item = 2131493336;
    /**
     * ysf_watch_picture_activity (2131493337) precedes ysf_watch_video_activity because 'p' comes
     * before 'v', which leaves the latter as the final, largest id.
     */
    public static final int ysf_watch_picture_activity = 2131493337;
    /**
     * This is the largest value in the class. Integer.MAX_VALUE minus 2131493338 leaves 15990309,
     * so adding more than that to it overflows int and wraps to a negative number. The difference
     * between any two ids here fits in an int. The widest span is 2131493338 minus 2131492864,
     * which is 474.
     */
    public static final int ysf_watch_video_activity = 2131493338;

    static {
        // Assignments run once, in this order, when the class initializes. Each blank final above
        // must appear exactly once. A second assignment, or a missing one, is a compile error.
        // Every value here fits the ascending order of the constant fields around it.
        common_no_data_view = 2131492941;
        // The personalcenter assignments follow in value order, counting up from 2131493075. They
        // jump only where a constant owns the value, for example from 2131493088 to 2131493091
        // across the two constants.
        personalcenter_activity_about_us = 2131493075;
        personalcenter_activity_blood_glucose_alarm_record = 2131493076;
        personalcenter_activity_bs_alarm_voice_setting = 2131493077;
        personalcenter_activity_bs_param = 2131493078;
        personalcenter_activity_connect_sensor_fail = 2131493079;
        personalcenter_activity_data_edit = 2131493080;
        personalcenter_activity_data_sharing = 2131493081;
        personalcenter_activity_fill_personal_info = 2131493082;
        personalcenter_activity_life_events_new = 2131493083;
        personalcenter_activity_my_device = 2131493084;
        personalcenter_activity_my_report = 2131493085;
        personalcenter_activity_setting = 2131493086;
        personalcenter_activity_view_blood_glucose_data = 2131493087;
        personalcenter_activity_view_report = 2131493088;
        // The step from 2131493088 to 2131493091 skips the constants personalcenter_commom_title
        // and personalcenter_date_custom at 2131493089 and 2131493090.
        personalcenter_fragment_alarm_events = 2131493091;
        personalcenter_fragment_my = 2131493092;
        personalcenter_head_life_events_new = 2131493093;
        // The assignment before this one is 2131493093 and the next is 2131493098, because
        // constants hold 2131493094, 2131493095 and 2131493097.
        personalcenter_item_alarm_events = 2131493096;
        personalcenter_item_alarm_record_head = 2131493098;
        personalcenter_item_alarm_voice = 2131493099;
        personalcenter_item_common_tools = 2131493100;
        // 2131493104 and 2131493105 follow 2131493100 after skipping the constants at 2131493101
        // to 2131493103.
        personalcenter_item_life_events_new = 2131493104;
        personalcenter_item_lifeevent_pic = 2131493105;
        // The last five assignments take 2131493108 to 2131493112, after the constants at
        // 2131493106 and 2131493107. 2131493112 is the highest value set in this block.
        personalcenter_item_my_device = 2131493108;
        personalcenter_item_my_report = 2131493109;
        personalcenter_view_blood_glucose_item = 2131493110;
        personalcenter_view_fill_personal_info1 = 2131493111;
        // Each blank final holds the default 0 until its own assignment runs. Code reached during
        // this class's initialization before that point would read 0, which is not any id listed
        // here.
        personalcenter_view_fill_personal_info4 = 2131493112;
    }
}
