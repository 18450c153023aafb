/*
 * Gives each string resource name a fixed int identifier, one public static final int per name, so
 * that callers can pass a checked symbolic constant to Android calls that take a string resource
 * ID instead of writing a bare number. The class holds no state and runs no logic. Its private
 * constructor blocks instances, and each member is a compile-time constant that Java copies into
 * any class that reads it. Values start at 2131886080 and each field is exactly one above the
 * field before it, ending at 2131887359 after 1280 fields. Fields are ordered by name in plain
 * character-code order, and that name order is also the numeric order.
 */
package com.obmevia.yoga;

/**
 * Final and made only of static constants, so it cannot be subclassed and has nothing to
 * instantiate; code reads its values as R$string.name. Each field is a constant expression of type
 * int, so any of them can be used as a case label in a switch statement or as an annotation
 * argument, which a non-constant static field cannot.
 */
public final class R$string {
  /**
   * Private and empty so that no code outside the class can create an instance. An instance would
   * carry nothing, because every field is static.
   */
  private R$string() {
  }

  /**
   * First and lowest value in the table. Each later field equals this value plus its zero-based
   * position. For example, app_name sits 197 places down and holds 2131886080 + 197 = 2131886277.
   * In hexadecimal this value is 0x7F120000 and the last one, 2131887359, is 0x7F1204FF, so only
   * the low sixteen bits change across the class and they count positions 0 through 1279. I_know
   * and i_know differ only in letter case, yet they are separate constants: 2131886080 here and
   * 2131886695 further down.
   */
  public static final int I_know = 2131886080;

  /**
   * Like each field here, N_A is a static final int with a literal initializer, which Java treats
   * as a compile-time constant. A class that reads N_A gets the number 2131886081 copied into it
   * when that class is compiled. If the value here ever differs from what a caller was compiled
   * against, the caller keeps using the older number until it is compiled again.
   */
  public static final int N_A = 2131886081;

  /**
   * Begins the six TrackType_ constants, 2131886082 through 2131886087. Inside the group the order
   * follows the suffix alphabetically: audio, metadata, subtitle, timedtext, unknown, video. It
   * does not follow any numbering a caller may give to track kinds, so code that maps a track kind
   * to one of these must use an explicit switch or table. Adding an offset to TrackType_audio
   * would give the wrong constant. Because every value in the class is distinct, these ints can
   * also serve as keys in a map without collisions.
   */
  public static final int TrackType_audio = 2131886082;

  public static final int TrackType_metadata = 2131886083;

  public static final int TrackType_subtitle = 2131886084;

  public static final int TrackType_timedtext = 2131886085;

  public static final int TrackType_unknown = 2131886086;

  public static final int TrackType_video = 2131886087;

  /**
   * Begins the sixteen VideoView_ constants, 2131886088 through 2131886103. They fall into four
   * runs: six aspect-ratio names (ar_), three error names, four player names and three render
   * names. Digits sort before letters, so ar_16_9 and ar_4_3 come before ar_aspect_*. The
   * character '1' sorts before '4', which puts 16_9 first even though 16 is the larger number.
   */
  public static final int VideoView_ar_16_9_fit_parent = 2131886088;

  public static final int VideoView_ar_4_3_fit_parent = 2131886089;

  /**
   * aspect_fill_parent (2131886090) comes before aspect_fit_parent (2131886091) because after the
   * shared "fi" the letter 'l' (108) is lower than 't' (116). The trailing words have no effect on
   * the order.
   */
  public static final int VideoView_ar_aspect_fill_parent = 2131886090;

  public static final int VideoView_ar_aspect_fit_parent = 2131886091;

  public static final int VideoView_ar_aspect_wrap_content = 2131886092;

  public static final int VideoView_ar_match_parent = 2131886093;

  /**
   * The three VideoView_error_ names run 2131886094 to 2131886096, with button first because 'b'
   * precedes 't' in text_*. Of the two text_ names, invalid_progressive_playback precedes unknown
   * alphabetically.
   */
  public static final int VideoView_error_button = 2131886094;

  public static final int VideoView_error_text_invalid_progressive_playback = 2131886095;

  public static final int VideoView_error_text_unknown = 2131886096;

  /**
   * In the player run, AndroidMediaPlayer, IjkExoMediaPlayer and IjkMediaPlayer (2131886097 to
   * 2131886099) all come before none (2131886100). Uppercase letters have lower character codes
   * than lowercase ones, so these names sort first. IjkExo precedes IjkMedia because 'E' comes
   * before 'M'.
   */
  public static final int VideoView_player_AndroidMediaPlayer = 2131886097;

  public static final int VideoView_player_IjkExoMediaPlayer = 2131886098;

  public static final int VideoView_player_IjkMediaPlayer = 2131886099;

  public static final int VideoView_player_none = 2131886100;

  /**
   * The three render names, none, surface_view and texture_view, take 2131886101 to 2131886103.
   * They are the last of the 24 names that start with an uppercase letter.
   */
  public static final int VideoView_render_none = 2131886101;

  public static final int VideoView_render_surface_view = 2131886102;

  public static final int VideoView_render_texture_view = 2131886103;

  /**
   * First lowercase name, at 2131886104. That is exactly 24 above the first value because the 24
   * uppercase-initial names take positions 0 through 23: I_know, N_A, six TrackType_ and sixteen
   * VideoView_. a_cache sorts ahead of abc_ because '_' (95) is lower than 'b' (98).
   */
  public static final int a_cache = 2131886104;

  /**
   * Begins 27 contiguous abc_ constants, 2131886105 through 2131886131. No other name falls
   * between abc_ and account_ in the sort, so abc_toolbar_collapse_description (2131886131) is
   * followed directly by account_manage (2131886132).
   */
  public static final int abc_action_bar_home_description = 2131886105;

  public static final int abc_action_bar_up_description = 2131886106;

  public static final int abc_action_menu_overflow_description = 2131886107;

  public static final int abc_action_mode_done = 2131886108;

  public static final int abc_activity_chooser_view_see_all = 2131886109;

  public static final int abc_activitychooserview_choose_application = 2131886110;

  public static final int abc_capital_off = 2131886111;

  public static final int abc_capital_on = 2131886112;

  /**
   * Begins nine abc_menu_*_shortcut_label names, 2131886113 to 2131886121, with suffixes in
   * alphabetical order: alt, ctrl, delete, enter, function, meta, shift, space, sym.
   * abc_prepend_shortcut_label follows at 2131886122 because "prepend" sorts after "menu".
   */
  public static final int abc_menu_alt_shortcut_label = 2131886113;

  public static final int abc_menu_ctrl_shortcut_label = 2131886114;

  public static final int abc_menu_delete_shortcut_label = 2131886115;

  public static final int abc_menu_enter_shortcut_label = 2131886116;

  public static final int abc_menu_function_shortcut_label = 2131886117;

  public static final int abc_menu_meta_shortcut_label = 2131886118;

  public static final int abc_menu_shift_shortcut_label = 2131886119;

  public static final int abc_menu_space_shortcut_label = 2131886120;

  public static final int abc_menu_sym_shortcut_label = 2131886121;

  public static final int abc_prepend_shortcut_label = 2131886122;

  public static final int abc_search_hint = 2131886123;

  /**
   * The five abc_searchview_description_* names (clear, query, search, submit, voice) hold
   * 2131886124 to 2131886128. They sort after abc_search_hint (2131886123) because after the
   * shared "abc_search" the '_' (95) is lower than 'v' (118).
   */
  public static final int abc_searchview_description_clear = 2131886124;

  public static final int abc_searchview_description_query = 2131886125;

  public static final int abc_searchview_description_search = 2131886126;

  public static final int abc_searchview_description_submit = 2131886127;

  public static final int abc_searchview_description_voice = 2131886128;

  public static final int abc_shareactionprovider_share_with = 2131886129;

  public static final int abc_shareactionprovider_share_with_application = 2131886130;

  public static final int abc_toolbar_collapse_description = 2131886131;

  public static final int account_manage = 2131886132;

  public static final int action_points = 2131886133;

  public static final int action_title = 2131886134;

  public static final int activated = 2131886135;

  public static final int add = 2131886136;

  public static final int admin_system = 2131886137;

  /**
   * The admin_title names are ordered as text, not by number. admin_title1 is 2131886138 and
   * admin_title10 through admin_title15 follow at 2131886139 to 2131886144. Only then come
   * admin_title2 at 2131886145 (seven above admin_title1) through admin_title9 at 2131886152. Code
   * that builds the Nth title must map N to the right constant explicitly, since admin_title1 + (N
   * - 1) gives the wrong field once N passes 1.
   */
  public static final int admin_title1 = 2131886138;

  public static final int admin_title10 = 2131886139;

  public static final int admin_title11 = 2131886140;

  public static final int admin_title12 = 2131886141;

  public static final int admin_title13 = 2131886142;

  public static final int admin_title14 = 2131886143;

  public static final int admin_title15 = 2131886144;

  public static final int admin_title2 = 2131886145;

  public static final int admin_title3 = 2131886146;

  public static final int admin_title4 = 2131886147;

  public static final int admin_title5 = 2131886148;

  public static final int admin_title6 = 2131886149;

  public static final int admin_title7 = 2131886150;

  public static final int admin_title8 = 2131886151;

  public static final int admin_title9 = 2131886152;

  /**
   * affirm (2131886153) precedes affirm_appoint_hint because a name that is a prefix of another
   * always sorts first. affirm_appoint_hint (2131886154) and affirm_appoint_hint1 (2131886155)
   * come before affirm_appointment (2131886156) because '_' is lower than 'm'. The five affirm
   * names end with affirm_booked at 2131886157.
   */
  public static final int affirm = 2131886153;

