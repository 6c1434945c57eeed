/*
 * Maps each layout name to an int resource id, so code can name a layout by a Java field instead
 * of a raw number. The class holds no logic. Each field is a public static int that is not final,
 * so it is not a compile-time constant. It cannot be a switch case label, javac does not inline it
 * into callers, and an assignment anywhere changes the value every later reader sees. Entries are
 * grouped by name prefix and sorted by name, and their values rise in that same order.
 */
package app.res;

/**
 * all ui layout used in application
 *
 */
public abstract class Layout {
    /*
     * "activity" is a layout for activity
     * "fragment" is a layout for fragment
     */
    public static int activity_audio_effect_settings = 2131558428;
    /**
     * Values rise with the name order but are not always consecutive: activity_vip2 below is
     * 2131558441 while the next entry is 2131558443, so no id can be computed by adding an offset
     * to a neighbour's value.
     */
    public static int activity_edit_visualization = 2131558429;
    public static int activity_get_more_theme_visualizer = 2131558430;
    public static int activity_launch = 2131558431;
    public static int activity_main = 2131558432;
    public static int activity_preview_visualizer = 2131558433;
    public static int activity_scan_music = 2131558434;
    public static int activity_select_theme = 2131558435;
    public static int activity_setting = 2131558436;
    public static int activity_sleep_timer = 2131558437;
    public static int activity_theme_installed_detail = 2131558438;
    public static int activity_theme_setting = 2131558439;
    public static int activity_vip = 2131558440;
    /**
     * The trailing 2 sorts right after activity_vip because a name that is a prefix of a longer
     * one comes first, which is why this value is exactly one above the previous entry.
     */
    public static int activity_vip2 = 2131558441;
    /**
     * 2131558442, skipped just before this value, is held by no field in this class.
     */
    public static int ate_preference_custom = 2131558443;
    /**
     * The bottom_sheet_dialog_ entries run without gaps from 2131558444 to 2131558451, eight
     * layouts in a row.
     */
    public static int bottom_sheet_dialog_change_cover = 2131558444;
    public static int bottom_sheet_dialog_option_more = 2131558445;
    public static int bottom_sheet_dialog_queue_song = 2131558446;
    public static int bottom_sheet_dialog_select_image = 2131558447;
    public static int bottom_sheet_dialog_set_ringtone = 2131558448;
    public static int bottom_sheet_dialog_sort_song = 2131558449;
    public static int bottom_sheet_dialog_theme_fragment = 2131558450;
    public static int bottom_sheet_dialog_unlock_premium = 2131558451;
    /**
     * The bsdf_ group starts at 2131558454, two values past bottom_sheet_dialog_unlock_premium. To
     * keep the ascending order shown here, a new entry needs a value between its neighbours.
     */
    public static int bsdf_edit_effect_props = 2131558454;
    public static int bsdf_effect_manager = 2131558455;
    public static int bsdf_images_selector = 2131558456;
    public static int bsdf_simple_editor = 2131558457;
    public static int bsdf_sprite_manager = 2131558458;
    public static int bsdf_visualizer_selector = 2131558459;
    /**
     * chip has no group prefix and sorts between bsdf_ and dialog_, so it takes the value right
     * after bsdf_visualizer_selector.
     */
    public static int chip = 2131558460;
    /**
     * The dialog_ entries begin 17 above chip, at 2131558477. From here to dialog_warning, each
     * value is one more than the one before.
     */
    public static int dialog_add_new_effect = 2131558477;
    public static int dialog_after_update_version = 2131558478;
    public static int dialog_audio_preset = 2131558479;
    public static int dialog_audio_preset_save = 2131558480;
    public static int dialog_color_picker = 2131558481;
    public static int dialog_confirm = 2131558482;
    public static int dialog_create_playlist = 2131558483;
    public static int dialog_delete = 2131558484;
    public static int dialog_delete_song = 2131558485;
    public static int dialog_delete_theme = 2131558486;
    public static int dialog_effect_moving = 2131558487;
    public static int dialog_fragment_select_image = 2131558488;
    public static int dialog_loading = 2131558489;
    public static int dialog_purchase_success = 2131558490;
    public static int dialog_quit = 2131558491;
    public static int dialog_quit_edit_image = 2131558492;
    public static int dialog_rate_us = 2131558493;
    public static int dialog_redirect_user = 2131558494;
    public static int dialog_save_preset = 2131558495;
    public static int dialog_setting_languages = 2131558496;
    public static int dialog_thanks = 2131558497;
    public static int dialog_theme_creator_template = 2131558498;
    public static int dialog_theme_selector = 2131558499;
    public static int dialog_tutorial_change_equalizer = 2131558500;
    public static int dialog_tutorial_visualizer_store = 2131558501;
    public static int dialog_unlock_theme = 2131558502;
    public static int dialog_update_version_theme = 2131558503;
    public static int dialog_warning = 2131558504;
    /**
     * The fragment_ entries follow dialog_warning after a gap of three and stay consecutive up to
     * 2131558552.
     */
    public static int fragment_add_one_song_to_playlist = 2131558507;
    public static int fragment_add_song_to_playlist = 2131558508;
    public static int fragment_adding_model = 2131558509;
    public static int fragment_album = 2131558510;
    public static int fragment_album_detail = 2131558511;
    public static int fragment_artist = 2131558512;
    public static int fragment_artist_detail = 2131558513;
    public static int fragment_audio_setting_effect = 2131558514;
    public static int fragment_audio_setting_effect_3d = 2131558515;
    public static int fragment_audio_setting_equalizer = 2131558516;
    public static int fragment_audio_setting_volume = 2131558517;
    public static int fragment_category_theme_online = 2131558518;
    public static int fragment_create_new_preset = 2131558519;
    public static int fragment_create_playlist = 2131558520;
    public static int fragment_detail_music = 2131558521;
    public static int fragment_edit_mode_preset_saver = 2131558522;
    public static int fragment_edit_picture_theme = 2131558523;
    public static int fragment_feedback = 2131558524;
    public static int fragment_folder_detail = 2131558525;
    public static int fragment_folders = 2131558526;
    public static int fragment_get_more_theme_visualizer = 2131558527;
    public static int fragment_home = 2131558528;
    public static int fragment_info_song = 2131558529;
    public static int fragment_main = 2131558530;
    public static int fragment_more_theme_visualizer = 2131558531;
    public static int fragment_more_theme_visualizer_detail = 2131558532;
    public static int fragment_multi_song_selected = 2131558533;
    public static int fragment_my_visualizer = 2131558534;
    /**
     * fragment_on_boarding precedes fragment_onboarding1 because the underscore sorts before the
     * letter b, so its value is 2131558535 and the other's is 2131558536.
     */
    public static int fragment_on_boarding = 2131558535;
    public static int fragment_onboarding1 = 2131558536;
    public static int fragment_playlist_detail = 2131558537;
    public static int fragment_playlists = 2131558538;
    public static int fragment_prop_editor = 2131558539;
    public static int fragment_search = 2131558540;
    public static int fragment_search_detail = 2131558541;
    public static int fragment_search_theme = 2131558542;
    public static int fragment_select_theme = 2131558543;
    public static int fragment_songs = 2131558544;
    public static int fragment_splash = 2131558545;
    public static int fragment_store_theme_visualizer = 2131558546;
    public static int fragment_term_condition = 2131558547;
    public static int fragment_text_adding = 2131558548;
    public static int fragment_theme_installed = 2131558549;
    public static int fragment_theme_online = 2131558550;
    public static int fragment_theme_store = 2131558551;
    public static int fragment_tutorial_equalizer_detail = 2131558552;

