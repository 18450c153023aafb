/*
 * Maps each layout name to the int the platform uses to find that layout, so code can hand it to
 * calls such as setContentView or LayoutInflater.inflate. There are only constants here and no
 * behavior, and the private constructor keeps the class from being created. Values run from
 * 2131492864 to 2131493198 with no gaps, one per name, in name order. Each field is a static final
 * int set to a literal, so the compiler copies the number into any class that reads it. A changed
 * value therefore only reaches callers once they are compiled again.
 */
package com.obmevia.yoga;

/**
 * Marked final so no subclass can add or shadow constants; all members are static, so the class is
 * only ever used for its fields.
 */
public final class R$layout {
	/**
	 * Private so no instance can be made from outside; an instance would hold nothing anyway,
	 * since every field is static.
	 */
	private R$layout() {
		// Only runs the Object constructor; there is no other setup.
		super();
	}

	/**
	 * Lowest value in this class, and each later field is exactly one higher, so a field's value
	 * is 2131492864 plus its position counted from zero; for example, activity_main sits 70 places
	 * down and holds 2131492934.
	 */
	public static final int _xpopup_adapter_text = 2131492864;
	public static final int _xpopup_adapter_text_match = 2131492865;
	public static final int _xpopup_attach_impl_list = 2131492866;
	public static final int _xpopup_attach_popup_view = 2131492867;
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
	public static final int _xpopup_partshadow_popup_view = 2131492879;
	/**
	 * Last of the 17 names that start with an underscore (2131492864 to 2131492880); they sort
	 * ahead of the abc_ names because '_' has a lower character code than any lowercase letter.
	 */
	public static final int _xpopup_position_popup_view = 2131492880;
	/**
	 * The 28 abc_ names take 2131492881 to 2131492908; each is a separate value, so fields that
	 * look alike, such as abc_list_menu_item_layout and abc_popup_menu_item_layout, never resolve
	 * to the same layout.
	 */
	public static final int abc_action_bar_title_item = 2131492881;
	public static final int abc_action_bar_up_container = 2131492882;
	public static final int abc_action_menu_item_layout = 2131492883;
	public static final int abc_action_menu_layout = 2131492884;
	public static final int abc_action_mode_bar = 2131492885;
	public static final int abc_action_mode_close_item_material = 2131492886;
	public static final int abc_activity_chooser_view = 2131492887;
	public static final int abc_activity_chooser_view_list_item = 2131492888;
	public static final int abc_alert_dialog_button_bar_material = 2131492889;
	public static final int abc_alert_dialog_material = 2131492890;
	public static final int abc_alert_dialog_title_material = 2131492891;
	public static final int abc_cascading_menu_item_layout = 2131492892;
	public static final int abc_dialog_title_material = 2131492893;
	public static final int abc_expanded_menu_layout = 2131492894;
	public static final int abc_list_menu_item_checkbox = 2131492895;
	public static final int abc_list_menu_item_icon = 2131492896;
	public static final int abc_list_menu_item_layout = 2131492897;
	public static final int abc_list_menu_item_radio = 2131492898;
	public static final int abc_popup_menu_header_item_layout = 2131492899;
	public static final int abc_popup_menu_item_layout = 2131492900;
	public static final int abc_screen_content_include = 2131492901;
	public static final int abc_screen_simple = 2131492902;
	public static final int abc_screen_simple_overlay_action_mode = 2131492903;
	public static final int abc_screen_toolbar = 2131492904;
	public static final int abc_search_dropdown_item_icons_2line = 2131492905;
	public static final int abc_search_view = 2131492906;
	public static final int abc_select_dialog_material = 2131492907;
	public static final int abc_tooltip = 2131492908;
	/**
	 * The 61 activity_ names fill 2131492909 to 2131492969. Every value here is a plain int, so
	 * the compiler will not complain if one is passed where a mipmap, menu or string id is
	 * expected; only the number, not the field's name, reaches the platform.
	 */
	public static final int activity_account_manage = 2131492909;
	public static final int activity_admin = 2131492910;
	public static final int activity_admin_detail = 2131492911;
	public static final int activity_agent_web = 2131492912;
	public static final int activity_agreement_detail = 2131492913;
	public static final int activity_ai = 2131492914;
	public static final int activity_ai_action = 2131492915;
	public static final int activity_ai_video = 2131492916;
	public static final int activity_appoint_class = 2131492917;
	public static final int activity_bind_mobile = 2131492918;
	public static final int activity_book_details = 2131492919;
	public static final int activity_card_feed = 2131492920;
	public static final int activity_chart = 2131492921;
	public static final int activity_close_account = 2131492922;
	public static final int activity_close_account_code = 2131492923;
	public static final int activity_coach_details = 2131492924;
	public static final int activity_contain = 2131492925;
	public static final int activity_country_select = 2131492926;
	public static final int activity_custom_service = 2131492927;
	public static final int activity_endisable_service = 2131492928;
	public static final int activity_fragment = 2131492929;
	public static final int activity_income = 2131492930;
	public static final int activity_live_player = 2131492931;
	public static final int activity_live_result = 2131492932;
	public static final int activity_login = 2131492933;
	/**
	 * A worked case of values following name order: 2131492934 sits after activity_login
	 * (2131492933) and before activity_management_system (2131492935).
	 */
	public static final int activity_main = 2131492934;
	public static final int activity_management_system = 2131492935;
	public static final int activity_message = 2131492936;
	public static final int activity_my_course = 2131492937;
	public static final int activity_notify_manage = 2131492938;
	public static final int activity_personal_timetable = 2131492939;
	public static final int activity_publish = 2131492940;
	public static final int activity_recommend_card = 2131492941;
	public static final int activity_record = 2131492942;
	public static final int activity_replay = 2131492943;
	public static final int activity_report = 2131492944;
	public static final int activity_room_members = 2131492945;
	public static final int activity_room_select = 2131492946;
	public static final int activity_sales = 2131492947;
	public static final int activity_sales_data_detail = 2131492948;
	public static final int activity_sales_detail = 2131492949;
	public static final int activity_sales_poster = 2131492950;
	public static final int activity_search_course = 2131492951;
	public static final int activity_search_name = 2131492952;
	public static final int activity_seo_link = 2131492953;
	public static final int activity_setting = 2131492954;
	public static final int activity_setting_user_info = 2131492955;
	public static final int activity_sign_pass_result = 2131492956;
	public static final int activity_sign_result = 2131492957;
	/**
	 * Code that sets up a screen with this field gets whatever layout the platform holds under
	 * 2131492958; renaming the field while keeping the value still points at the same layout.
	 */
	public static final int activity_splash = 2131492958;
	public static final int activity_student = 2131492959;
	public static final int activity_test = 2131492960;
	public static final int activity_union_pass_card = 2131492961;
	public static final int activity_user_info = 2131492962;
	public static final int activity_venue_qr = 2131492963;
	public static final int activity_venue_select = 2131492964;
	public static final int activity_video_course = 2131492965;
	public static final int activity_vip_center = 2131492966;
	public static final int activity_wallet = 2131492967;
	public static final int activity_web = 2131492968;
	/**
	 * Last of the activity_ run at 2131492969; the value right after it, 2131492970, belongs to
	 * admin_detail_item1, so no number is left unused between groups.
	 */
	public static final int activity_wxentry = 2131492969;
	/**
	 * admin_detail_item1 and admin_detail_item2 are two fields with two values, 2131492970 and
	 * 2131492971; the trailing digit is part of the name, and a caller must pick the one it means.
	 */
	public static final int admin_detail_item1 = 2131492970;
	public static final int admin_detail_item2 = 2131492971;
	/**
	 * admin_item (2131492972) and admin_item1 (2131492973) are likewise distinct; in name order, a
	 * name comes just before the same name with a digit appended.
	 */
	public static final int admin_item = 2131492972;
	public static final int admin_item1 = 2131492973;
	public static final int agentweb_error_page = 2131492974;
	public static final int agreement_item = 2131492975;
	public static final int ai_discern_result = 2131492976;
	public static final int app_update_dialog_update = 2131492977;
	public static final int book_list_item = 2131492978;
	public static final int booking_fragment = 2131492979;
	public static final int card_user_item = 2131492980;
	public static final int close_account_dialog = 2131492981;
	public static final int coach_book_fragment = 2131492982;
	/**
	 * common_dialog_fragment (2131492983) and custom_dialog (2131492988) are five apart; the
	 * fields between them are common_item_selected, the two country_ names and
	 * custom_barcode_scanner.
	 */
	public static final int common_dialog_fragment = 2131492983;
	public static final int common_item_selected = 2131492984;
	public static final int country_hot_phone_code_item = 2131492985;
	public static final int country_phone_code_row_view = 2131492986;
	public static final int custom_barcode_scanner = 2131492987;
	public static final int custom_dialog = 2131492988;
	/**
	 * The four cv_ names hold 2131492989 to 2131492992; they sit between custom_dialog and the
	 * design_ names purely by spelling.
	 */
	public static final int cv_layout_calendar_view = 2131492989;
	public static final int cv_layout_vertical_calendar_view = 2131492990;
	public static final int cv_layout_vertical_month_view = 2131492991;
	public static final int cv_week_bar = 2131492992;
	/**
	 * The 15 design_ names run from 2131492993 to 2131493007, passing 2131493000 at
	 * design_navigation_item; the count stays continuous, with no value skipped.
	 */
	public static final int design_bottom_navigation_item = 2131492993;
	public static final int design_bottom_sheet_dialog = 2131492994;
	public static final int design_layout_snackbar = 2131492995;
	public static final int design_layout_snackbar_include = 2131492996;
	public static final int design_layout_tab_icon = 2131492997;
	public static final int design_layout_tab_text = 2131492998;
	public static final int design_menu_item_action_area = 2131492999;
	public static final int design_navigation_item = 2131493000;
	public static final int design_navigation_item_header = 2131493001;
	public static final int design_navigation_item_separator = 2131493002;
	public static final int design_navigation_item_subheader = 2131493003;
	public static final int design_navigation_menu = 2131493004;
	public static final int design_navigation_menu_item = 2131493005;
	public static final int design_text_input_end_icon = 2131493006;
	public static final int design_text_input_start_icon = 2131493007;
	/**
	 * The 13 dialog_ names span 2131493008 to 2131493020; dialog_share and dialog_select_share are
	 * separate layouts with separate values.
	 */
	public static final int dialog_buy_hint = 2131493008;
	public static final int dialog_buy_vip_tip = 2131493009;
	public static final int dialog_cancel = 2131493010;
	public static final int dialog_fragment_get_vip = 2131493011;
	public static final int dialog_fragment_pay_success = 2131493012;
	public static final int dialog_input_text = 2131493013;
	public static final int dialog_live_filter = 2131493014;
	public static final int dialog_open_card = 2131493015;
	public static final int dialog_read_agreement = 2131493016;
	public static final int dialog_select_card = 2131493017;
	public static final int dialog_select_share = 2131493018;
	public static final int dialog_share = 2131493019;
	public static final int dialog_user_agreement = 2131493020;
	public static final int discounts_buy_card_item = 2131493021;
	public static final int feed_dialog_fragment = 2131493022;
	/**
	 * The 12 fragment_ names take 2131493023 to 2131493034. A switch over layout ids needs
	 * compile-time constants for its case labels, which these fields are, so they can appear there
	 * directly.
	 */
	public static final int fragment_ai_image = 2131493023;
	public static final int fragment_detection = 2131493024;
	public static final int fragment_live = 2131493025;
	public static final int fragment_live_master = 2131493026;
	public static final int fragment_my = 2131493027;
	public static final int fragment_my_course = 2131493028;
	public static final int fragment_online_courses = 2131493029;
	public static final int fragment_private_manage = 2131493030;
	public static final int fragment_sales_data = 2131493031;
	public static final int fragment_schedule = 2131493032;
	public static final int fragment_week_timetable = 2131493033;
	public static final int fragment_work_envelope = 2131493034;
	public static final int history_card_item = 2131493035;
	public static final int img_item = 2131493036;
	public static final int include_pickerview_topbar = 2131493037;
	public static final int income_item = 2131493038;
	public static final int item_action = 2131493039;
	public static final int item_ai_action = 2131493040;
	public static final int item_card_selected = 2131493041;
	public static final int item_seo_link = 2131493042;
	public static final int item_student = 2131493043;
	public static final int item_student_card = 2131493044;
	public static final int layout_basepickerview = 2131493045;
	public static final int live_child_fragment = 2131493046;
	public static final int live_danmu_item = 2131493047;
	public static final int live_list_group_title = 2131493048;
	public static final int live_list_item = 2131493049;
	public static final int live_master_item = 2131493050;
	/**
	 * The 11 live_ names span 2131493046 to 2131493056; live_ranking_item and live_ranking_item1,
	 * like the two live_ranking_title fields, each have their own value.
	 */
	public static final int live_ranking_item = 2131493051;
	public static final int live_ranking_item1 = 2131493052;
	public static final int live_ranking_title = 2131493053;
	public static final int live_ranking_title1 = 2131493054;
	public static final int live_replay_item = 2131493055;
	public static final int live_week_view = 2131493056;
	/**
	 * loading_dialog (2131493057) is the last name before the m3_ run; the values carry no
	 * grouping of their own, so only the names tell one family from another.
	 */
	public static final int loading_dialog = 2131493057;
	/**
	 * The five m3_ names use 2131493058 to 2131493062; they come before main_tab_item because '3'
	 * has a lower character code than 'a'.
	 */
	public static final int m3_alert_dialog = 2131493058;
	public static final int m3_alert_dialog_actions = 2131493059;
	public static final int m3_alert_dialog_title = 2131493060;
	public static final int m3_auto_complete_simple_item = 2131493061;
	public static final int m3_side_sheet_dialog = 2131493062;
	public static final int main_tab_item = 2131493063;
	/**
	 * The 14 material_ names hold 2131493064 to 2131493077; the _land variant of
	 * material_clock_period_toggle is its own value, 2131493068, one above the plain one.
	 */
	public static final int material_chip_input_combo = 2131493064;
	public static final int material_clock_display = 2131493065;
	public static final int material_clock_display_divider = 2131493066;
	public static final int material_clock_period_toggle = 2131493067;
	public static final int material_clock_period_toggle_land = 2131493068;
	public static final int material_clockface_textview = 2131493069;
	public static final int material_clockface_view = 2131493070;
	public static final int material_radial_view_group = 2131493071;
	public static final int material_textinput_timepicker = 2131493072;
	public static final int material_time_chip = 2131493073;
	public static final int material_time_input = 2131493074;
	public static final int material_timepicker = 2131493075;
	public static final int material_timepicker_dialog = 2131493076;
	public static final int material_timepicker_textinput_display = 2131493077;
	public static final int membership_item = 2131493078;
	public static final int menu_badge = 2131493079;
	public static final int message_item = 2131493080;
	public static final int mine_common_item = 2131493081;
	public static final int mon_item = 2131493082;
	/**
	 * The 32 mtrl_ names run from 2131493083 to 2131493114; several end the same way as m3_ names,
	 * such as mtrl_alert_dialog and m3_alert_dialog, yet each keeps its own value.
	 */
	public static final int mtrl_alert_dialog = 2131493083;
	public static final int mtrl_alert_dialog_actions = 2131493084;
	public static final int mtrl_alert_dialog_title = 2131493085;
	public static final int mtrl_alert_select_dialog_item = 2131493086;
	public static final int mtrl_alert_select_dialog_multichoice = 2131493087;
	public static final int mtrl_alert_select_dialog_singlechoice = 2131493088;
	public static final int mtrl_auto_complete_simple_item = 2131493089;
	public static final int mtrl_calendar_day = 2131493090;
	public static final int mtrl_calendar_day_of_week = 2131493091;
	public static final int mtrl_calendar_days_of_week = 2131493092;
	public static final int mtrl_calendar_horizontal = 2131493093;
	public static final int mtrl_calendar_month = 2131493094;
	public static final int mtrl_calendar_month_labeled = 2131493095;
	public static final int mtrl_calendar_month_navigation = 2131493096;
	public static final int mtrl_calendar_months = 2131493097;
	public static final int mtrl_calendar_vertical = 2131493098;
	public static final int mtrl_calendar_year = 2131493099;
	public static final int mtrl_layout_snackbar = 2131493100;
	public static final int mtrl_layout_snackbar_include = 2131493101;
	public static final int mtrl_navigation_rail_item = 2131493102;
	public static final int mtrl_picker_actions = 2131493103;
	public static final int mtrl_picker_dialog = 2131493104;
	public static final int mtrl_picker_fullscreen = 2131493105;
	public static final int mtrl_picker_header_dialog = 2131493106;
	public static final int mtrl_picker_header_fullscreen = 2131493107;
	public static final int mtrl_picker_header_selection_text = 2131493108;
	public static final int mtrl_picker_header_title_text = 2131493109;
	public static final int mtrl_picker_header_toggle = 2131493110;
	public static final int mtrl_picker_text_input_date = 2131493111;
	public static final int mtrl_picker_text_input_date_range = 2131493112;
	public static final int mtrl_search_bar = 2131493113;
	public static final int mtrl_search_view = 2131493114;
	public static final int my_course_item = 2131493115;
	/**
	 * The six notification_ names use 2131493116 to 2131493121; notification_action_tombstone is
	 * one above notification_action and is a different layout.
	 */
	public static final int notification_action = 2131493116;
	public static final int notification_action_tombstone = 2131493117;
	public static final int notification_template_custom_big = 2131493118;
	public static final int notification_template_icon_group = 2131493119;
	public static final int notification_template_part_chronometer = 2131493120;
	public static final int notification_template_part_time = 2131493121;
	public static final int personal_book_fragment = 2131493122;
	public static final int personal_book_item = 2131493123;
	public static final int picker_birth = 2131493124;
	public static final int pickerview_options = 2131493125;
	public static final int pickerview_time = 2131493126;
	public static final int popup_day_selected = 2131493127;
	public static final int popup_input = 2131493128;
	public static final int popup_mon_selected = 2131493129;
	public static final int popupwindow_item_selected = 2131493130;
	/**
	 * The 22 ps_ names take 2131493131 to 2131493152; the four ps_item_grid_ entries are
	 * consecutive at 2131493142 to 2131493145, and the four ps_preview_ ones at 2131493146 to
	 * 2131493149.
	 */
	public static final int ps_activity_container = 2131493131;
	public static final int ps_album_folder_item = 2131493132;
	public static final int ps_alert_dialog = 2131493133;
	public static final int ps_bottom_nav_bar = 2131493134;
	public static final int ps_common_dialog = 2131493135;
	public static final int ps_complete_selected_layout = 2131493136;
	public static final int ps_custom_preview_image = 2131493137;
	public static final int ps_dialog_camera_selected = 2131493138;
	public static final int ps_empty = 2131493139;
	public static final int ps_fragment_preview = 2131493140;
	public static final int ps_fragment_selector = 2131493141;
	public static final int ps_item_grid_audio = 2131493142;
	public static final int ps_item_grid_camera = 2131493143;
	public static final int ps_item_grid_image = 2131493144;
	public static final int ps_item_grid_video = 2131493145;
	public static final int ps_preview_audio = 2131493146;
	public static final int ps_preview_gallery_item = 2131493147;
	public static final int ps_preview_image = 2131493148;
	public static final int ps_preview_video = 2131493149;
	public static final int ps_remind_dialog = 2131493150;
	public static final int ps_title_bar = 2131493151;
	public static final int ps_window_folder = 2131493152;
	/**
	 * From punch_card_item (2131493153), the run continues through record_item and the room_ names
	 * without a break; room_item_content comes before room_item_title by spelling.
	 */
	public static final int punch_card_item = 2131493153;
	public static final int recommend_card_item = 2131493154;
	public static final int record_item = 2131493155;
	public static final int room_item_content = 2131493156;
	public static final int room_item_title = 2131493157;
	public static final int room_members_item = 2131493158;
	/**
	 * The five sales_ names fill 2131493159 to 2131493163; sales_data_info_item comes just before
	 * sales_data_item because 'n' sorts before 't'.
	 */
	public static final int sales_card_item = 2131493159;
	public static final int sales_data_info_item = 2131493160;
	public static final int sales_data_item = 2131493161;
	public static final int sales_item = 2131493162;
	public static final int sales_poster_item = 2131493163;
	public static final int scan_activity = 2131493164;
	public static final int search_name_item = 2131493165;
	/**
	 * The three select_dialog_ names hold 2131493166 to 2131493168, one per variant, with no value
	 * shared.
	 */
	public static final int select_dialog_item_material = 2131493166;
	public static final int select_dialog_multichoice_material = 2131493167;
	public static final int select_dialog_singlechoice_material = 2131493168;
	public static final int select_filter_item = 2131493169;
	public static final int splash_screen_view = 2131493170;
	/**
	 * srl_classics_footer (2131493171) comes before srl_classics_header (2131493172) only because
	 * of spelling; code showing a header must use the second.
	 */
	public static final int srl_classics_footer = 2131493171;
	public static final int srl_classics_header = 2131493172;
	public static final int support_simple_spinner_dropdown_item = 2131493173;
	public static final int toolbar = 2131493174;
	/**
	 * The nine ucrop_ names occupy 2131493175 to 2131493183; ucrop_activity_photobox and
	 * ucrop_fragment_photobox are separate layouts, 2131493176 and 2131493179.
	 */
	public static final int ucrop_activity_multiple = 2131493175;
	public static final int ucrop_activity_photobox = 2131493176;
	public static final int ucrop_aspect_ratio = 2131493177;
	public static final int ucrop_controls = 2131493178;
	public static final int ucrop_fragment_photobox = 2131493179;
	public static final int ucrop_gallery_adapter_item = 2131493180;
	public static final int ucrop_layout_rotate_wheel = 2131493181;
	public static final int ucrop_layout_scale_wheel = 2131493182;
	public static final int ucrop_view = 2131493183;
	public static final int union_pass_item = 2131493184;
	public static final int union_user_item = 2131493185;
	public static final int venue_item = 2131493186;
	/**
	 * A class that inflates version_dialog receives the copied number 2131493187 when it is
	 * compiled, not a live reference to this field.
	 */
	public static final int version_dialog = 2131493187;
	public static final int vip_center_item = 2131493188;
	public static final int vip_top_view = 2131493189;
	public static final int vip_user_item = 2131493190;
	public static final int wallet_detail_item = 2131493191;
	public static final int wallet_item = 2131493192;
	public static final int week_date_view = 2131493193;
	public static final int work_envelope_item = 2131493194;
	public static final int wx_pay_result_layout = 2131493195;
	/**
	 * xpopup_video_bug (2131493196) has no leading underscore, so it sorts near the end rather
	 * than with the 17 _xpopup names at the top.
	 */
	public static final int xpopup_video_bug = 2131493196;
	public static final int zxing_barcode_scanner = 2131493197;
	/**
	 * Highest value in this class: 2131493198, which is 334 above the first, so there are 335
	 * layout names in all.
	 */
	public static final int zxing_capture = 2131493198;
}