  public static final int affirm_appoint_hint = 2131886154;

  public static final int affirm_appoint_hint1 = 2131886155;

  public static final int affirm_appointment = 2131886156;

  public static final int affirm_booked = 2131886157;

  /**
   * Begins 37 agc_ constants, 2131886158 through 2131886194. This field's suffix is 64 hexadecimal
   * characters long. Because the suffixes compare as plain characters, those starting with the
   * digits 0 to 9 come before those starting with A to F. The suffix alone tells the names apart,
   * so each must be referenced by its full name exactly as written.
   */
  public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886158;

  public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886159;

  public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886160;

  public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131886161;

  public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886162;

  public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886163;

  public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886164;

  public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886165;

  public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886166;

  public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886167;

  public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886168;

  public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886169;

  public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886170;

  public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886171;

  public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886172;

  public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886173;

  public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886174;

  public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886175;

  public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886176;

  public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886177;

  public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131886178;

  public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886179;

  public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886180;

  public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886181;

  public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131886182;

  public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886183;

  public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886184;

  public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886185;

  public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131886186;

  public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131886187;

  public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886188;

  public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131886189;

  public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886190;

  public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886191;

  public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131886192;

  public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886193;

  public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131886194;

  /**
   * Begins 35 agc_plugin_ constants, 2131886195 through 2131886229. They come after every agc_
   * name because after "agc_" the next character is 'p' here but a digit or an uppercase A to F
   * there, and both of those sort lower than 'p'. The two suffix sets are not the same. Four agc_
   * suffixes have no agc_plugin_ twin, and two agc_plugin_ suffixes have no agc_ twin. An
   * agc_plugin_ name therefore cannot always be formed by inserting "plugin_" into an agc_ name.
   */
  public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886195;

  public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886196;

  public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886197;

  public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131886198;

  public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886199;

  public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886200;

  public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886201;

  public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886202;

  public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886203;

  public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886204;

  public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886205;

  public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886206;

  public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886207;

  public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886208;

  public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886209;

  public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886210;

  public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886211;

  public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886212;

  public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886213;

  public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886214;

  public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131886215;

  public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886216;

  public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886217;

  public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886218;

  public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131886219;

  public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886220;

  public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886221;

  public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886222;

  public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131886223;

  public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886224;

  public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131886225;

  public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886226;

  public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886227;

  public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131886228;

  public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886229;

  /**
   * Begins 27 agentweb_ constants, 2131886230 through 2131886256. They follow the agc_plugin_
   * names because after "ag" the letter 'e' sorts above 'c'.
   */
  public static final int agentweb_camera = 2131886230;

  public static final int agentweb_cancel = 2131886231;

  public static final int agentweb_click_open = 2131886232;

  public static final int agentweb_coming_soon_download = 2131886233;

  public static final int agentweb_continue = 2131886234;

  public static final int agentweb_current_downloaded_length = 2131886235;

  public static final int agentweb_current_downloading_progress = 2131886236;

  public static final int agentweb_default_page_error = 2131886237;

  public static final int agentweb_download = 2131886238;

  public static final int agentweb_download_fail = 2131886239;

  public static final int agentweb_download_task_has_been_exist = 2131886240;

  public static final int agentweb_file_chooser = 2131886241;

  public static final int agentweb_file_download = 2131886242;

  public static final int agentweb_honeycomblow = 2131886243;

  public static final int agentweb_leave = 2131886244;

  public static final int agentweb_leave_app_and_go_other_page = 2131886245;

  public static final int agentweb_loading = 2131886246;

  public static final int agentweb_max_file_length_limit = 2131886247;

  /**
   * agentweb_message_show_continue (2131886248) is followed by five agentweb_message_show_ssl_*
   * names, 2131886249 to 2131886253, in suffix order: error, expired, hostname_mismatch,
   * not_yet_valid, untrusted. Code that picks one of these from a condition needs its own switch,
   * because the numeric order is alphabetical and carries no other meaning.
   */
  public static final int agentweb_message_show_continue = 2131886248;

  public static final int agentweb_message_show_ssl_error = 2131886249;

  public static final int agentweb_message_show_ssl_expired = 2131886250;

  public static final int agentweb_message_show_ssl_hostname_mismatch = 2131886251;

  public static final int agentweb_message_show_ssl_not_yet_valid = 2131886252;

  public static final int agentweb_message_show_ssl_untrusted = 2131886253;

  public static final int agentweb_tips = 2131886254;

  public static final int agentweb_title_ssl_error = 2131886255;

  public static final int agentweb_trickter = 2131886256;

  public static final int agree = 2131886257;

  public static final int agreement_and_privacy_policy = 2131886258;

  public static final int agreement_empty = 2131886259;

  public static final int agreement_hint1 = 2131886260;

  public static final int agreement_hint2 = 2131886261;

  /**
   * Begins ten ai_ names, 2131886262 through 2131886271. The pairs
   * ai_action_number/ai_action_number1, ai_instructions/ai_instructions_content and
   * ai_motion_yoga/ai_motion_yoga_hint each sit next to each other because the shorter name is a
   * prefix of the longer one.
   */
  public static final int ai_action_number = 2131886262;

  public static final int ai_action_number1 = 2131886263;

  public static final int ai_finish_hint = 2131886264;

  public static final int ai_grade = 2131886265;

  public static final int ai_instructions = 2131886266;

  public static final int ai_instructions_content = 2131886267;

  public static final int ai_level_hint = 2131886268;

  public static final int ai_motion_yoga = 2131886269;

  public static final int ai_motion_yoga_hint = 2131886270;

  public static final int ai_start_hint = 2131886271;

  public static final int album = 2131886272;

  public static final int alliance_center = 2131886273;

  public static final int already_booked = 2131886274;

  public static final int and = 2131886275;

  public static final int androidx_startup = 2131886276;

  /**
   * Sits at position 197, since 2131886277 - 2131886080 = 197. Each field here is a plain int, so
   * the compiler accepts any of them wherever an int is expected, including where some other kind
   * of resource ID or an ordinary count belongs. A wrong choice is not caught until the app runs.
   * On Android, Resources.getString with an ID that names no string resource throws
   * Resources.NotFoundException.
   */
  public static final int app_name = 2131886277;

  public static final int app_qa = 2131886278;

  /**
   * Begins twelve app_update_ names, 2131886279 through 2131886290. They sit between app_qa
   * (2131886278) and app_version (2131886291) because 'q' < 'u' < 'v' at the fifth character.
   */
  public static final int app_update_background_downloading = 2131886279;

  public static final int app_update_click_hint = 2131886280;

  public static final int app_update_continue_downloading = 2131886281;

  public static final int app_update_dialog_new = 2131886282;

  public static final int app_update_dialog_new_size = 2131886283;

  public static final int app_update_download_completed = 2131886284;

  public static final int app_update_download_error = 2131886285;

  public static final int app_update_latest_version = 2131886286;

  public static final int app_update_start_download = 2131886287;

  public static final int app_update_start_download_hint = 2131886288;

  public static final int app_update_start_downloading = 2131886289;

  public static final int app_update_update = 2131886290;

  public static final int app_version = 2131886291;

  public static final int apparatus_card = 2131886292;

  public static final int appbar_scrolling_view_behavior = 2131886293;

  public static final int appoint_hint = 2131886294;

  public static final int appointment = 2131886295;

  public static final int appointment_time_hint = 2131886296;

  public static final int appointment_time_hint1 = 2131886297;

  public static final int appointment_time_hint2 = 2131886298;

  public static final int at_once_appointment = 2131886299;

  public static final int balance = 2131886300;

  public static final int banner_adapter_null_error = 2131886301;

  public static final int bar_string_placeholder = 2131886302;

  public static final int begin = 2131886303;

  public static final int bind_account_hint = 2131886304;

  public static final int bind_fail_hint1 = 2131886305;

  public static final int bind_fail_hint2 = 2131886306;

  public static final int binding_success = 2131886307;

  public static final int bio = 2131886308;

  public static final int birth = 2131886309;

  public static final int bit_rate = 2131886310;

  public static final int book_failed = 2131886311;

  public static final int book_successfully = 2131886312;

  public static final int book_time = 2131886313;

  public static final int bottom_sheet_behavior = 2131886314;

  public static final int bottomsheet_action_collapse = 2131886315;

  public static final int bottomsheet_action_expand = 2131886316;

  public static final int bottomsheet_action_expand_halfway = 2131886317;

  public static final int bottomsheet_drag_handle_clicked = 2131886318;

  public static final int bottomsheet_drag_handle_content_description = 2131886319;

  public static final int brand_title1 = 2131886320;

  public static final int brand_title2 = 2131886321;

  public static final int brand_title3 = 2131886322;

  public static final int brand_title4 = 2131886323;

  public static final int buy = 2131886324;

  /**
   * buy (2131886324) is followed by buy_cancel_renewal_hint, buy_card_agreement and
   * buy_card_agreement1. Among the suffixes, "cancel" precedes "card" because 'n' is lower than
   * 'r' at the third letter.
   */
  public static final int buy_cancel_renewal_hint = 2131886325;

  public static final int buy_card_agreement = 2131886326;

  public static final int buy_card_agreement1 = 2131886327;

  public static final int buy_hint = 2131886328;

  public static final int buy_now = 2131886329;

  public static final int buy_now_hint = 2131886330;

