/*
 * Holds a flat table of named int identifiers as public static fields on one class, read by other
 * code as Drawables.name. There are no methods, so nothing needs to be called first. Each field
 * gets its value from a hexadecimal literal sharing the high bits 0x7f08. Going down the file the
 * values strictly increase, so no two fields share a value. Names are in ASCII order, so a field's
 * position in the file matches its numeric rank. The fields are not final: any code can reassign
 * one, and every later reader sees the new value.
 */
package res;

/**
 * Declared abstract and given no constructor, so it cannot be instantiated directly. All access
 * goes through the static fields. Because none of the fields is final, none is a compile-time
 * constant. Java therefore cannot use them as switch case labels, and reads are not inlined at the
 * call site. Each read fetches the current static value, and no reader holds a copy.
 */
public abstract class Drawables {
    /**
     * The ac_ entries run from 0x7f080082 to 0x7f080088 with no gaps: seven names, seven
     * consecutive values. Adding a name between two of them means choosing a value that keeps the
     * column increasing, or shifting every later entry.
     */
    public static int ac_fav = 0x7f080082;
    public static int ac_fav_notify = 0x7f080083;
    public static int ac_fav_queue = 0x7f080084;
    public static int ac_my_creative_theme = 0x7f080085;
    public static int ac_play_pause = 0x7f080086;
    public static int ac_setting_language = 0x7f080087;
    public static int ac_store_theme = 0x7f080088;
    /**
     * The value jumps from 0x7f080088 to 0x7f08008c, so 0x89, 0x8a and 0x8b belong to no field
     * here. Code that walks the range by adding one to the previous value would land on numbers
     * that are not listed.
     */
    public static int app_widget_background = 0x7f08008c;
    public static int app_widget_inner_view_background = 0x7f08008d;
    public static int asld_heart = 0x7f08008e;
    public static int avd_favorite = 0x7f08008f;
    /**
     * This value follows avd_favorite at 0x7f08008f after a gap of two (0x90 and 0x91 are unused
     * here). The favorite and unfavorite pair are not adjacent numbers, so one cannot be derived
     * from the other by adding one.
     */
    public static int avd_unfavorite = 0x7f080092;
    public static int background_dot_vip_activity = 0x7f080093;
    public static int background_register_forever_vip_activity = 0x7f080094;
    public static int background_register_month_vip_activity = 0x7f080095;
    public static int background_vip_activity = 0x7f080096;
    /**
     * A single unbroken run starts here: 142 bg_ entries from 0x7f080098 to 0x7f080125, each
     * exactly one more than the entry above. The count checks out as 0x125 minus 0x98 = 0x8d =
     * 141, plus one. Inside this block, an entry's offset from 0x7f080098 equals its row distance
     * from this line.
     */
    public static int bg_add_empty_preset = 0x7f080098;
    public static int bg_black_60_radius = 0x7f080099;
    public static int bg_black_radius_30 = 0x7f08009a;
    public static int bg_border = 0x7f08009b;
    public static int bg_border_button_white = 0x7f08009c;
    public static int bg_border_editor = 0x7f08009d;
    public static int bg_border_rounded_primary = 0x7f08009e;
    public static int bg_border_rounded_selector = 0x7f08009f;
    public static int bg_bottom_editor = 0x7f0800a0;
    public static int bg_bottom_nav_ischeck = 0x7f0800a1;
    public static int bg_bottom_nav_uncheck = 0x7f0800a2;
    public static int bg_bottom_navigation = 0x7f0800a3;
    public static int bg_bottom_sheet_dialog = 0x7f0800a4;
    public static int bg_btn_primary = 0x7f0800a5;
    public static int bg_btn_primary_rounder_10 = 0x7f0800a6;
    public static int bg_btn_primary_rounder_10_gradient = 0x7f0800a7;
    public static int bg_btn_section_theme = 0x7f0800a8;
    public static int bg_button_rounded_20 = 0x7f0800a9;
    public static int bg_button_rounder_10_state = 0x7f0800aa;
    public static int bg_change_visualize_tutorial = 0x7f0800ab;
    public static int bg_color_selector = 0x7f0800ac;
    public static int bg_dialog = 0x7f0800ad;
    public static int bg_dialog_freqs_effect = 0x7f0800ae;
    public static int bg_download_visualizer_loading = 0x7f0800af;
    public static int bg_edit_image_simple = 0x7f0800b0;
    public static int bg_edt = 0x7f0800b1;
    public static int bg_edt_16 = 0x7f0800b2;
    public static int bg_edt_naming_preset = 0x7f0800b3;
    public static int bg_equalizer_tutorial = 0x7f0800b4;
    public static int bg_feedback = 0x7f0800b5;
    public static int bg_getstart = 0x7f0800b6;
    public static int bg_go_premium = 0x7f0800b7;
    public static int bg_gradient_blur_photo_bottom = 0x7f0800b8;
    public static int bg_gradient_blur_photo_top = 0x7f0800b9;
    public static int bg_gradient_bottom_black_alpha = 0x7f0800ba;
    public static int bg_gradient_get_started = 0x7f0800bb;
    public static int bg_gradient_next = 0x7f0800bc;
    public static int bg_gradient_on_boarding = 0x7f0800bd;
    public static int bg_gradient_start = 0x7f0800be;
    public static int bg_gradient_term = 0x7f0800bf;
    public static int bg_gradient_top_black_alpha = 0x7f0800c0;
    public static int bg_gray_radius_top_bottom_8 = 0x7f0800c1;
    public static int bg_ic_bottom_album = 0x7f0800c2;
    public static int bg_ic_bottom_artist = 0x7f0800c3;
    public static int bg_ic_bottom_folder = 0x7f0800c4;
    public static int bg_ic_bottom_home = 0x7f0800c5;
    public static int bg_ic_bottom_songs = 0x7f0800c6;
    public static int bg_icon_bg = 0x7f0800c7;
    public static int bg_image_selector = 0x7f0800c8;
    public static int bg_img_theme_selector = 0x7f0800c9;
    public static int bg_item_selected = 0x7f0800ca;
    public static int bg_layer_editor = 0x7f0800cb;
    public static int bg_layer_editor_bottom = 0x7f0800cc;
    public static int bg_media_player = 0x7f0800cd;
    public static int bg_navigation_newapp = 0x7f0800ce;
    public static int bg_option_additional = 0x7f0800cf;
    public static int bg_over_layout_gray = 0x7f0800d0;
    public static int bg_permission = 0x7f0800d1;
    public static int bg_play_song = 0x7f0800d2;
    public static int bg_playlist = 0x7f0800d3;
    public static int bg_png = 0x7f0800d4;
    public static int bg_popup_gray = 0x7f0800d5;
    public static int bg_premium_error_line = 0x7f0800d6;
    public static int bg_premium_success = 0x7f0800d7;
    public static int bg_premium_success_dialog = 0x7f0800d8;
    public static int bg_preset_cover_selector_overlay = 0x7f0800d9;
    public static int bg_primary_rounder_10 = 0x7f0800da;
    public static int bg_radius = 0x7f0800db;
    public static int bg_radius_border_1 = 0x7f0800dc;
    public static int bg_radius_border_2 = 0x7f0800dd;
    public static int bg_radius_border_2_unselect = 0x7f0800de;
    public static int bg_radius_disable = 0x7f0800df;
    public static int bg_radius_primary1 = 0x7f0800e0;
    public static int bg_radius_secondary1 = 0x7f0800e1;
    public static int bg_radius_section_theme_select = 0x7f0800e2;
    public static int bg_radius_tab_layout = 0x7f0800e3;
    public static int bg_radius_top_12 = 0x7f0800e4;
    public static int bg_rate = 0x7f0800e5;
    public static int bg_rectangle_highlight = 0x7f0800e6;
    public static int bg_ripple = 0x7f0800e7;
    public static int bg_round_r_8_dash = 0x7f0800e8;
    public static int bg_round_radius_corner_white = 0x7f0800e9;
    public static int bg_round_radius_editext = 0x7f0800ea;
    public static int bg_round_radius_gradien_orange = 0x7f0800eb;
    public static int bg_rounded_border_btn = 0x7f0800ec;
    public static int bg_rounded_bottom_sheet = 0x7f0800ed;
    public static int bg_rounded_color_15 = 0x7f0800ee;
    public static int bg_rounded_color_16 = 0x7f0800ef;
    public static int bg_rounded_top_gray = 0x7f0800f0;
    public static int bg_rounded_white_8 = 0x7f0800f1;
    public static int bg_rounder_8 = 0x7f0800f2;
    public static int bg_rounder_all_10 = 0x7f0800f3;
    public static int bg_rounder_all_10_bg_primary = 0x7f0800f4;
    public static int bg_rounder_all_10_btn_disable = 0x7f0800f5;
    public static int bg_rounder_all_10_disabled = 0x7f0800f6;
    public static int bg_rounder_all_10_with_line = 0x7f0800f7;
    public static int bg_rounder_all_10_with_line_selected = 0x7f0800f8;
    public static int bg_rounder_all_10_with_line_text_primary = 0x7f0800f9;
    public static int bg_rounder_all_10_with_line_white = 0x7f0800fa;
    public static int bg_rounder_all_12 = 0x7f0800fb;
    public static int bg_rounder_all_12_with_line = 0x7f0800fc;
    public static int bg_rounder_all_16 = 0x7f0800fd;
    public static int bg_rounder_all_20 = 0x7f0800fe;
    public static int bg_rounder_all_6 = 0x7f0800ff;
    public static int bg_rounder_bottom_16 = 0x7f080100;
    public static int bg_rounder_top_10 = 0x7f080101;
    public static int bg_rounder_top_20 = 0x7f080102;
    public static int bg_search_view = 0x7f080103;
    public static int bg_secondary_rounder_10 = 0x7f080104;
    public static int bg_secondary_rounder_20 = 0x7f080105;
    public static int bg_select_song = 0x7f080106;
    public static int bg_select_sort = 0x7f080107;
    public static int bg_shaping_image_selector = 0x7f080108;
    public static int bg_spectrum_start = 0x7f080109;
    public static int bg_sprite_selector = 0x7f08010a;
    public static int bg_store_tutorial = 0x7f08010b;
    public static int bg_tab_1 = 0x7f08010c;
    public static int bg_tab_tag = 0x7f08010d;
    public static int bg_text_bg_blur = 0x7f08010e;
    public static int bg_text_editor = 0x7f08010f;
    public static int bg_thank = 0x7f080110;
    /**
     * The bg_theme_app_ names sort as strings, not numbers. _1 is 0x7f080111 and _10 through _13
     * take 0x112 to 0x115, so _2 only lands at 0x116 and _9 at 0x11d. Code that builds the value
     * for theme n as the _1 value plus (n minus 1) would get _10's value when asking for 2.
     */
    public static int bg_theme_app_1 = 0x7f080111;
    public static int bg_theme_app_10 = 0x7f080112;
    public static int bg_theme_app_11 = 0x7f080113;
    public static int bg_theme_app_12 = 0x7f080114;
    public static int bg_theme_app_13 = 0x7f080115;
    public static int bg_theme_app_2 = 0x7f080116;
    public static int bg_theme_app_3 = 0x7f080117;
    public static int bg_theme_app_4 = 0x7f080118;
    public static int bg_theme_app_5 = 0x7f080119;
    public static int bg_theme_app_6 = 0x7f08011a;
    public static int bg_theme_app_7 = 0x7f08011b;
    public static int bg_theme_app_8 = 0x7f08011c;
    public static int bg_theme_app_9 = 0x7f08011d;
    public static int bg_theme_selector = 0x7f08011e;
    public static int bg_try_again = 0x7f08011f;
    public static int bg_visualizer_selector = 0x7f080120;
    /**
     * The four walkthrough entries are consecutive (0x121 to 0x124) and sort in numeric order.
     * This is because their suffixes are single digits, so base plus (n minus 1) holds here, but
     * only for n from 1 to 4.
     */
    public static int bg_walkthrough_1 = 0x7f080121;
    public static int bg_walkthrough_2 = 0x7f080122;
    public static int bg_walkthrough_3 = 0x7f080123;
    public static int bg_walkthrough_4 = 0x7f080124;
    public static int bg_yellow_radius_8 = 0x7f080125;
    /**
     * After the bg_ run ends at 0x7f080125 the next value is 0x7f08012e, so eight values (0x126 to
     * 0x12d) are skipped. category_1 to category_7 then run without gaps from 0x12e to 0x134. With
     * single-digit suffixes, category n is 0x7f08012d plus n; for example, n = 3 gives 0x130.
     */
    public static int category_1 = 0x7f08012e;
    public static int category_2 = 0x7f08012f;
    public static int category_3 = 0x7f080130;
    public static int category_4 = 0x7f080131;
    public static int category_5 = 0x7f080132;
    public static int category_6 = 0x7f080133;
    public static int category_7 = 0x7f080134;
    /**
     * The three circle_ entries continue the run directly from category_7, ending at 0x7f080137.
     */
    public static int circle_seekbar_background = 0x7f080135;
    public static int circle_seekbar_dot_light = 0x7f080136;
    public static int circle_white = 0x7f080137;
    /**
     * The jump from circle_white at 0x137 to 0x14b leaves nineteen values unused before this
     * entry. dark_t and light_t are not neighbours: light_t sits much further down at 0x7f080251.
     */
    public static int dark_t = 0x7f08014b;
    public static int download_progress_style = 0x7f080151;
    public static int edit_text_cursor = 0x7f080152;
    public static int gnt_outline_shape = 0x7f080153;
    public static int gnt_rounded_corners_shape = 0x7f080154;
    /**
     * The ic_ entries span 0x7f080157 to 0x7f08024d but are not contiguous. Gaps appear, for
     * instance, after ic_app_name, ic_big_cancel, ic_circle_setting, ic_colapse_btn_sheet,
     * ic_expand, ic_keep_screen_on, ic_loop, ic_move_item and ic_search. A value cannot be worked
     * out from row position alone.
     */
    public static int ic_accept = 0x7f080157;
    public static int ic_action_close = 0x7f080158;
    public static int ic_add = 0x7f080159;
    public static int ic_add_playlist = 0x7f08015a;
    public static int ic_add_queue = 0x7f08015b;
    public static int ic_add_song = 0x7f08015c;
    public static int ic_alarm = 0x7f08015d;
    public static int ic_album_cover_default = 0x7f08015e;
    public static int ic_align_center = 0x7f08015f;
    public static int ic_app_name = 0x7f080160;
    /**
     * Jumps from 0x160 to 0x163, skipping two values that belong to no field here.
     */
    public static int ic_arrow_right = 0x7f080163;
    public static int ic_artist_cover_default = 0x7f080164;
    public static int ic_artist_cover_default_small = 0x7f080165;
    public static int ic_back = 0x7f080166;
    public static int ic_back_arrow = 0x7f080167;
    public static int ic_bg_smusic = 0x7f080168;
    public static int ic_big_cancel = 0x7f080169;
    /**
     * Jumps from ic_big_cancel at 0x169 to 0x170, so six values (0x16a to 0x16f) are unused here.
     */
    public static int ic_card_music_default = 0x7f080170;
    public static int ic_check = 0x7f080171;
    public static int ic_checkbox_circle_active = 0x7f080172;
    public static int ic_checkbox_circle_inactive = 0x7f080173;
    public static int ic_circle_add = 0x7f080174;
    public static int ic_circle_check = 0x7f080175;
    public static int ic_circle_close = 0x7f080176;
    public static int ic_circle_pause = 0x7f080177;
    public static int ic_circle_play = 0x7f080178;
    public static int ic_circle_setting = 0x7f080179;
    /**
     * Jumps from ic_circle_setting at 0x179 to 0x17c; 0x17a and 0x17b are skipped.
     */
    public static int ic_close = 0x7f08017c;
    public static int ic_colapse_btn_sheet = 0x7f08017d;
    /**
     * Three values (0x17e to 0x180) are skipped between ic_colapse_btn_sheet and this entry.
     */
    public static int ic_collapsed = 0x7f080181;
    public static int ic_cover = 0x7f080182;
    public static int ic_cut_music_end_node = 0x7f080183;
    public static int ic_cut_music_minus = 0x7f080184;
    public static int ic_cut_music_plus = 0x7f080185;
    public static int ic_cut_music_start_node = 0x7f080186;
    public static int ic_delete = 0x7f080187;
    public static int ic_detail = 0x7f080188;
    public static int ic_dot = 0x7f080189;
    /**
     * ic_dowload_number sorts before ic_download because 'l' comes before 'n' in ASCII. The
     * spelling of the name decides its slot and value.
     */
    public static int ic_dowload_number = 0x7f08018a;
    public static int ic_download = 0x7f08018b;
    public static int ic_dropdown_down = 0x7f08018c;
    public static int ic_dropdown_up = 0x7f08018d;
    public static int ic_edit = 0x7f08018e;
    public static int ic_equalizer_3d = 0x7f08018f;
    public static int ic_equalizer_button = 0x7f080190;
    public static int ic_equalizer_button_small = 0x7f080191;
    public static int ic_equalizer_notice = 0x7f080192;
    public static int ic_expand = 0x7f080193;
    /**
     * Jumps from ic_expand at 0x193 to 0x197, skipping three values.
     */
    public static int ic_fab_play = 0x7f080197;
    public static int ic_favorite_outlined = 0x7f080198;
    public static int ic_filter_main = 0x7f080199;
    public static int ic_folder = 0x7f08019a;
    public static int ic_font_segoe_print = 0x7f08019b;
    public static int ic_font_segoe_script = 0x7f08019c;
    public static int ic_font_segoe_ui = 0x7f08019d;
    /**
     * The seven ic_font_shadow_ entries are consecutive from 0x19e to 0x1a4 with single-digit
     * suffixes, so shadow n is 0x7f08019d plus n. For example, n = 5 gives 0x1a2, which matches
     * the line.
     */
    public static int ic_font_shadow_1 = 0x7f08019e;
    public static int ic_font_shadow_2 = 0x7f08019f;
    public static int ic_font_shadow_3 = 0x7f0801a0;
    public static int ic_font_shadow_4 = 0x7f0801a1;
    public static int ic_font_shadow_5 = 0x7f0801a2;
    public static int ic_font_shadow_6 = 0x7f0801a3;
    public static int ic_font_shadow_7 = 0x7f0801a4;
    public static int ic_font_showcard_gothic = 0x7f0801a5;
    public static int ic_font_sitka_display = 0x7f0801a6;
    public static int ic_font_sitka_small = 0x7f0801a7;
    public static int ic_font_svn_aleo = 0x7f0801a8;
    public static int ic_go_to_album = 0x7f0801a9;
    public static int ic_grid = 0x7f0801aa;
    public static int ic_icon_app = 0x7f0801ab;
    public static int ic_icon_app_start = 0x7f0801ac;
    public static int ic_iconapp_notify = 0x7f0801ad;
    public static int ic_image_selector = 0x7f0801ae;
    public static int ic_info = 0x7f0801af;
    /**
     * A name that is a prefix of another sorts first. ic_keep_screen (0x1b0) therefore precedes
     * ic_keep_screen_off (0x1b1) and ic_keep_screen_on (0x1b2).
     */
    public static int ic_keep_screen = 0x7f0801b0;
    public static int ic_keep_screen_off = 0x7f0801b1;
    public static int ic_keep_screen_on = 0x7f0801b2;
    /**
     * 0x1b3 is skipped between ic_keep_screen_on and ic_list.
     */
    public static int ic_list = 0x7f0801b4;
    public static int ic_list_navigator = 0x7f0801b5;
    public static int ic_lock = 0x7f0801b6;
    public static int ic_logo = 0x7f0801b7;
    public static int ic_loop = 0x7f0801b8;
    /**
     * Three values (0x1b9 to 0x1bb) are skipped after ic_loop.
     */
    public static int ic_main_add = 0x7f0801bc;
    public static int ic_main_add_large = 0x7f0801bd;
    public static int ic_main_favorite = 0x7f0801be;
    public static int ic_main_playlist = 0x7f0801bf;
    public static int ic_main_recent_add = 0x7f0801c0;
    public static int ic_main_recent_listen = 0x7f0801c1;
    public static int ic_main_recent_play = 0x7f0801c2;
    public static int ic_menu_drive_mode = 0x7f0801c3;
    public static int ic_menu_premium = 0x7f0801c4;
    public static int ic_menu_scan_music = 0x7f0801c5;
    public static int ic_menu_settings = 0x7f0801c6;
    public static int ic_menu_sleep_timer = 0x7f0801c7;
    public static int ic_menu_theme = 0x7f0801c8;
    public static int ic_menu_widget = 0x7f0801c9;
    public static int ic_more_option = 0x7f0801ca;
    public static int ic_more_option_cover = 0x7f0801cb;
    public static int ic_move_item = 0x7f0801cc;
    /**
     * Four values (0x1cd to 0x1d0) are skipped after ic_move_item before ic_music_playing.
     */
    public static int ic_music_playing = 0x7f0801d1;
    public static int ic_music_queue = 0x7f0801d2;
    public static int ic_my_creative_active = 0x7f0801d3;
    public static int ic_my_creative_inactive = 0x7f0801d4;
    /**
     * The ic_nav_ entries come in active and inactive pairs whose values differ by one, with
     * active first. For example, album is 0x1d5 and 0x1d6, and home is 0x1dc and 0x1dd. The
     * pattern breaks at ic_nav_bar and ic_nav_privacy_setting, which sit between pairs, so
     * "inactive equals active plus one" holds per pair only because of the listed values.
     */
    public static int ic_nav_album_active = 0x7f0801d5;
    public static int ic_nav_album_inactive = 0x7f0801d6;
    public static int ic_nav_artist_active = 0x7f0801d7;
    public static int ic_nav_artist_inactive = 0x7f0801d8;
    public static int ic_nav_bar = 0x7f0801d9;
    public static int ic_nav_folder_active = 0x7f0801da;
    public static int ic_nav_folder_inactive = 0x7f0801db;
    public static int ic_nav_home_active = 0x7f0801dc;
    public static int ic_nav_home_inactive = 0x7f0801dd;
    public static int ic_nav_privacy_setting = 0x7f0801de;
    public static int ic_nav_song_active = 0x7f0801df;
    public static int ic_nav_song_inactive = 0x7f0801e0;
    public static int ic_new_update = 0x7f0801e1;
    public static int ic_next = 0x7f0801e2;
    public static int ic_next_step = 0x7f0801e3;
    public static int ic_no_image = 0x7f0801e4;
    public static int ic_none = 0x7f0801e5;
    public static int ic_notify_arrow_down = 0x7f0801e6;
    public static int ic_notify_arrow_up = 0x7f0801e7;
    public static int ic_notify_close = 0x7f0801e8;
    public static int ic_notify_cover_default = 0x7f0801e9;
    public static int ic_notify_favorite_active = 0x7f0801ea;
    public static int ic_notify_favorite_inactive = 0x7f0801eb;
    public static int ic_notify_next = 0x7f0801ec;
    public static int ic_notify_pause = 0x7f0801ed;
    public static int ic_notify_play = 0x7f0801ee;
    public static int ic_notify_previous = 0x7f0801ef;
    public static int ic_option = 0x7f0801f0;
    public static int ic_order = 0x7f0801f1;
    public static int ic_pause_svg = 0x7f0801f2;
    public static int ic_pin = 0x7f0801f3;
    public static int ic_play_download = 0x7f0801f4;
    public static int ic_play_equalizer = 0x7f0801f5;
    public static int ic_play_fab = 0x7f0801f6;
    public static int ic_play_next = 0x7f0801f7;
    public static int ic_play_pause = 0x7f0801f8;
    public static int ic_play_play = 0x7f0801f9;
    public static int ic_play_record = 0x7f0801fa;
    public static int ic_play_svg = 0x7f0801fb;
    public static int ic_play_visualizer = 0x7f0801fc;
    /**
     * ic_player_ sorts after every ic_play_ entry because '_' (0x5f) comes before 'e' (0x65) in
     * ASCII. That is why ic_play_visualizer at 0x1fc directly precedes ic_player_next at 0x1fd.
     */
    public static int ic_player_next = 0x7f0801fd;
    public static int ic_player_pause = 0x7f0801fe;
    public static int ic_player_play = 0x7f0801ff;
    public static int ic_playlist_border = 0x7f080200;
    public static int ic_playlist_bow_tie = 0x7f080201;
    public static int ic_playlist_detail = 0x7f080202;
    public static int ic_playlist_favorite_large = 0x7f080203;
    public static int ic_playlist_most_listen_large = 0x7f080204;
    public static int ic_playlist_recent_add_large = 0x7f080205;
    public static int ic_playlist_recent_play_large = 0x7f080206;
    public static int ic_premium = 0x7f080207;
    public static int ic_premium_error = 0x7f080208;
    public static int ic_premium_success_diamond = 0x7f080209;
    public static int ic_previous = 0x7f08020a;
    public static int ic_queue_add_to_playlist = 0x7f08020b;
    public static int ic_queue_clear = 0x7f08020c;
    public static int ic_queue_drag = 0x7f08020d;
    public static int ic_queue_favorite_active = 0x7f08020e;
    public static int ic_queue_favorite_inactive = 0x7f08020f;
    public static int ic_queue_remove = 0x7f080210;
    public static int ic_radio_button_active = 0x7f080211;
    public static int ic_radio_button_inactive = 0x7f080212;
    public static int ic_redo = 0x7f080213;
    public static int ic_rename = 0x7f080214;
    public static int ic_repeat_queue = 0x7f080215;
    public static int ic_repeat_song = 0x7f080216;
    public static int ic_reset = 0x7f080217;
    public static int ic_save = 0x7f080218;
    public static int ic_scan = 0x7f080219;
    public static int ic_search = 0x7f08021a;
    /**
     * 0x21b is skipped between ic_search and ic_search_songs, so the two search names are two
     * apart rather than one.
     */
    public static int ic_search_songs = 0x7f08021c;
    public static int ic_search_tiny = 0x7f08021d;
    public static int ic_search_x = 0x7f08021e;
    public static int ic_select_type_image = 0x7f08021f;
    public static int ic_select_type_text = 0x7f080220;
    public static int ic_select_visualizer = 0x7f080221;
    public static int ic_selected_theme = 0x7f080222;
    public static int ic_sensor_disable = 0x7f080223;
    public static int ic_sensor_enable = 0x7f080224;
    public static int ic_sensor_mode = 0x7f080225;
    public static int ic_set_ringtone = 0x7f080226;
    public static int ic_setting = 0x7f080227;
    public static int ic_setting_feedback = 0x7f080228;
    public static int ic_setting_google_play = 0x7f080229;
    public static int ic_setting_headphone = 0x7f08022a;
    public static int ic_setting_language = 0x7f08022b;
    public static int ic_setting_lockscreen = 0x7f08022c;
    public static int ic_setting_privacy = 0x7f08022d;
    public static int ic_setting_rate = 0x7f08022e;
    public static int ic_setting_term = 0x7f08022f;
    public static int ic_setting_tiktok = 0x7f080230;
    public static int ic_setting_update = 0x7f080231;
    public static int ic_setting_version = 0x7f080232;
    public static int ic_setting_wavez = 0x7f080233;
    public static int ic_share = 0x7f080234;
    public static int ic_shuffle = 0x7f080235;
    public static int ic_snow_1 = 0x7f080236;
    public static int ic_snow_2 = 0x7f080237;
    public static int ic_snow_3 = 0x7f080238;
    public static int ic_snow_flower = 0x7f080239;
    public static int ic_sol = 0x7f08023a;
    public static int ic_song_default = 0x7f08023b;
    public static int ic_sort = 0x7f08023c;
    public static int ic_sort_tiny = 0x7f08023d;
    public static int ic_splash = 0x7f08023e;
    public static int ic_star_active = 0x7f08023f;
    public static int ic_star_inactive = 0x7f080240;
    public static int ic_store = 0x7f080241;
    public static int ic_store_active = 0x7f080242;
    public static int ic_store_inactive = 0x7f080243;
    public static int ic_triangle_selector = 0x7f080244;
    public static int ic_trim = 0x7f080245;
    public static int ic_undo = 0x7f080246;
    public static int ic_unpin = 0x7f080247;
    public static int ic_view_fullscreen = 0x7f080248;
    public static int ic_vip_large = 0x7f080249;
    public static int ic_visualizer_edit = 0x7f08024a;
    public static int ic_volume_filled = 0x7f08024b;
    public static int ic_wave_song = 0x7f08024c;
    public static int ic_zoom_out = 0x7f08024d;
    /**
     * 0x24e is skipped after ic_zoom_out, so the indicator_ pair starts at 0x24f.
     */
    public static int indicator_circle_view = 0x7f08024f;
    public static int indicator_view_pager = 0x7f080250;
    public static int light_t = 0x7f080251;
    /**
     * The largest gap in the table: from light_t at 0x251 to 0x296, 68 values (0x252 to 0x295)
     * belong to no field here.
     */
    public static int notification_selector = 0x7f080296;
    /**
     * The three onboarding_ entries are consecutive (0x29d to 0x29f). Six values (0x297 to 0x29c)
     * are skipped after notification_selector.
     */
    public static int onboarding_selected_dot_blue = 0x7f08029d;
    public static int onboarding_unselected_dot_blue = 0x7f08029e;
    public static int onboarding_viewpager_selector_blue = 0x7f08029f;
    public static int progress = 0x7f0802a4;
    public static int progress_seekbar_audio = 0x7f0802a5;
    public static int ripple_blue_500 = 0x7f0802a6;
    public static int ripple_gray = 0x7f0802a7;
    public static int ripple_grey_400 = 0x7f0802a8;
    public static int round_corner_primary = 0x7f0802a9;
    public static int round_corner_white = 0x7f0802aa;
    public static int seekbar_background_all = 0x7f0802ab;
    public static int seekbar_background_progress = 0x7f0802ac;
    public static int seekbar_horizontal_progress_normal = 0x7f0802ad;
    public static int seekbar_horizontal_progress_selected = 0x7f0802ae;
    public static int seekbar_selected = 0x7f0802af;
    public static int shadow_bot = 0x7f0802b0;
    public static int store_download_progress = 0x7f0802b1;
    public static int switch_thumb_white = 0x7f0802b2;
    public static int switch_track_orange = 0x7f0802b3;
    /**
     * 0x2b4 is skipped between switch_track_orange and this entry.
     */
    public static int thumb_seekbar_audio = 0x7f0802b5;
    /**
     * Jumps from 0x2b5 to 0x2cb, leaving twenty-one values unused before the last three fields.
     */
    public static int widget_app_preview = 0x7f0802cb;
    public static int widget_ripple_black_a40 = 0x7f0802cc;
    /**
     * The last and largest value in the table, 0x7f0802cd. A new name sorting after
     * yellow_progress_bar would need a larger value to keep the column increasing.
     */
    public static int yellow_progress_bar = 0x7f0802cd;
}