    /**
     * The item_ entries restart at 2131558556 after a gap of four and stay consecutive through
     * item_widget_theme_vertical at 2131558626.
     */
    public static int item_add_more_sprite = 2131558556;
    public static int item_add_new_picture = 2131558557;
    public static int item_album = 2131558558;
    public static int item_album_artist = 2131558559;
    public static int item_album_list = 2131558560;
    public static int item_angle_random_shake = 2131558561;
    public static int item_animation_pack_model_edit = 2131558562;
    public static int item_app_theme_color = 2131558563;
    public static int item_app_theme_picture = 2131558564;
    public static int item_artist = 2131558565;
    public static int item_artist_list = 2131558566;
    public static int item_audio_effect_3d = 2131558567;
    public static int item_audio_effect_equalizer = 2131558568;
    public static int item_audio_preset = 2131558569;
    public static int item_description_update = 2131558570;
    public static int item_edit_colors_model = 2131558571;
    public static int item_edit_model_type_input = 2131558572;
    public static int item_edit_model_type_management = 2131558573;
    public static int item_edit_model_type_switch = 2131558574;
    public static int item_effect_manager = 2131558575;
    public static int item_effect_rotating_setting = 2131558576;
    public static int item_effect_scaling_setting = 2131558577;
    public static int item_folder = 2131558578;
    public static int item_folder_change_cover = 2131558579;
    public static int item_freq_chooser = 2131558580;
    public static int item_get_more_them_visualizer = 2131558581;
    public static int item_get_more_visualizer = 2131558582;
    public static int item_image_change_cover = 2131558583;
    public static int item_image_local_selector = 2131558584;
    public static int item_image_selector_simple = 2131558585;
    public static int item_image_shape = 2131558586;
    public static int item_image_simple_editor = 2131558587;
    public static int item_image_theme = 2131558588;
    public static int item_language = 2131558589;
    public static int item_layer_editor = 2131558590;
    public static int item_my_playlist = 2131558591;
    public static int item_nav = 2131558592;
    public static int item_number_range = 2131558593;
    public static int item_option = 2131558594;
    public static int item_playlist = 2131558595;
    public static int item_playlist_default = 2131558596;
    public static int item_playlist_default_home = 2131558597;
    public static int item_popup_window_selector = 2131558598;
    public static int item_preset_cover = 2131558599;
    public static int item_queue_song = 2131558600;
    public static int item_search_history = 2131558601;
    public static int item_section_theme = 2131558602;
    public static int item_select_visualizer = 2131558603;
    public static int item_setting_angle_random_shake = 2131558604;
    public static int item_shaking_effect_setting = 2131558605;
    public static int item_simple_radio_selector = 2131558606;
    public static int item_song = 2131558607;
    public static int item_sprite_manager = 2131558608;
    public static int item_tab_tag = 2131558609;
    /**
     * item_tab_tag (2131558609) and item_tab_tag_2 (2131558610) are separate ids. Both are plain
     * ints, so passing one where the other was meant still compiles, and only the value changes.
     */
    public static int item_tab_tag_2 = 2131558610;
    public static int item_text_editor_simple = 2131558611;
    public static int item_text_prop_selector = 2131558612;
    public static int item_theme_detail = 2131558613;
    public static int item_theme_pager = 2131558614;
    public static int item_theme_select = 2131558615;
    public static int item_visualizer_add_new_preset = 2131558616;
    public static int item_visualizer_skin = 2131558617;
    public static int item_visualizer_theme_selector = 2131558618;
    public static int item_widget = 2131558619;
    public static int item_widget_banner = 2131558620;
    public static int item_widget_category = 2131558621;
    public static int item_widget_category_vertical = 2131558622;
    public static int item_widget_text_rounder = 2131558623;
    public static int item_widget_theme = 2131558624;
    /**
     * With no underscore, the 2 still sorts right after item_widget_theme because the shorter name
     * is its prefix. It comes before item_widget_theme_vertical because '2' precedes '_', giving
     * 2131558625 and 2131558626.
     */
    public static int item_widget_theme2 = 2131558625;
    public static int item_widget_theme_vertical = 2131558626;
    /**
     * The layout_ entries continue straight on from the item_ group, 2131558627 to 2131558640,
     * with no gap.
     */
    public static int layout_editor_group_view_layout = 2131558627;
    public static int layout_file_and_media_permission = 2131558628;
    public static int layout_gdx_text_editor = 2131558629;
    public static int layout_header_nav = 2131558630;
    public static int layout_media_player = 2131558631;
    public static int layout_no_result = 2131558632;
    public static int layout_placeholder_recyclerview = 2131558633;
    public static int layout_progress_loading_recycleview = 2131558634;
    public static int layout_seekbar_input = 2131558635;
    public static int layout_seekbar_input_2 = 2131558636;
    public static int layout_spectrum_color_view = 2131558637;
    public static int layout_spectrum_switch_view = 2131558638;
    public static int layout_text_name_input = 2131558639;
    public static int layout_toolbar_view = 2131558640;
    /**
     * The native_ entries jump to 2131558692, 52 above layout_toolbar_view, and no field in this
     * class holds the values between.
     */
    public static int native_ads_template = 2131558692;
    public static int native_small_template_view = 2131558693;
    public static int new_notification = 2131558694;
    public static int new_notification_big = 2131558695;
    /**
     * The popup_ entries start 17 above new_notification_big.
     */
    public static int popup_menu_change_cover = 2131558712;
    public static int popup_selection_window = 2131558713;
    /**
     * process_effect_model sorts before the processor_ entries because, after the shared letters
     * process, '_' precedes 'o'. Its value 2131558733 is 20 above popup_selection_window.
     */
    public static int process_effect_model = 2131558733;
    public static int processor_animation_pack = 2131558734;
    public static int processor_color = 2131558735;
    public static int processor_image_style = 2131558736;
    public static int processor_number_range = 2131558737;
    public static int processor_opacity = 2131558738;
    public static int processor_spectrum_size = 2131558739;
    public static int processor_text_params = 2131558740;
    /**
     * The template_ entries start at 2131558748, eight above processor_text_params.
     */
    public static int template_big_native_ad = 2131558748;
    public static int template_big_native_ad_no_media = 2131558749;
    public static int template_normal_native_ad = 2131558750;
    /**
     * tool_filter precedes toolbar because '_' sorts before 'b'.
     */
    public static int tool_filter = 2131558751;
    public static int toolbar = 2131558752;
    /**
     * This name sorts after toolbar because its third letter 'p' follows 'o'.
     */
    public static int top_defaults_view_color_picker_popup = 2131558753;
    /**
     * widget_app holds the highest value in the class, 2131558761, eight past the entry before it.
     */
    public static int widget_app = 2131558761;
}