  public static final int buy_succeeded = 2131886331;

  public static final int camera = 2131886332;

  /**
   * Sits at position 253 (2131886333 - 2131886080). It heads eleven cancel names that run to
   * cancel_subscription at 2131886343, and the bare name comes first because it is a prefix of all
   * the others.
   */
  public static final int cancel = 2131886333;

  public static final int cancel_appoint_hint = 2131886334;

  public static final int cancel_booked = 2131886335;

  public static final int cancel_course = 2131886336;

  public static final int cancel_hint = 2131886337;

  public static final int cancel_personal_training_hint = 2131886338;

  public static final int cancel_queue_hint = 2131886339;

  public static final int cancel_queuing = 2131886340;

  public static final int cancel_reason = 2131886341;

  public static final int cancel_renewal_hint = 2131886342;

  public static final int cancel_subscription = 2131886343;

  public static final int card_agreement = 2131886344;

  public static final int card_feed_num = 2131886345;

  public static final int card_feed_num1 = 2131886346;

  public static final int card_feed_times = 2131886347;

  public static final int change_city_hint = 2131886348;

  public static final int change_city_hint1 = 2131886349;

  public static final int change_name = 2131886350;

  public static final int change_of_success = 2131886351;

  public static final int character_counter_content_description = 2131886352;

  public static final int character_counter_overflowed_content_description = 2131886353;

  public static final int character_counter_pattern = 2131886354;

  public static final int class_book = 2131886355;

  public static final int class_number = 2131886356;

  public static final int class_records = 2131886357;

  public static final int class_records_time = 2131886358;

  /**
   * class_type1 through class_type6 hold 2131886359 to 2131886364. With single digits only, the
   * text order matches the numeric order here, so class_type1 + (n - 1) gives class_typeN for n
   * from 1 to 6. That stops holding for any suffix of two or more digits, as the admin_title names
   * show.
   */
  public static final int class_type1 = 2131886359;

  public static final int class_type2 = 2131886360;

  public static final int class_type3 = 2131886361;

  public static final int class_type4 = 2131886362;

  public static final int class_type5 = 2131886363;

  public static final int class_type6 = 2131886364;

  public static final int class_vip_free_watch = 2131886365;

  public static final int clear = 2131886366;

  public static final int clear_cache = 2131886367;

  public static final int clear_cache_hint = 2131886368;

  public static final int clear_hint = 2131886369;

  public static final int clear_text_end_icon_content_description = 2131886370;

  public static final int clip_email_tip = 2131886371;

  public static final int clock_in_success = 2131886372;

  public static final int clock_week_day = 2131886373;

  public static final int close = 2131886374;

  /**
   * Begins eleven close_account names, 2131886375 through 2131886385. The order is close_account,
   * then agreement, confirm, confirm1, hint through hint5, and success. The numbered hints are
   * consecutive from 2131886379 to 2131886384.
   */
  public static final int close_account = 2131886375;

  public static final int close_account_agreement = 2131886376;

  public static final int close_account_confirm = 2131886377;

  public static final int close_account_confirm1 = 2131886378;

  public static final int close_account_hint = 2131886379;

  public static final int close_account_hint1 = 2131886380;

  public static final int close_account_hint2 = 2131886381;

  public static final int close_account_hint3 = 2131886382;

  public static final int close_account_hint4 = 2131886383;

  public static final int close_account_hint5 = 2131886384;

  public static final int close_account_success = 2131886385;

  public static final int cm = 2131886386;

  public static final int code_error_hint = 2131886387;

  public static final int code_sign = 2131886388;

  public static final int common_functions = 2131886389;

  public static final int complete = 2131886390;

  /**
   * Sits at position 311 (2131886391 - 2131886080). Its value is unrelated to confirm_buy
   * (2131886392) except that the two names sort next to each other. Any relation between two
   * fields lies only in their names, not in their numbers.
   */
  public static final int confirm = 2131886391;

  public static final int confirm_buy = 2131886392;

  public static final int contact_us = 2131886393;

  public static final int continue_learn = 2131886394;

  public static final int continuous_days = 2131886395;

  public static final int convenient_card = 2131886396;

  public static final int copy_success = 2131886397;

  /**
   * Begins 206 country_ constants, 2131886398 through 2131886603. That is 205 names with
   * two-letter suffixes in alphabetical order, plus country_select. Because country_select sorts
   * among them, a loop over the numeric range from country_ad to country_zw would also hit that
   * non-code entry. Any mapping from a code string to a constant needs an explicit table.
   */
  public static final int country_ad = 2131886398;

  public static final int country_ae = 2131886399;

  public static final int country_af = 2131886400;

  public static final int country_al = 2131886401;

  public static final int country_am = 2131886402;

  public static final int country_ao = 2131886403;

  public static final int country_aq = 2131886404;

  public static final int country_ar = 2131886405;

  public static final int country_at = 2131886406;

  public static final int country_au = 2131886407;

  public static final int country_aw = 2131886408;

  public static final int country_az = 2131886409;

  public static final int country_ba = 2131886410;

  public static final int country_bd = 2131886411;

  public static final int country_be = 2131886412;

  public static final int country_bf = 2131886413;

  public static final int country_bg = 2131886414;

  public static final int country_bh = 2131886415;

  public static final int country_bi = 2131886416;

  public static final int country_bj = 2131886417;

  public static final int country_bl = 2131886418;

  public static final int country_bn = 2131886419;

  public static final int country_bo = 2131886420;

  public static final int country_br = 2131886421;

  public static final int country_bt = 2131886422;

  public static final int country_bw = 2131886423;

  public static final int country_by = 2131886424;

  public static final int country_bz = 2131886425;

  public static final int country_ca = 2131886426;

  public static final int country_cc = 2131886427;

  public static final int country_cd = 2131886428;

  public static final int country_cf = 2131886429;

  public static final int country_cg = 2131886430;

  public static final int country_ch = 2131886431;

  public static final int country_ci = 2131886432;

  public static final int country_ck = 2131886433;

  public static final int country_cl = 2131886434;

  public static final int country_cm = 2131886435;

  /**
   * A worked position inside the country run: 2131886436 - 2131886398 = 38, so country_cn is the
   * 39th country_ constant counted from country_ad.
   */
  public static final int country_cn = 2131886436;

  public static final int country_co = 2131886437;

  public static final int country_cr = 2131886438;

  public static final int country_cu = 2131886439;

  public static final int country_cv = 2131886440;

  public static final int country_cx = 2131886441;

  public static final int country_cy = 2131886442;

  public static final int country_cz = 2131886443;

  public static final int country_de = 2131886444;

  public static final int country_dj = 2131886445;

  public static final int country_dk = 2131886446;

  public static final int country_dz = 2131886447;

  public static final int country_ec = 2131886448;

  public static final int country_ee = 2131886449;

  public static final int country_eg = 2131886450;

  public static final int country_er = 2131886451;

  public static final int country_es = 2131886452;

  public static final int country_et = 2131886453;

  public static final int country_fi = 2131886454;

  public static final int country_fj = 2131886455;

  public static final int country_fk = 2131886456;

  public static final int country_fm = 2131886457;

  public static final int country_fo = 2131886458;

  public static final int country_fr = 2131886459;

  public static final int country_ga = 2131886460;

  public static final int country_gb = 2131886461;

  public static final int country_ge = 2131886462;

  public static final int country_gh = 2131886463;

  public static final int country_gi = 2131886464;

  public static final int country_gl = 2131886465;

  public static final int country_gm = 2131886466;

  public static final int country_gn = 2131886467;

  public static final int country_gq = 2131886468;

  public static final int country_gr = 2131886469;

  public static final int country_gt = 2131886470;

  public static final int country_gw = 2131886471;

  public static final int country_gy = 2131886472;

  public static final int country_hk = 2131886473;

  public static final int country_hn = 2131886474;

  public static final int country_hr = 2131886475;

  public static final int country_ht = 2131886476;

  public static final int country_hu = 2131886477;

  public static final int country_id = 2131886478;

  public static final int country_ie = 2131886479;

  public static final int country_il = 2131886480;

  public static final int country_im = 2131886481;

  public static final int country_in = 2131886482;

  public static final int country_iq = 2131886483;

  public static final int country_ir = 2131886484;

  public static final int country_it = 2131886485;

  public static final int country_jo = 2131886486;

  public static final int country_jp = 2131886487;

  public static final int country_ke = 2131886488;

  public static final int country_kg = 2131886489;

  public static final int country_kh = 2131886490;

  public static final int country_ki = 2131886491;

  public static final int country_km = 2131886492;

  public static final int country_kp = 2131886493;

  public static final int country_kr = 2131886494;

  public static final int country_kw = 2131886495;

  public static final int country_kz = 2131886496;

  public static final int country_la = 2131886497;

  public static final int country_lb = 2131886498;

  public static final int country_li = 2131886499;

  public static final int country_lk = 2131886500;

  public static final int country_lr = 2131886501;

  public static final int country_ls = 2131886502;

  public static final int country_lt = 2131886503;

  public static final int country_lu = 2131886504;

  public static final int country_lv = 2131886505;

  public static final int country_ly = 2131886506;

  public static final int country_ma = 2131886507;

  public static final int country_mc = 2131886508;

  public static final int country_md = 2131886509;

  public static final int country_me = 2131886510;

  public static final int country_mg = 2131886511;

  public static final int country_mh = 2131886512;

  public static final int country_mk = 2131886513;

  public static final int country_ml = 2131886514;

  public static final int country_mm = 2131886515;

  public static final int country_mn = 2131886516;

  public static final int country_mo = 2131886517;

  public static final int country_mr = 2131886518;

  public static final int country_mt = 2131886519;

  public static final int country_mu = 2131886520;

  public static final int country_mv = 2131886521;

  public static final int country_mw = 2131886522;

  public static final int country_mx = 2131886523;

  public static final int country_my = 2131886524;

  public static final int country_mz = 2131886525;

  public static final int country_na = 2131886526;

  public static final int country_nc = 2131886527;

  public static final int country_ne = 2131886528;

  public static final int country_ng = 2131886529;

  public static final int country_ni = 2131886530;

  public static final int country_nl = 2131886531;

  public static final int country_no = 2131886532;

  public static final int country_np = 2131886533;

  public static final int country_nr = 2131886534;

  public static final int country_nu = 2131886535;

  public static final int country_nz = 2131886536;

  public static final int country_om = 2131886537;

  public static final int country_pa = 2131886538;

  public static final int country_pe = 2131886539;

  public static final int country_pf = 2131886540;

  public static final int country_pg = 2131886541;

  public static final int country_ph = 2131886542;

  public static final int country_pk = 2131886543;

  public static final int country_pl = 2131886544;

  public static final int country_pm = 2131886545;

  public static final int country_pn = 2131886546;

  public static final int country_pr = 2131886547;

  public static final int country_pt = 2131886548;

  public static final int country_pw = 2131886549;

  public static final int country_py = 2131886550;

  public static final int country_qa = 2131886551;

  public static final int country_ro = 2131886552;

  public static final int country_rs = 2131886553;

  public static final int country_ru = 2131886554;

  public static final int country_rw = 2131886555;

  public static final int country_sa = 2131886556;

  public static final int country_sb = 2131886557;

  public static final int country_sc = 2131886558;

  public static final int country_sd = 2131886559;

  public static final int country_se = 2131886560;

  /**
   * Falls inside the two-letter country names at 2131886561, between country_se (2131886560) and
   * country_sg (2131886562). It lands there because "se" is a prefix of "select", and "sel" then
   * sorts below "sg".
   */
  public static final int country_select = 2131886561;

  public static final int country_sg = 2131886562;

  public static final int country_sh = 2131886563;

  public static final int country_si = 2131886564;

  public static final int country_sk = 2131886565;

  public static final int country_sl = 2131886566;

  public static final int country_sm = 2131886567;

  public static final int country_sn = 2131886568;

  public static final int country_so = 2131886569;

  public static final int country_sr = 2131886570;

  public static final int country_st = 2131886571;

  public static final int country_sv = 2131886572;

  public static final int country_sy = 2131886573;

  public static final int country_sz = 2131886574;

  public static final int country_td = 2131886575;

  public static final int country_tg = 2131886576;

  public static final int country_th = 2131886577;

  public static final int country_tj = 2131886578;

  public static final int country_tk = 2131886579;

  public static final int country_tl = 2131886580;

  public static final int country_tm = 2131886581;

  public static final int country_tn = 2131886582;

  public static final int country_to = 2131886583;

  public static final int country_tr = 2131886584;

  public static final int country_tv = 2131886585;

  public static final int country_tw = 2131886586;

  public static final int country_tz = 2131886587;

  public static final int country_ua = 2131886588;

  public static final int country_ug = 2131886589;

  public static final int country_us = 2131886590;

  public static final int country_uy = 2131886591;

  public static final int country_uz = 2131886592;

  public static final int country_va = 2131886593;

  public static final int country_ve = 2131886594;

  public static final int country_vn = 2131886595;

  public static final int country_vu = 2131886596;

  public static final int country_wf = 2131886597;

  public static final int country_ws = 2131886598;

  public static final int country_ye = 2131886599;

  public static final int country_yt = 2131886600;

  public static final int country_za = 2131886601;

  public static final int country_zm = 2131886602;

  /**
   * Last of the country_ run at 2131886603. The next name, course, follows directly because "cou"
   * + 'r' sorts above "cou" + 'n'.
   */
  public static final int country_zw = 2131886603;

  public static final int course = 2131886604;

  public static final int course_buy = 2131886605;

  public static final int course_centre = 2131886606;

  public static final int course_details = 2131886607;

  public static final int course_duration = 2131886608;

  public static final int course_name = 2131886609;

  public static final int crash_tip = 2131886610;

  public static final int cur_income = 2131886611;

  public static final int cur_m = 2131886612;

  public static final int cur_weeks = 2131886613;

  public static final int current_progress = 2131886614;

  public static final int cv_app_name = 2131886615;

  public static final int d = 2131886616;

  /**
   * d1_d2 (2131886617) and d1d2 (2131886618) differ only by one underscore, yet they hold
   * different values. The underscore form comes first because '_' (95) is lower than 'd' (100).
   * The same pattern separates s1_s2 and s1s2 further down.
   */
  public static final int d1_d2 = 2131886617;

  public static final int d1d2 = 2131886618;

  public static final int daily_clock = 2131886619;

  public static final int date_of_expiry = 2131886620;

  public static final int date_of_expiry_or_renewal = 2131886621;

  public static final int date_select_hint = 2131886622;

  public static final int days = 2131886623;

  public static final int define_zxingandroidembedded = 2131886624;

  public static final int difficulty = 2131886625;

  /**
   * difficulty_ (2131886626) and difficulty (2131886625) are distinct constants. Dropping or
   * adding the trailing underscore silently selects the other string rather than failing to
   * compile.
   */
  public static final int difficulty_ = 2131886626;

  public static final int download_error = 2131886627;

  public static final int download_progress = 2131886628;

  public static final int downloading = 2131886629;

  public static final int duration_min = 2131886630;

  public static final int email = 2131886631;

  public static final int empty = 2131886632;

  public static final int empty_hint = 2131886633;

  public static final int empty_hint1 = 2131886634;

  public static final int empty_hint2 = 2131886635;

  public static final int empty_hint3 = 2131886636;

  public static final int end_late_cancellation = 2131886637;

  /**
   * Begins seven err_ names, 2131886638 through 2131886644, from auth_denied to user_cancel. They
   * are ordered by suffix text, so a numeric error code from elsewhere cannot index into this run.
   */
  public static final int err_auth_denied = 2131886638;

  public static final int err_comm = 2131886639;

  public static final int err_sent_failed = 2131886640;

  public static final int err_server = 2131886641;

  public static final int err_unsupport = 2131886642;

  public static final int err_upload_photo = 2131886643;

  public static final int err_user_cancel = 2131886644;

  public static final int error_a11y_label = 2131886645;

  public static final int error_icon_content_description = 2131886646;

  public static final int every_day_to = 2131886647;

  public static final int exit = 2131886648;

  public static final int exit_hint = 2131886649;

  public static final int expand = 2131886650;

  public static final int expense_detail = 2131886651;

  public static final int expire_date = 2131886652;

  public static final int exposed_dropdown_menu_content_description = 2131886653;

  public static final int fab_transformation_scrim_behavior = 2131886654;

  public static final int fab_transformation_sheet_behavior = 2131886655;

  public static final int fill_class = 2131886656;

  public static final int finished = 2131886657;

  public static final int follow = 2131886658;

  public static final int fps = 2131886659;

  public static final int frequent_operation = 2131886660;

  public static final int freshman_card = 2131886661;

  /**
   * fri (2131886662) and friday (2131886663) are adjacent because one name is a prefix of the
   * other. The same holds for each weekday pair in this class, but the pairs are spread across the
   * alphabet. Monday is at 2131886847 and Sunday at 2131887216, so mapping a day-of-week number to
   * one of these needs an explicit lookup.
   */
  public static final int fri = 2131886662;

  public static final int friday = 2131886663;

  public static final int ft = 2131886664;

  public static final int gauge = 2131886665;

  public static final int get_back = 2131886666;

  public static final int get_code = 2131886667;

  public static final int get_code_again = 2131886668;

  public static final int get_code_again_time = 2131886669;

  public static final int get_live_vip_hint = 2131886670;

  public static final int get_live_vip_hint1 = 2131886671;

  public static final int get_order_failed_hint = 2131886672;

  public static final int get_super_vip = 2131886673;

  public static final int get_vip = 2131886674;

  public static final int get_vip_hint = 2131886675;

  public static final int get_vip_hint1 = 2131886676;

  public static final int girl = 2131886677;

  public static final int go_appointment = 2131886678;

  public static final int go_setting = 2131886679;

  public static final int hand_guide = 2131886680;

  public static final int have_expired = 2131886681;

  public static final int height = 2131886682;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886683;

  public static final int high_scores = 2131886684;

  public static final int hint = 2131886685;

  public static final int history_card_empty = 2131886686;

  public static final int history_package = 2131886687;

  /**
   * Begins six hms_ names, 2131886688 through 2131886693. hms_confirm (2131886691) is a separate
   * constant from the plain confirm at 2131886391, and the two cannot be swapped for one another
   * by value.
   */
  public static final int hms_apk_not_installed_hints = 2131886688;

  public static final int hms_bindfaildlg_message = 2131886689;

  public static final int hms_bindfaildlg_title = 2131886690;

  public static final int hms_confirm = 2131886691;

  public static final int hms_is_spoof = 2131886692;

  public static final int hms_spoof_hints = 2131886693;

  public static final int homepage = 2131886694;

  /**
   * Holds 2131886695. It is a separate entry from I_know (2131886080), which differs only in the
   * case of the first letter, so changing that case in a reference points the caller at the other
   * string.
   */
  public static final int i_know = 2131886695;

  public static final int icon_content_description = 2131886696;

  public static final int ijkplayer_dummy = 2131886697;

  /**
   * inDate (2131886698) comes before inactive (2131886699) because the uppercase 'D' (68) in the
   * third position has a lower character code than the lowercase 'a' (97). An uppercase letter
   * anywhere in a name can move that name ahead of names that look alphabetically earlier.
   */
  public static final int inDate = 2131886698;

  public static final int inactive = 2131886699;

  public static final int inch = 2131886700;

  public static final int income = 2131886701;

  public static final int income_des = 2131886702;

  public static final int indicator_color_error = 2131886703;

  public static final int input_course_time = 2131886704;

  public static final int input_name_hint = 2131886705;

  public static final int input_nickname = 2131886706;

  public static final int input_phone_hint = 2131886707;

  public static final int input_phone_hint1 = 2131886708;

  public static final int input_phone_number_format = 2131886709;

  public static final int input_search_hint = 2131886710;

  public static final int input_verify_code = 2131886711;

  public static final int item_view_role_description = 2131886712;

  public static final int kg = 2131886713;

  public static final int know_super_vip = 2131886714;

  public static final int labor_clause = 2131886715;

  public static final int last_income = 2131886716;

  public static final int late_cancellation = 2131886717;

  public static final int late_cancellation_hint = 2131886718;

  public static final int lbs = 2131886719;

  public static final int league_card = 2131886720;

  public static final int leave_for = 2131886721;

  /**
   * Begins nine library_zxingandroidembedded_ names, 2131886722 through 2131886730. Within them
   * authorWebsite follows author because the longer name extends the shorter one.
   * libraryDescription comes before libraryName and libraryVersion by the capital letter that
   * follows "library".
   */
  public static final int library_zxingandroidembedded_author = 2131886722;

  public static final int library_zxingandroidembedded_authorWebsite = 2131886723;

  public static final int library_zxingandroidembedded_isOpenSource = 2131886724;

  public static final int library_zxingandroidembedded_libraryDescription = 2131886725;

  public static final int library_zxingandroidembedded_libraryName = 2131886726;

  public static final int library_zxingandroidembedded_libraryVersion = 2131886727;

  public static final int library_zxingandroidembedded_libraryWebsite = 2131886728;

  public static final int library_zxingandroidembedded_licenseId = 2131886729;

  public static final int library_zxingandroidembedded_repositoryLink = 2131886730;

  public static final int lift_left_hand = 2131886731;

  public static final int lift_left_hand_hint = 2131886732;

  public static final int lift_right_hand = 2131886733;

  public static final int lift_right_hand_hint = 2131886734;

  /**
   * Begins 25 live_ names, 2131886735 through 2131886759. Inside them live_title0 through
   * live_title5 hold 2131886750 to 2131886755, and with single digits their numeric order matches
   * their text order.
   */
  public static final int live_class = 2131886735;

  public static final int live_classify = 2131886736;

  public static final int live_close = 2131886737;

  public static final int live_close_hint = 2131886738;

  public static final int live_continue = 2131886739;

  public static final int live_continue_watch = 2131886740;

  public static final int live_enter_coin = 2131886741;

  public static final int live_enter_coin1 = 2131886742;

  public static final int live_enter_hint = 2131886743;

  public static final int live_finished = 2131886744;

  public static final int live_no_see = 2131886745;

  public static final int live_push = 2131886746;

  public static final int live_quit = 2131886747;

  public static final int live_quit_hint = 2131886748;

  public static final int live_replay_generate = 2131886749;

  public static final int live_title0 = 2131886750;

  public static final int live_title1 = 2131886751;

  public static final int live_title2 = 2131886752;

  public static final int live_title3 = 2131886753;

  public static final int live_title4 = 2131886754;

  public static final int live_title5 = 2131886755;

  public static final int live_view_replay = 2131886756;

  public static final int live_vip_view_all = 2131886757;

  public static final int live_wait = 2131886758;

  public static final int live_wait_hint = 2131886759;

  public static final int load_cost = 2131886760;

  public static final int load_failed = 2131886761;

  public static final int load_failed1 = 2131886762;

  public static final int loading = 2131886763;

  public static final int location_hint3 = 2131886764;

  public static final int location_hint4 = 2131886765;

  public static final int login = 2131886766;

  public static final int login_copyright_1 = 2131886767;

  public static final int login_copyright_hint = 2131886768;

  public static final int login_copyright_hint1 = 2131886769;

  public static final int login_failure = 2131886770;

  public static final int login_in = 2131886771;

  public static final int login_use_other = 2131886772;

  public static final int logout = 2131886773;

  public static final int logout_hint = 2131886774;

  public static final int logout_notice_content = 2131886775;

  public static final int m = 2131886776;

  /**
   * Begins fifteen m3_ names, 2131886777 through 2131886791. The nine m3_sys_motion_easing_ names
   * follow the four m3_ref_typeface_ names because "ref" sorts before "sys".
   */
  public static final int m3_ref_typeface_brand_medium = 2131886777;

  public static final int m3_ref_typeface_brand_regular = 2131886778;

  public static final int m3_ref_typeface_plain_medium = 2131886779;

  public static final int m3_ref_typeface_plain_regular = 2131886780;

  public static final int m3_sys_motion_easing_emphasized = 2131886781;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131886782;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131886783;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131886784;

  public static final int m3_sys_motion_easing_legacy = 2131886785;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131886786;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131886787;

  public static final int m3_sys_motion_easing_linear = 2131886788;

  public static final int m3_sys_motion_easing_standard = 2131886789;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131886790;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131886791;

  /**
   * main_tab0 through main_tab3 hold 2131886792 to 2131886795. Starting from 0 here means
   * main_tab0 + i gives the constant for index i, for i from 0 to 3 only.
   */
  public static final int main_tab0 = 2131886792;

  public static final int main_tab1 = 2131886793;

  public static final int main_tab2 = 2131886794;

  public static final int main_tab3 = 2131886795;

  public static final int male = 2131886796;

  public static final int manage_auto_renewal = 2131886797;

  public static final int master_live_pay_hint = 2131886798;

  /**
   * Begins 22 material_ names, 2131886799 through 2131886820. They sort after matching "ma" names
   * such as manage_auto_renewal and master_live_pay_hint because 't' + 'e' beats 'n' and 's' + 't'
   * at the third and fourth letters.
   */
  public static final int material_clock_display_divider = 2131886799;

  public static final int material_clock_toggle_content_description = 2131886800;

  public static final int material_hour_24h_suffix = 2131886801;

  public static final int material_hour_selection = 2131886802;

  public static final int material_hour_suffix = 2131886803;

  public static final int material_minute_selection = 2131886804;

  public static final int material_minute_suffix = 2131886805;

  public static final int material_motion_easing_accelerated = 2131886806;

  public static final int material_motion_easing_decelerated = 2131886807;

  public static final int material_motion_easing_emphasized = 2131886808;

  public static final int material_motion_easing_linear = 2131886809;

  public static final int material_motion_easing_standard = 2131886810;

  public static final int material_slider_range_end = 2131886811;

  public static final int material_slider_range_start = 2131886812;

  public static final int material_slider_value = 2131886813;

  public static final int material_timepicker_am = 2131886814;

  public static final int material_timepicker_clock_mode_description = 2131886815;

  public static final int material_timepicker_hour = 2131886816;

  public static final int material_timepicker_minute = 2131886817;

  public static final int material_timepicker_pm = 2131886818;

  public static final int material_timepicker_select_time = 2131886819;

  public static final int material_timepicker_text_input_mode_description = 2131886820;

  public static final int media_information = 2131886821;

  public static final int member_in_format = 2131886822;

  public static final int membership = 2131886823;

  public static final int membership_empty = 2131886824;

  public static final int message = 2131886825;

  /**
   * mi__selected_audio_track starts seventeen mi_ names, 2131886826 through 2131886842. The three
   * double-underscore names come before mi_bit_rate because the second '_' (95) is lower than 'b'
   * (98). They are easy to mistype with a single underscore, which names no field here.
   */
  public static final int mi__selected_audio_track = 2131886826;

  public static final int mi__selected_subtitle_track = 2131886827;

  public static final int mi__selected_video_track = 2131886828;

  public static final int mi_bit_rate = 2131886829;

  public static final int mi_channels = 2131886830;

  public static final int mi_codec = 2131886831;

  public static final int mi_frame_rate = 2131886832;

  public static final int mi_language = 2131886833;

  public static final int mi_length = 2131886834;

  public static final int mi_media = 2131886835;

  public static final int mi_pixel_format = 2131886836;

  public static final int mi_player = 2131886837;

  public static final int mi_profile_level = 2131886838;

  public static final int mi_resolution = 2131886839;

  public static final int mi_sample_rate = 2131886840;

  public static final int mi_stream_fmt1 = 2131886841;

  public static final int mi_type = 2131886842;

  public static final int minute = 2131886843;

  public static final int minute_format = 2131886844;

  public static final int mm = 2131886845;

  public static final int modify_picture = 2131886846;

  public static final int mon = 2131886847;

  public static final int monday = 2131886848;

  public static final int money_format = 2131886849;

  public static final int money_format1 = 2131886850;

  public static final int money_unit = 2131886851;

  public static final int more = 2131886852;

  public static final int more_card_hint = 2131886853;

  public static final int msg_default_status = 2131886854;

  /**
   * Begins 62 mtrl_ names, 2131886855 through 2131886916. They run in sub-groups by the word after
   * the prefix: badge, checkbox, chip, exceed, picker, switch, timepicker. Each sub-group is
   * contiguous because no other name shares the "mtrl_" start.
   */
  public static final int mtrl_badge_numberless_content_description = 2131886855;

  public static final int mtrl_checkbox_button_icon_path_checked = 2131886856;

  public static final int mtrl_checkbox_button_icon_path_group_name = 2131886857;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131886858;

  public static final int mtrl_checkbox_button_icon_path_name = 2131886859;

  public static final int mtrl_checkbox_button_path_checked = 2131886860;

  public static final int mtrl_checkbox_button_path_group_name = 2131886861;

  public static final int mtrl_checkbox_button_path_name = 2131886862;

  public static final int mtrl_checkbox_button_path_unchecked = 2131886863;

  public static final int mtrl_checkbox_state_description_checked = 2131886864;

  public static final int mtrl_checkbox_state_description_indeterminate = 2131886865;

  public static final int mtrl_checkbox_state_description_unchecked = 2131886866;

  public static final int mtrl_chip_close_icon_content_description = 2131886867;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131886868;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131886869;

  public static final int mtrl_picker_a11y_next_month = 2131886870;

  public static final int mtrl_picker_a11y_prev_month = 2131886871;

  public static final int mtrl_picker_announce_current_range_selection = 2131886872;

  public static final int mtrl_picker_announce_current_selection = 2131886873;

  public static final int mtrl_picker_announce_current_selection_none = 2131886874;

  public static final int mtrl_picker_cancel = 2131886875;

  public static final int mtrl_picker_confirm = 2131886876;

  public static final int mtrl_picker_date_header_selected = 2131886877;

  public static final int mtrl_picker_date_header_title = 2131886878;

  public static final int mtrl_picker_date_header_unselected = 2131886879;

  public static final int mtrl_picker_day_of_week_column_header = 2131886880;

  public static final int mtrl_picker_end_date_description = 2131886881;

  public static final int mtrl_picker_invalid_format = 2131886882;

  public static final int mtrl_picker_invalid_format_example = 2131886883;

  public static final int mtrl_picker_invalid_format_use = 2131886884;

  public static final int mtrl_picker_invalid_range = 2131886885;

  public static final int mtrl_picker_navigate_to_current_year_description = 2131886886;

  public static final int mtrl_picker_navigate_to_year_description = 2131886887;

  public static final int mtrl_picker_out_of_range = 2131886888;

  public static final int mtrl_picker_range_header_only_end_selected = 2131886889;

  public static final int mtrl_picker_range_header_only_start_selected = 2131886890;

  public static final int mtrl_picker_range_header_selected = 2131886891;

  public static final int mtrl_picker_range_header_title = 2131886892;

  public static final int mtrl_picker_range_header_unselected = 2131886893;

  public static final int mtrl_picker_save = 2131886894;

  public static final int mtrl_picker_start_date_description = 2131886895;

  public static final int mtrl_picker_text_input_date_hint = 2131886896;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131886897;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131886898;

  public static final int mtrl_picker_text_input_day_abbr = 2131886899;

  public static final int mtrl_picker_text_input_month_abbr = 2131886900;

  public static final int mtrl_picker_text_input_year_abbr = 2131886901;

  public static final int mtrl_picker_today_description = 2131886902;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886903;

  public static final int mtrl_picker_toggle_to_day_selection = 2131886904;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131886905;

  public static final int mtrl_picker_toggle_to_year_selection = 2131886906;

  public static final int mtrl_switch_thumb_group_name = 2131886907;

  public static final int mtrl_switch_thumb_path_checked = 2131886908;

  public static final int mtrl_switch_thumb_path_morphing = 2131886909;

  public static final int mtrl_switch_thumb_path_name = 2131886910;

  public static final int mtrl_switch_thumb_path_pressed = 2131886911;

  public static final int mtrl_switch_thumb_path_unchecked = 2131886912;

  public static final int mtrl_switch_track_decoration_path = 2131886913;

  public static final int mtrl_switch_track_path = 2131886914;

  public static final int mtrl_timepicker_cancel = 2131886915;

  public static final int mtrl_timepicker_confirm = 2131886916;

  public static final int my_course_hint = 2131886917;

  public static final int my_course_hint1 = 2131886918;

  public static final int my_courses = 2131886919;

  public static final int my_schedule = 2131886920;

  public static final int my_wallet = 2131886921;

  public static final int network_anomaly = 2131886922;

  public static final int newest_ver = 2131886923;

  public static final int next = 2131886924;

  public static final int next_asana = 2131886925;

  public static final int next_asana_hint = 2131886926;

  public static final int next_hint = 2131886927;

  public static final int next_lesson = 2131886928;

  public static final int nickname = 2131886929;

  public static final int no_class_card_hint = 2131886930;

  public static final int no_class_card_hint1 = 2131886931;

  public static final int no_install = 2131886932;

  public static final int no_install_weixin = 2131886933;

  public static final int no_membership_card_hint = 2131886934;

  public static final int no_record_spending = 2131886935;

  public static final int not_appoint_hint = 2131886936;

  public static final int not_clock_in = 2131886937;

  public static final int not_opened = 2131886938;

  public static final int not_use = 2131886939;

  public static final int not_use1 = 2131886940;

  public static final int notification_manager = 2131886941;

  public static final int notification_open_hint = 2131886942;

  public static final int notification_open_hint1 = 2131886943;

  public static final int number_font_condensed = 2131886944;

  public static final int number_font_medium = 2131886945;

  public static final int offline = 2131886946;

  public static final int on_line = 2131886947;

  public static final int open = 2131886948;

  public static final int open_live_vip = 2131886949;

  public static final int open_live_vip1 = 2131886950;

  public static final int open_rear_camera = 2131886951;

  public static final int open_vip = 2131886952;

  public static final int open_vip_hint = 2131886953;

  public static final int opened = 2131886954;

  public static final int opened_card_hint1 = 2131886955;

  public static final int opened_card_hint2 = 2131886956;

  public static final int opened_card_hint3 = 2131886957;

  public static final int opened_card_title = 2131886958;

  public static final int order_money = 2131886959;

  public static final int order_money1 = 2131886960;

  public static final int order_sn = 2131886961;

  public static final int order_time = 2131886962;

  public static final int password_toggle_content_description = 2131886963;

  public static final int path_password_eye = 2131886964;

  public static final int path_password_eye_mask_strike_through = 2131886965;

  public static final int path_password_eye_mask_visible = 2131886966;

  public static final int path_password_strike_through = 2131886967;

  public static final int pay_failed = 2131886968;

  public static final int pay_money = 2131886969;

  public static final int pc_appoint = 2131886970;

  public static final int pc_cancel_hint = 2131886971;

  public static final int pc_user_appoint = 2131886972;

  public static final int percentage = 2131886973;

  public static final int permission_camera_hint1 = 2131886974;

  public static final int permission_camera_hint2 = 2131886975;

  public static final int permission_camera_hint3 = 2131886976;

  public static final int permission_camera_hint4 = 2131886977;

  public static final int permission_camera_hint5 = 2131886978;

  public static final int permission_location_hint1 = 2131886979;

  public static final int permission_location_hint2 = 2131886980;

  public static final int personal_book = 2131886981;

  public static final int personal_card = 2131886982;

  public static final int personal_empty_hint = 2131886983;

  public static final int phone = 2131886984;

  public static final int phone_has_bound_tip = 2131886985;

  /**
   * Begins eight pickerview_ names, 2131886986 through 2131886993. Their order is alphabetical:
   * cancel, day, hours, minutes, month, seconds, submit, year. That is neither a calendar nor a
   * clock order, so a field list built by walking the range would interleave time units with
   * button labels.
   */
  public static final int pickerview_cancel = 2131886986;

  public static final int pickerview_day = 2131886987;

  public static final int pickerview_hours = 2131886988;

  public static final int pickerview_minutes = 2131886989;

  public static final int pickerview_month = 2131886990;

  public static final int pickerview_seconds = 2131886991;

  public static final int pickerview_submit = 2131886992;

  public static final int pickerview_year = 2131886993;

  public static final int picture_saved_fail = 2131886994;

  public static final int picture_saved_success = 2131886995;

  public static final int places = 2131886996;

  public static final int places_number = 2131886997;

  public static final int please_select = 2131886998;

  public static final int portrait = 2131886999;

  public static final int position_detection = 2131887000;

  public static final int position_detection_hint = 2131887001;

  public static final int poster = 2131887002;

  public static final int primary_card = 2131887003;

  public static final int privacy_policy = 2131887004;

  public static final int privacy_policy1 = 2131887005;

  public static final int privacy_statement = 2131887006;

  public static final int privacy_statement1 = 2131887007;

  /**
   * Begins 76 ps_ names, 2131887008 through 2131887083, the longest run sharing one short prefix
   * after the country_ names. ps_camera, ps_camera_roll and ps_camera_roll_num are consecutive
   * because each extends the one before.
   */
  public static final int ps_all_audio = 2131887008;

  public static final int ps_audio = 2131887009;

  public static final int ps_audio_empty = 2131887010;

  public static final int ps_audio_error = 2131887011;

  public static final int ps_camera = 2131887012;

  public static final int ps_camera_roll = 2131887013;

  public static final int ps_camera_roll_num = 2131887014;

  public static final int ps_cancel = 2131887015;

  public static final int ps_choose_limit_seconds = 2131887016;

  public static final int ps_choose_max_seconds = 2131887017;

  public static final int ps_choose_min_seconds = 2131887018;

  public static final int ps_completed = 2131887019;

  public static final int ps_confirm = 2131887020;

  public static final int ps_current_month = 2131887021;

  public static final int ps_current_week = 2131887022;

  public static final int ps_data_exception = 2131887023;

  public static final int ps_data_null = 2131887024;

  public static final int ps_default_original_image = 2131887025;

  public static final int ps_done = 2131887026;

  public static final int ps_done_front_num = 2131887027;

  public static final int ps_editor = 2131887028;

  public static final int ps_empty = 2131887029;

  public static final int ps_empty_audio_title = 2131887030;

  public static final int ps_empty_title = 2131887031;

  public static final int ps_error = 2131887032;

  public static final int ps_gif_tag = 2131887033;

  public static final int ps_go_setting = 2131887034;

  public static final int ps_jurisdiction = 2131887035;

  public static final int ps_know = 2131887036;

  public static final int ps_long_chart = 2131887037;

  public static final int ps_message_audio_max_num = 2131887038;

  public static final int ps_message_max_num = 2131887039;

  public static final int ps_message_video_max_num = 2131887040;

  public static final int ps_min_audio_num = 2131887041;

  public static final int ps_min_img_num = 2131887042;

  public static final int ps_min_video_num = 2131887043;

  public static final int ps_not_crop_data = 2131887044;

  public static final int ps_original_image = 2131887045;

  public static final int ps_pause_audio = 2131887046;

  public static final int ps_photograph = 2131887047;

  public static final int ps_play_audio = 2131887048;

  public static final int ps_please = 2131887049;

  public static final int ps_please_select = 2131887050;

  public static final int ps_preview = 2131887051;

  public static final int ps_preview_image_num = 2131887052;

  public static final int ps_preview_num = 2131887053;

  public static final int ps_prompt = 2131887054;

  public static final int ps_prompt_audio_content = 2131887055;

  public static final int ps_prompt_image_content = 2131887056;

  public static final int ps_prompt_video_content = 2131887057;

  public static final int ps_quit_audio = 2131887058;

  public static final int ps_record_video = 2131887059;

  public static final int ps_rule = 2131887060;

  public static final int ps_save_audio_error = 2131887061;

  public static final int ps_save_image_error = 2131887062;

  public static final int ps_save_success = 2131887063;

  public static final int ps_save_video_error = 2131887064;

  public static final int ps_select = 2131887065;

  public static final int ps_select_audio_max_second = 2131887066;

  public static final int ps_select_audio_min_second = 2131887067;

  public static final int ps_select_max_size = 2131887068;

  public static final int ps_select_min_size = 2131887069;

  public static final int ps_select_no_support = 2131887070;

  public static final int ps_select_video_max_second = 2131887071;

  public static final int ps_select_video_min_second = 2131887072;

  public static final int ps_send = 2131887073;

  public static final int ps_send_num = 2131887074;

  public static final int ps_stop_audio = 2131887075;

  public static final int ps_take_picture = 2131887076;

  public static final int ps_tape = 2131887077;

  public static final int ps_use_camera = 2131887078;

  public static final int ps_use_sound = 2131887079;

  public static final int ps_video_error = 2131887080;

  public static final int ps_video_toast = 2131887081;

  public static final int ps_warning = 2131887082;

  public static final int ps_webp_tag = 2131887083;

  public static final int queue_cover = 2131887084;

  public static final int queue_hint = 2131887085;

  public static final int queue_wait_hint = 2131887086;

  public static final int queuing = 2131887087;

  public static final int quit_hint = 2131887088;

  public static final int radar_map = 2131887089;

  public static final int rank = 2131887090;

  public static final int ranking = 2131887091;

  public static final int recent = 2131887092;

  public static final int recent_students = 2131887093;

  public static final int record_empty = 2131887094;

  public static final int refresh = 2131887095;

  public static final int region = 2131887096;

  public static final int remaining_days = 2131887097;

  public static final int remark = 2131887098;

  public static final int remark_hint = 2131887099;

  public static final int renew_statement = 2131887100;

  public static final int renewal_management = 2131887101;

  public static final int replay = 2131887102;

  public static final int reset = 2131887103;

  public static final int residue_degree = 2131887104;

  public static final int residue_degree1 = 2131887105;

  public static final int restart_challenge = 2131887106;

  /**
   * result_hint1 through result_hint4 hold 2131887107 to 2131887110. Unlike the admin_title names,
   * there is no unsuffixed result_hint and no two-digit suffix, so the run is gap-free in both
   * text and number.
   */
  public static final int result_hint1 = 2131887107;

  public static final int result_hint2 = 2131887108;

  public static final int result_hint3 = 2131887109;

  public static final int result_hint4 = 2131887110;

  public static final int retract = 2131887111;

  public static final int retry = 2131887112;

  public static final int retry_hint = 2131887113;

  public static final int room = 2131887114;

  public static final int room_apparatus = 2131887115;

  public static final int room_members = 2131887116;

  /**
   * s1_s2 (2131887117), s1_s2_s3 (2131887118) and s1s2 (2131887119) are three separate constants.
   * The underscore forms come first because '_' is lower than 's', and s1_s2 precedes s1_s2_s3
   * because it is a prefix of it.
   */
  public static final int s1_s2 = 2131887117;

  public static final int s1_s2_s3 = 2131887118;

  public static final int s1s2 = 2131887119;

  public static final int sale = 2131887120;

  public static final int sales_poster_share = 2131887121;

  public static final int sales_product_title = 2131887122;

  public static final int sales_product_title1 = 2131887123;

  public static final int sales_system = 2131887124;

  public static final int sample = 2131887125;

  public static final int sat = 2131887126;

  public static final int saturday = 2131887127;

  public static final int save = 2131887128;

  public static final int save_failure = 2131887129;

  public static final int save_success = 2131887130;

  public static final int scan_error_hint = 2131887131;

  public static final int scan_prepare = 2131887132;

  public static final int schooling = 2131887133;

  public static final int schooling_pitch_number = 2131887134;

  public static final int score = 2131887135;

  public static final int search_hint = 2131887136;

  public static final int search_menu_title = 2131887137;

  public static final int search_result = 2131887138;

  public static final int searchbar_scrolling_view_behavior = 2131887139;

  public static final int searching = 2131887140;

  public static final int searchview_clear_text_content_description = 2131887141;

  public static final int searchview_navigation_content_description = 2131887142;

  public static final int section = 2131887143;

  public static final int seek_cost = 2131887144;

  public static final int seek_load_cost = 2131887145;

  public static final int select_birthday = 2131887146;

  public static final int select_card_hint = 2131887147;

  public static final int select_class_hint = 2131887148;

  public static final int select_class_tip = 2131887149;

  public static final int select_height = 2131887150;

  public static final int select_picture = 2131887151;

  public static final int select_student_card = 2131887152;

  public static final int select_student_card_hint = 2131887153;

  public static final int select_student_card_hint1 = 2131887154;

  public static final int select_student_card_hint2 = 2131887155;

  public static final int select_time = 2131887156;

  public static final int select_venue_hint = 2131887157;

  public static final int select_weight = 2131887158;

  public static final int selected_time = 2131887159;

  public static final int send = 2131887160;

  public static final int send_dan_mu_hint = 2131887161;

  public static final int send_support_email_tip = 2131887162;

  public static final int service_agreement = 2131887163;

  /**
   * setting (2131887164) and settings (2131887165) differ by one trailing letter and hold
   * different values, so the singular and plural names are not interchangeable.
   */
  public static final int setting = 2131887164;

  public static final int settings = 2131887165;

  public static final int sex = 2131887166;

  public static final int show_info = 2131887167;

  public static final int side_sheet_accessibility_pane_title = 2131887168;

  public static final int side_sheet_behavior = 2131887169;

  public static final int sign_card = 2131887170;

  public static final int sign_failure = 2131887171;

  public static final int sign_in = 2131887172;

  public static final int sign_rank = 2131887173;

  public static final int sign_success = 2131887174;

  public static final int signing_time = 2131887175;

  public static final int skip_teach = 2131887176;

  public static final int software_agreement = 2131887177;

  public static final int sorry = 2131887178;

  /**
   * Begins seventeen srl_ names, 2131887179 through 2131887195. Two single names come first
   * (component_falsify, content_empty), then seven srl_footer_ names from 2131887181 to
   * 2131887187, then eight srl_header_ names from 2131887188 to 2131887195. srl_header_secondary
   * and srl_header_update have no footer counterpart, which is why the two runs differ in length.
   */
  public static final int srl_component_falsify = 2131887179;

  public static final int srl_content_empty = 2131887180;

  public static final int srl_footer_failed = 2131887181;

  public static final int srl_footer_finish = 2131887182;

  public static final int srl_footer_loading = 2131887183;

  public static final int srl_footer_nothing = 2131887184;

  public static final int srl_footer_pulling = 2131887185;

  public static final int srl_footer_refreshing = 2131887186;

  public static final int srl_footer_release = 2131887187;

  public static final int srl_header_failed = 2131887188;

  public static final int srl_header_finish = 2131887189;

  public static final int srl_header_loading = 2131887190;

  public static final int srl_header_pulling = 2131887191;

  public static final int srl_header_refreshing = 2131887192;

  public static final int srl_header_release = 2131887193;

  public static final int srl_header_secondary = 2131887194;

  public static final int srl_header_update = 2131887195;

  public static final int stability = 2131887196;

  public static final int start_learn = 2131887197;

  public static final int start_time = 2131887198;

  public static final int status_bar_notification_info_overflow = 2131887199;

  public static final int stopped_card = 2131887200;

  /**
   * Begins nine str_ names, 2131887201 through 2131887209. str_all_country and str_hot_country are
   * separate from the country_ run and its country_select entry even though the words overlap.
   */
  public static final int str_all_country = 2131887201;

  public static final int str_hot_country = 2131887202;

  public static final int str_pay_success = 2131887203;

  public static final int str_phone_bind_success = 2131887204;

  public static final int str_wx_auto_contract_fail = 2131887205;

  public static final int str_wx_auto_hint_content = 2131887206;

  public static final int str_wx_auto_hint_n = 2131887207;

  public static final int str_wx_auto_hint_s = 2131887208;

  public static final int str_wx_auto_success = 2131887209;

  public static final int student_card_empty = 2131887210;

  public static final int student_card_empty1 = 2131887211;

  public static final int student_number = 2131887212;

  public static final int subscriptions = 2131887213;

  public static final int successfully_unsubscribed = 2131887214;

  public static final int sun = 2131887215;

  public static final int sunday = 2131887216;

  public static final int super_vip = 2131887217;

  public static final int super_vip_combo = 2131887218;

  public static final int system_notification = 2131887219;

  public static final int tcp_speed = 2131887220;

  public static final int teacher = 2131887221;

  public static final int teaching_age = 2131887222;

  public static final int teaching_video = 2131887223;

  public static final int tencent = 2131887224;

  public static final int terms_to_use1 = 2131887225;

  public static final int the_english_system = 2131887226;

  public static final int the_metric_system = 2131887227;

  public static final int the_scores = 2131887228;

  public static final int the_time = 2131887229;

  public static final int think_again = 2131887230;

  public static final int thu = 2131887231;

  public static final int thursday = 2131887232;

  public static final int time_rank = 2131887233;

  public static final int time_rank1 = 2131887234;

  public static final int time_str = 2131887235;

  public static final int time_unit = 2131887236;

  public static final int times = 2131887237;

  public static final int times_date_of_expiry = 2131887238;

  public static final int times_of_expiry = 2131887239;

  public static final int timetable_empty_hint = 2131887240;

  public static final int timetable_empty_hint1 = 2131887241;

  public static final int today = 2131887242;

  public static final int toggle_player = 2131887243;

  public static final int toggle_ratio = 2131887244;

  public static final int toggle_render = 2131887245;

  public static final int tomorrow = 2131887246;

  public static final int total_days = 2131887247;

  public static final int total_minutes = 2131887248;

  public static final int total_sales_money = 2131887249;

  public static final int total_sales_money1 = 2131887250;

  public static final int total_sales_number = 2131887251;

  public static final int tracks = 2131887252;

  public static final int train_card = 2131887253;

  public static final int training_records = 2131887254;

  public static final int trunk = 2131887255;

  public static final int try_see = 2131887256;

  public static final int try_see_hint1 = 2131887257;

  public static final int try_see_hint2 = 2131887258;

  public static final int tue = 2131887259;

  public static final int tuesday = 2131887260;

  public static final int two_lessons_close_hint = 2131887261;

  public static final int type_messages = 2131887262;

  public static final int u_id = 2131887263;

  /**
   * Begins ten ucrop_ names, 2131887264 through 2131887273. The run ends with rotate and scale,
   * and the next name, unbind_account_hint, follows because "uc" sorts before "un".
   */
  public static final int ucrop_crop = 2131887264;

  public static final int ucrop_error_input_data_is_absent = 2131887265;

  public static final int ucrop_gif_tag = 2131887266;

  public static final int ucrop_label_edit_photo = 2131887267;

  public static final int ucrop_label_original = 2131887268;

  public static final int ucrop_menu_crop = 2131887269;

  public static final int ucrop_mutate_exception_hint = 2131887270;

  public static final int ucrop_not_crop = 2131887271;

  public static final int ucrop_rotate = 2131887272;

  public static final int ucrop_scale = 2131887273;

  public static final int unbind_account_hint = 2131887274;

  public static final int unbind_success = 2131887275;

  /**
   * union_card_hint through union_card_hint5 hold 2131887276 to 2131887281, and union_card_title
   * follows at 2131887282. That makes seven union_card_ names, where the unsuffixed hint comes
   * before hint1.
   */
  public static final int union_card_hint = 2131887276;

  public static final int union_card_hint1 = 2131887277;

  public static final int union_card_hint2 = 2131887278;

  public static final int union_card_hint3 = 2131887279;

  public static final int union_card_hint4 = 2131887280;

  public static final int union_card_hint5 = 2131887281;

  public static final int union_card_title = 2131887282;

  public static final int union_pass_statement = 2131887283;

  public static final int union_user_open = 2131887284;

  /**
   * Begins thirteen unit names, 2131887285 through 2131887297. unit1 to unit3 come first because
   * digits sort before '_'. The ten unit_ names that follow are ordered by suffix text (d, m,
   * money, per_d, per_m, per_y, person_d, person_m, person_y, y), not grouped by day, month and
   * year.
   */
  public static final int unit1 = 2131887285;

  public static final int unit2 = 2131887286;

  public static final int unit3 = 2131887287;

  public static final int unit_d = 2131887288;

  public static final int unit_m = 2131887289;

  public static final int unit_money = 2131887290;

  public static final int unit_per_d = 2131887291;

  public static final int unit_per_m = 2131887292;

  public static final int unit_per_y = 2131887293;

  public static final int unit_person_d = 2131887294;

  public static final int unit_person_m = 2131887295;

  public static final int unit_person_y = 2131887296;

  public static final int unit_y = 2131887297;

  public static final int unlimited_times = 2131887298;

  public static final int unsubscribe_confirm = 2131887299;

  public static final int update_later = 2131887300;

  public static final int update_now = 2131887301;

  public static final int uploading = 2131887302;

  public static final int use_degree = 2131887303;

  public static final int user_agreement = 2131887304;

  public static final int user_agreement_empty = 2131887305;

  public static final int user_appoint_hint = 2131887306;

  public static final int user_appoint_success = 2131887307;

  public static final int user_appoint_success_hint = 2131887308;

  public static final int user_info = 2131887309;

  public static final int v_cache = 2131887310;

  public static final int vdec = 2131887311;

  public static final int venue = 2131887312;

  public static final int venue1 = 2131887313;

  public static final int venue_course_scheduling_hint = 2131887314;

  public static final int venue_empty_hint = 2131887315;

  public static final int venue_name = 2131887316;

  public static final int venue_qr_hint = 2131887317;

  public static final int venues_brand = 2131887318;

  public static final int version = 2131887319;

  public static final int video_course = 2131887320;

  public static final int video_course_hint1 = 2131887321;

  public static final int video_course_hint2 = 2131887322;

  public static final int video_enter_hint = 2131887323;

  public static final int view_num_format = 2131887324;

  public static final int vip_center = 2131887325;

  public static final int vip_recommend = 2131887326;

  public static final int vip_statement = 2131887327;

  public static final int vip_user_open = 2131887328;

  public static final int wait_teacher_confirmation = 2131887329;

  public static final int wallet_hint = 2131887330;

  public static final int watch = 2131887331;

  public static final int watch_time = 2131887332;

  public static final int wechat = 2131887333;

  public static final int wechat_not_installed = 2131887334;

  public static final int wechat_version_low = 2131887335;

  public static final int wed = 2131887336;

  public static final int wednesday = 2131887337;

  public static final int week_schedule = 2131887338;

  public static final int weight = 2131887339;

  public static final int working_operation_hint = 2131887340;

  public static final int wx_login_unbind_hint = 2131887341;

  /**
   * Begins six xpopup_ names, 2131887342 through 2131887347. xpopup_save and xpopup_saved_fail are
   * consecutive because the first is a prefix of the second, and xpopup_saved_to_gallery follows
   * since "fail" sorts before "to".
   */
  public static final int xpopup_cancel = 2131887342;

  public static final int xpopup_image_not_exist = 2131887343;

  public static final int xpopup_ok = 2131887344;

  public static final int xpopup_save = 2131887345;

  public static final int xpopup_saved_fail = 2131887346;

  public static final int xpopup_saved_to_gallery = 2131887347;

  public static final int y = 2131887348;

  /**
   * year (2131887349) heads six year names. year_mon (2131887351) and year_mon1 (2131887352) come
   * before year_month (2131887353) because '1' (49) and the end of the name both sort lower than
   * 't'. year_mon and year_month are therefore different constants despite sharing a start.
   */
  public static final int year = 2131887349;

  public static final int year1 = 2131887350;

  public static final int year_mon = 2131887351;

  public static final int year_mon1 = 2131887352;

  public static final int year_month = 2131887353;

  public static final int year_month1 = 2131887354;

  public static final int yy = 2131887355;

  /**
   * Begins the last four names, zxing_app_name through zxing_msg_default_status, at 2131887356 to
   * 2131887359. zxing_app_name is distinct from app_name (2131886277), and
   * zxing_msg_default_status is distinct from msg_default_status (2131886854).
   */
  public static final int zxing_app_name = 2131887356;

  public static final int zxing_button_ok = 2131887357;

  public static final int zxing_msg_camera_framework_bug = 2131887358;

  /**
   * Last and highest value, 2131887359, which is 1279 above the first. That makes 1280 fields with
   * no gap and no repeated value. It is 15596288 below Integer.MAX_VALUE (2147483647), so every
   * constant here is a positive int.
   */
  public static final int zxing_msg_default_status = 2131887359;
}
