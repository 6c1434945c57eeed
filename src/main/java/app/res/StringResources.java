/*
 * Maps string names to the integer ids that Android resource lookups take, one public static int
 * field per string, so other code can pass an id such as app_name to a string lookup instead of
 * repeating a literal. Most fields hold hexadecimal literals that share the upper half 0x7f13, and
 * their ids rise in step with their names sorted by character code. The last three fields take
 * their values from the generated R class when this class is initialized. No methods are defined;
 * callers only read the fields. Since no field is final, a write to any field changes the id that
 * every later reader sees.
 */
package app.res;

/**
 * Declared abstract with no constructor or methods, so it is never instantiated and is used only
 * through static field reads. None of the fields is final, so none is a compile-time constant. As
 * a result, none can serve as a switch case label or an annotation argument, and each read fetches
 * the field's current value at run time.
 */
public abstract class StringResources {
    /**
     * A literal id only resolves correctly while it equals the number the packaged resource table
     * gives the same string. If a string is renamed, added or removed and the table is rebuilt,
     * the literals below can point at a different string or at none. A lookup with an id that has
     * no entry fails at run time rather than at compile time.
     */
    public static int _1_tap_allow = 0x7f130000;
    public static int _2_tap_permission_an = 0x7f130001;
    public static int _3_turn_on_storage = 0x7f130002;
    /**
     * The ids are not contiguous. _7_days_free_trial is 0x7f130003 and the next field, about, is
     * 0x7f13001f, a jump of 28. Code must therefore not derive one string's id from another by
     * adding or subtracting an offset.
     */
    public static int _7_days_free_trial = 0x7f130003;
    /**
     * From here the names follow character-code order. The underscore (0x5F) sorts before the
     * letter a (0x61), so the names starting with _1, _2, _3 and _7 come first, and about follows
     * with a larger id.
     */
    public static int about = 0x7f13001f;
    public static int access_media_file = 0x7f130020;
    public static int action_clear = 0x7f130021;
    public static int action_close = 0x7f130022;
    public static int action_cut = 0x7f130023;
    public static int action_delete = 0x7f130024;
    public static int action_next = 0x7f130025;
    public static int action_no = 0x7f130026;
    public static int action_reset = 0x7f130027;
    public static int action_start = 0x7f130028;
    public static int action_store = 0x7f130029;
    public static int action_undo = 0x7f13002a;
    public static int action_unlock = 0x7f13002b;
    public static int action_use = 0x7f13002c;
    public static int action_used = 0x7f13002d;
    public static int activate = 0x7f13002e;
    public static int ad_attribution = 0x7f13002f;
    public static int ad_is_loading = 0x7f130030;
    public static int ad_is_start_in = 0x7f130031;
    public static int add_playlist = 0x7f130032;
    public static int add_song = 0x7f130033;
    public static int add_song_to_queue = 0x7f130034;
    public static int add_songs = 0x7f130035;
    public static int add_to_playlist = 0x7f130036;
    public static int add_to_queue = 0x7f130037;
    public static int add_widget = 0x7f130038;
    public static int added_success = 0x7f130039;
    public static int advance = 0x7f13003a;
    public static int after_year_price = 0x7f13003b;
    public static int album = 0x7f13003c;
    public static int album_not_exist = 0x7f13003d;
    public static int algin_center = 0x7f13003e;
    public static int all_image = 0x7f13003f;
    public static int all_songs = 0x7f130040;
    public static int allow = 0x7f130041;
    public static int allow_file_and_media_permission = 0x7f130042;
    /**
     * This is the app's display name. It skips from 0x7f130042 (allow_file_and_media_permission)
     * to 0x7f130044, another case where one id cannot be computed from its neighbour.
     */
    public static int app_name = 0x7f130044;
    public static int app_name_welcome = 0x7f130045;
    public static int app_widget_description = 0x7f130046;
    public static int apply_theme_successfully = 0x7f130048;
    public static int apply_visualizer_error = 0x7f130049;
    public static int are_you_sure_to_close_this_app = 0x7f13004a;
    public static int artist = 0x7f13004b;
    public static int artist_not_exist = 0x7f13004c;
    public static int audio_files_on_your_phone = 0x7f13004d;
    public static int audio_focus_denied = 0x7f13004e;
    public static int author = 0x7f13004f;
    public static int author_name_1 = 0x7f130050;
    public static int author_name_2 = 0x7f130051;
    public static int author_name_3 = 0x7f130052;
    public static int author_name_4 = 0x7f130053;
    public static int author_no_name = 0x7f130054;
    public static int background = 0x7f130055;
    /**
     * The numbered banner descriptions are ordered as text, not as numbers. banner_description_10
     * is 0x7f130058, directly after banner_description_1 at 0x7f130057, and banner_description_2
     * is 0x7f130059. Code that picks the n-th banner must map each n to its own field, because
     * base id plus n - 1 gives the wrong string for every n from 2 to 9. For example, 0x7f130057 +
     * 1 lands on banner_description_10, not banner_description_2.
     */
    public static int banner_description_1 = 0x7f130057;
    public static int banner_description_10 = 0x7f130058;
    public static int banner_description_2 = 0x7f130059;
    public static int banner_description_3 = 0x7f13005a;
    public static int banner_description_4 = 0x7f13005b;
    public static int banner_description_5 = 0x7f13005c;
    public static int banner_description_6 = 0x7f13005d;
    public static int banner_description_7 = 0x7f13005e;
    public static int banner_description_8 = 0x7f13005f;
    public static int banner_description_9 = 0x7f130060;
    /**
     * The titles use the same text order as the descriptions: banner_title_1 is 0x7f130061,
     * banner_title_10 is 0x7f130062 and banner_title_2 is 0x7f130063. Title n and description n
     * therefore sit a fixed 10 apart only because both lists sort the same way. For example,
     * 0x7f130061 - 0x7f130057 = 10 for n = 1 and 0x7f130062 - 0x7f130058 = 10 for n = 10. Code
     * should still read each field rather than rely on that distance.
     */
    public static int banner_title_1 = 0x7f130061;
    public static int banner_title_10 = 0x7f130062;
    public static int banner_title_2 = 0x7f130063;
    public static int banner_title_3 = 0x7f130064;
    public static int banner_title_4 = 0x7f130065;
    public static int banner_title_5 = 0x7f130066;
    public static int banner_title_6 = 0x7f130067;
    public static int banner_title_7 = 0x7f130068;
    public static int banner_title_8 = 0x7f130069;
    public static int banner_title_9 = 0x7f13006a;
    public static int bass = 0x7f13006b;
    public static int bass_boost = 0x7f13006c;
    public static int bass_boost_error = 0x7f13006d;
    public static int before_starting = 0x7f13006e;
    public static int better_reading_experiences = 0x7f13006f;
    public static int blank = 0x7f130070;
    public static int blur = 0x7f130071;
    public static int boarding_can_custom = 0x7f130072;
    public static int boarding_custom_sound = 0x7f130073;
    public static int boarding_custom_visualize = 0x7f130074;
    public static int boarding_elevate = 0x7f130075;
    public static int boarding_enjoy_music = 0x7f130076;
    public static int boarding_play_every_where = 0x7f130077;
    public static int boarding_visualize_the_music = 0x7f130078;
    public static int boarding_welcome_to_app = 0x7f130079;
    public static int bottom_home = 0x7f13007a;
    public static int bottom_songs = 0x7f13007c;
    public static int breathless = 0x7f130082;
    public static int buy_forever_price = 0x7f130083;
    public static int by_watching_a_short_video = 0x7f130084;
    public static int cancel = 0x7f13008c;
    public static int category = 0x7f13008d;
    /**
     * The category names run from 1 to 7 in single digits, so their text order matches numeric
     * order here. They are contiguous, from 0x7f13008e to 0x7f130094, and category_other follows
     * at 0x7f130095.
     */
    public static int category_name_1 = 0x7f13008e;
    public static int category_name_2 = 0x7f13008f;
    public static int category_name_3 = 0x7f130090;
    public static int category_name_4 = 0x7f130091;
    public static int category_name_5 = 0x7f130092;
    public static int category_name_6 = 0x7f130093;
    public static int category_name_7 = 0x7f130094;
    public static int category_other = 0x7f130095;
    public static int change_cover = 0x7f130096;
    public static int change_image = 0x7f130097;
    public static int change_picture = 0x7f130098;
    public static int change_skin = 0x7f130099;
    public static int change_the_music_frequency = 0x7f13009a;
    public static int change_the_visual = 0x7f13009b;
    public static int change_visualizer = 0x7f13009c;
    public static int check_your_network_connection = 0x7f1300a0;
    public static int choose_app_theme = 0x7f1300a1;
    public static int choose_file_set_ringtone = 0x7f1300a2;
    public static int choose_visualizer = 0x7f1300a3;
    public static int chosen_theme = 0x7f1300a4;
    public static int clear_history = 0x7f1300a5;
    public static int color = 0x7f1300a7;
    /**
     * This field stores only the integer id of this entry, like every other field in the class.
     * The text itself is read through a resource lookup at run time.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1300a8;
    public static int coming_soon = 0x7f1300a9;
    public static int continue_text = 0x7f1300bc;
    public static int count_album = 0x7f1300bf;
    public static int count_song = 0x7f1300c0;
    public static int cover_photo_change_failed = 0x7f1300c1;
    public static int create_audio_preset = 0x7f1300c2;
    public static int create_new = 0x7f1300c3;
    public static int create_playlist = 0x7f1300c4;
    public static int create_visualizer = 0x7f1300c5;
    public static int crop = 0x7f1300c6;
    public static int custom = 0x7f1300c7;
    public static int custom_theme = 0x7f1300c8;
    public static int dark = 0x7f1300c9;
    public static int date_added = 0x7f1300ca;
    public static int decay_hf_ratio = 0x7f1300cb;
    public static int decay_time = 0x7f1300cc;
    /**
     * Holds the id of the entry named default_web_client_id, not the entry's text. Any code that
     * needs the value must resolve this id through the resource system.
     */
    public static int default_web_client_id = 0x7f1300cd;
    public static int delete = 0x7f1300cf;
    public static int delete_album = 0x7f1300d0;
    public static int delete_artist = 0x7f1300d1;
    public static int delete_error = 0x7f1300d2;
    public static int delete_file_success = 0x7f1300d3;
    public static int delete_playlist = 0x7f1300d4;
    public static int delete_success = 0x7f1300d5;
    public static int delete_visualize_des = 0x7f1300d6;
    public static int delete_visualize_label = 0x7f1300d7;
    public static int density = 0x7f1300d8;
    public static int description = 0x7f1300d9;
    public static int description_empty = 0x7f1300da;
    public static int detail = 0x7f1300db;
    public static int diffusion = 0x7f1300dc;
    public static int do_you_delete_album = 0x7f1300dd;
    public static int do_you_delete_artist = 0x7f1300de;
    public static int done = 0x7f1300df;
    public static int download = 0x7f1300e0;
    public static int download_complete = 0x7f1300e1;
    public static int download_done = 0x7f1300e2;
    public static int download_theme = 0x7f1300e3;
    public static int downloading = 0x7f1300e4;
    public static int drive_mode = 0x7f1300e5;
    public static int easily_browse_through_your_music = 0x7f1300e6;
    public static int edit = 0x7f1300e7;
    public static int edit_visualizer = 0x7f1300e8;
    public static int effect = 0x7f1300e9;
    public static int effect_3d = 0x7f1300ea;
    public static int email = 0x7f1300eb;
    public static int empty_background_hint = 0x7f1300ec;
    public static int empty_image_hint = 0x7f1300ed;
    public static int empty_visualizer_hint = 0x7f1300ee;
    public static int enter_name_here = 0x7f1300ef;
    public static int equalizer = 0x7f1300f0;
    public static int error_3d = 0x7f1300f1;
    public static int error_common = 0x7f1300f3;
    public static int exit_app_after_the_sleep_timer_end = 0x7f1300f5;
    public static int exit_suddenly = 0x7f1300f6;
    public static int fav_songs = 0x7f1300fe;
    public static int favourites = 0x7f1300ff;
    public static int feedback = 0x7f130100;
    public static int file_access_permissions_is_required = 0x7f130101;
    public static int filter_name = 0x7f130102;
    public static int filter_time = 0x7f130103;
    public static int find_permission = 0x7f130104;
    public static int folder = 0x7f130105;
    public static int follow_us_on = 0x7f130106;
    public static int font = 0x7f130107;
    public static int for_help_us_better = 0x7f130108;
    public static int for_you_to_use_and_custom = 0x7f130109;
    public static int format = 0x7f13010a;
    public static int free = 0x7f13010b;
    public static int freq = 0x7f13010c;
    public static int from = 0x7f13010d;
    public static int gcm_defaultSenderId = 0x7f13010e;
    public static int get_more = 0x7f13010f;
    public static int get_permission = 0x7f130110;
    public static int give_your_playlist = 0x7f130111;
    public static int go_premium = 0x7f130112;
    public static int go_to_album = 0x7f130113;
    public static int go_to_artist = 0x7f130114;
    public static int go_to_your_theme = 0x7f130115;
    /**
     * These four google_ entries are contiguous, from 0x7f130116 to 0x7f130119, and hold only ids.
     * Their text is fetched through the same lookup as any display string.
     */
    public static int google_api_key = 0x7f130116;
    public static int google_app_id = 0x7f130117;
    public static int google_crash_reporting_api_key = 0x7f130118;
    public static int google_storage_bucket = 0x7f130119;
    public static int got_it = 0x7f13011a;
    public static int grant_permission = 0x7f13011b;
    public static int has_draft_title = 0x7f13011c;
    public static int headphone_is_detached = 0x7f13011d;
    public static int high_end = 0x7f13011f;
    public static int hot = 0x7f130120;
    /**
     * The band labels sort as text, not by frequency. hz_1000 is 0x7f130121 and hz_125 is
     * 0x7f130122, while hz_31 (0x7f130126) and hz_62 (0x7f130129) land in the middle. An equalizer
     * that walks bands from low to high frequency must list the fields in its own order: hz_31,
     * hz_62, hz_125, hz_250, hz_500, hz_1000, hz_2000, hz_4000, hz_8000, hz_16000. Adding one to
     * the previous id gives the wrong order.
     */
    public static int hz_1000 = 0x7f130121;
    public static int hz_125 = 0x7f130122;
    public static int hz_16000 = 0x7f130123;
    public static int hz_2000 = 0x7f130124;
    public static int hz_250 = 0x7f130125;
    public static int hz_31 = 0x7f130126;
    public static int hz_4000 = 0x7f130127;
    public static int hz_500 = 0x7f130128;
    public static int hz_62 = 0x7f130129;
    public static int hz_8000 = 0x7f13012a;
    /**
     * The hz_rate_ names follow hz_8000 because the digit 8 (0x38) sorts before r (0x72). Within
     * the group, hz_rate_0 and hz_rate_15 precede hz_rate_under_15 because digits sort before u.
     */
    public static int hz_rate_0 = 0x7f13012b;
    public static int hz_rate_15 = 0x7f13012c;
    public static int hz_rate_under_15 = 0x7f13012d;
    public static int if_you_can_rate = 0x7f13012f;
    public static int image = 0x7f130130;
    public static int image_permission = 0x7f130131;
    public static int image_permission_desc = 0x7f130132;
    public static int information = 0x7f130134;
    public static int input_your_title = 0x7f130135;
    public static int installed = 0x7f130136;
    public static int label_new = 0x7f130138;
    public static int last_song_in_queue = 0x7f130139;
    public static int layer = 0x7f13013a;
    public static int less_ads_version = 0x7f13013b;
    public static int light = 0x7f130145;
    public static int like_this_app_please_rate_us = 0x7f130146;
    public static int list_and_tag = 0x7f130147;
    public static int list_of = 0x7f130148;
    public static int load_ad_failed = 0x7f130149;
    public static int location = 0x7f13014a;
    public static int lock_screen_playing = 0x7f13014b;
    public static int long_press_on_theme = 0x7f13014c;
    public static int long_press_to_delete = 0x7f13014d;
    public static int loudness_enhancer = 0x7f13014e;
    public static int loudness_enhancer_error = 0x7f13014f;
    public static int manual_input = 0x7f130160;
    public static int many_new_features = 0x7f130161;
    public static int max_angle = 0x7f130178;
    public static int max_x = 0x7f130179;
    public static int max_y = 0x7f13017a;
    public static int midrange = 0x7f13017b;
    public static int min = 0x7f13017c;
    public static int mins = 0x7f13017d;
    public static int mode_order = 0x7f13017e;
    public static int mode_repeat = 0x7f13017f;
    public static int mode_repeat_song = 0x7f130180;
    public static int mode_shuffle = 0x7f130181;
    public static int most_listen = 0x7f130182;
    public static int most_play = 0x7f130183;
    public static int most_playlist_selected = 0x7f130184;
    public static int most_song_selected = 0x7f130185;
    public static int move_with = 0x7f130186;
    public static int mp3_cutter = 0x7f130187;
    public static int msg_congratulation = 0x7f130188;
    /**
     * msg_congratulation0 is exactly one above msg_congratulation, because a name that is a prefix
     * of another sorts first.
     */
    public static int msg_congratulation0 = 0x7f130189;
    public static int msg_download_theme_error = 0x7f13018a;
    public static int msg_download_visualizer_error = 0x7f13018b;
    public static int msg_follow_step = 0x7f13018c;
    public static int msg_vip_fail_2 = 0x7f13018d;
    public static int msg_vip_fail_3 = 0x7f13018e;
    public static int multi_selected = 0x7f1301cd;
    public static int music = 0x7f1301ce;
    public static int music_stop = 0x7f1301cf;
    public static int my_creative = 0x7f1301d0;
    public static int my_custom = 0x7f1301d1;
    public static int my_download = 0x7f1301d2;
    public static int my_playlist = 0x7f1301d3;
    public static int my_visualizer = 0x7f1301d4;
    public static int name = 0x7f1301d5;
    public static int name_error_empty = 0x7f1301d6;
    public static int name_error_exists = 0x7f1301d7;
    public static int name_wavez_technology = 0x7f1301d8;
    public static int new_music_listening_experience_with_visualization = 0x7f1301dc;
    public static int new_update = 0x7f1301dd;
    public static int new_version_available = 0x7f1301de;
    public static int no_data = 0x7f1301df;
    public static int no_data_x = 0x7f1301e0;
    public static int no_image = 0x7f1301e1;
    public static int no_network_title = 0x7f1301e2;
    public static int no_queue_song = 0x7f1301e3;
    public static int no_recent_searches = 0x7f1301e4;
    public static int no_result = 0x7f1301e5;
    public static int not_connect_internet_description = 0x7f1301e6;
    public static int not_connect_internet_label = 0x7f1301e7;
    public static int not_empty_search = 0x7f1301e8;
    public static int notification = 0x7f1301ea;
    public static int notification_permission = 0x7f1301eb;
    public static int notification_permission_desc = 0x7f1301ec;
    public static int number_percent = 0x7f1301f0;
    public static int one_playlist_selected = 0x7f1301f9;
    public static int one_song_selected = 0x7f1301fa;
    public static int opacity = 0x7f1301fb;
    public static int open_setting_internet = 0x7f1301fc;
    public static int open_settings = 0x7f1301fd;
    public static int others = 0x7f1301fe;
    public static int overwrite = 0x7f1301ff;
    public static int page_count = 0x7f130200;
    public static int pause_on_detach = 0x7f130206;
    public static int picture = 0x7f130207;
    public static int pin_album = 0x7f130208;
    public static int pin_artist = 0x7f130209;
    public static int pin_playlist = 0x7f13020a;
    public static int play_next = 0x7f13020b;
    public static int play_your_own_tracks = 0x7f13020c;
    public static int playing_notification_description = 0x7f13020d;
    public static int playing_notification_name = 0x7f13020e;
    public static int playlist = 0x7f13020f;
    public static int please_allow_file_and_media_permission = 0x7f130210;
    public static int please_switch_to_new_version_to_enjoy = 0x7f130211;
    public static int please_tell_us_more_detail = 0x7f130212;
    public static int pre_amp = 0x7f130213;
    public static int pre_amp_error = 0x7f130214;
    public static int premium = 0x7f130216;
    public static int preparing_resources_please_wait = 0x7f130217;
    public static int preset = 0x7f130218;
    public static int preset_name = 0x7f130219;
    public static int preset_name_not_empty = 0x7f13021a;
    public static int preset_naming_title = 0x7f13021b;
    public static int price_of_month = 0x7f13021c;
    public static int price_of_year = 0x7f13021d;
    public static int privacy_policy = 0x7f13021e;
    public static int privacy_setting_msg_1 = 0x7f13021f;
    public static int privacy_setting_msg_2 = 0x7f130220;
    /**
     * Like the other configuration-style names, project_id holds only a resource id here. It sits
     * between privacy_setting_msg_2 (0x7f130220) and pull_canceled (0x7f130222) only because of
     * its name.
     */
    public static int project_id = 0x7f130221;
    public static int pull_canceled = 0x7f130222;
    public static int question_update_app = 0x7f130223;
    public static int queue = 0x7f130224;
    public static int queue_load_song = 0x7f130225;
    public static int queue_order = 0x7f130226;
    public static int queue_repeat = 0x7f130227;
    public static int queue_repeat_song = 0x7f130228;
    public static int queue_shuffle = 0x7f130229;
    public static int quit = 0x7f13022a;
    public static int quit_customizing_des = 0x7f13022b;
    public static int quit_customizing_label = 0x7f13022c;
    public static int random_angle_shake = 0x7f13022d;
    public static int random_shake_effect = 0x7f13022e;
    public static int rate_us = 0x7f13022f;
    public static int recent_add = 0x7f130230;
    public static int recent_added = 0x7f130231;
    public static int recent_played = 0x7f130232;
    public static int recent_searches = 0x7f130233;
    public static int recently_played = 0x7f130234;
    public static int refuse = 0x7f130235;
    public static int register_one_month_price = 0x7f130236;
    public static int register_one_month_price_no_trial = 0x7f130237;
    public static int register_one_year_price = 0x7f130238;
    public static int register_one_year_price_no_trial = 0x7f130239;
    public static int release_to_unlock = 0x7f13023a;
    public static int remove = 0x7f13023b;
    public static int remove_ad = 0x7f13023c;
    public static int remove_from_playlist = 0x7f13023d;
    public static int rename = 0x7f13023e;
    public static int report_bugs_and_tell_us_what_to_improve = 0x7f13023f;
    public static int request_failed_description = 0x7f130240;
    public static int request_failed_label = 0x7f130241;
    public static int reset = 0x7f130242;
    public static int reset_default = 0x7f130243;
    public static int reset_default_desc = 0x7f130244;
    public static int reverb_level = 0x7f130245;
    public static int ringtone_cutter = 0x7f130246;
    public static int room_hf_level = 0x7f130247;
    public static int room_level = 0x7f130248;
    public static int rotating_effect = 0x7f130249;
    public static int rotation = 0x7f13024a;
    public static int save = 0x7f130252;
    public static int save_as_a_template = 0x7f130253;
    public static int save_preset = 0x7f130254;
    public static int scale = 0x7f130255;
    public static int scaling_effect = 0x7f130256;
    public static int scan_album = 0x7f130257;
    public static int scan_artist = 0x7f130258;
    public static int scan_complete = 0x7f130259;
    public static int scan_duration = 0x7f13025a;
    public static int scan_duration_empty = 0x7f13025b;
    public static int scan_music = 0x7f13025c;
    public static int scan_size = 0x7f13025d;
    public static int scan_size_empty = 0x7f13025e;
    public static int scan_song = 0x7f13025f;
    public static int scanning = 0x7f130260;
    public static int screen_alway_on = 0x7f130261;
    public static int search = 0x7f130262;
    public static int search_by_category = 0x7f130263;
    public static int search_by_name = 0x7f130264;
    public static int search_by_tag = 0x7f130265;
    public static int section_theme_background = 0x7f13026a;
    public static int section_theme_preset = 0x7f13026b;
    public static int section_theme_spectrum = 0x7f13026c;
    public static int see_all = 0x7f13026d;
    public static int select_photo = 0x7f13026e;
    public static int send_feedback = 0x7f13026f;
    public static int sensor_off = 0x7f130270;
    public static int sensor_on = 0x7f130271;
    public static int server_error = 0x7f130272;
    /**
     * The server titles use the same text order as the banners. server_title_1 is 0x7f130273, then
     * server_title_10 and server_title_11, and server_title_2 only at 0x7f130276. For example, the
     * id for title 3 is 0x7f130277, not 0x7f130273 + 2 = 0x7f130275, which is server_title_11.
     */
    public static int server_title_1 = 0x7f130273;
    public static int server_title_10 = 0x7f130274;
    public static int server_title_11 = 0x7f130275;
    public static int server_title_2 = 0x7f130276;
    public static int server_title_3 = 0x7f130277;
    public static int server_title_4 = 0x7f130278;
    public static int server_title_5 = 0x7f130279;
    public static int server_title_6 = 0x7f13027a;
    public static int server_title_7 = 0x7f13027b;
    public static int server_title_8 = 0x7f13027c;
    public static int server_title_9 = 0x7f13027d;
    public static int set_as_ringtone = 0x7f13027e;
    public static int set_as_ringtone_result = 0x7f13027f;
    public static int set_as_ringtone_success = 0x7f130280;
    public static int setting = 0x7f130281;
    public static int shadow = 0x7f130282;
    public static int shake_amp = 0x7f130283;
    public static int shaking_effect = 0x7f130284;
    public static int shaking_speed = 0x7f130285;
    public static int share = 0x7f130286;
    public static int show_now_playing_when_lock_screen = 0x7f130287;
    public static int size = 0x7f13028a;
    public static int size_of_the_wave = 0x7f13028b;
    public static int size_song = 0x7f13028c;
    public static int sleep_timer = 0x7f13028d;
    public static int sleep_timer_left = 0x7f13028e;
    public static int slide_up_to_unlock = 0x7f13028f;
    public static int smooth = 0x7f130290;
    public static int smooth_level = 0x7f130291;
    public static int some_songs_displayed = 0x7f130292;
    public static int something_went = 0x7f130293;
    public static int something_went_wrong = 0x7f130294;
    public static int song_length = 0x7f130295;
    public static int songs = 0x7f130296;
    public static int sort_album_number = 0x7f130297;
    public static int sort_alphabetical = 0x7f130298;
    public static int sort_by = 0x7f130299;
    public static int sort_by_album_artist_genre_and_more = 0x7f13029a;
    public static int sort_duration = 0x7f13029b;
    public static int sort_end_to_start = 0x7f13029c;
    public static int sort_favorite_time = 0x7f13029d;
    public static int sort_from_long_to_short = 0x7f13029e;
    public static int sort_from_short_to_long = 0x7f13029f;
    public static int sort_from_start_to_end = 0x7f1302a0;
    public static int sort_less_to_more = 0x7f1302a1;
    public static int sort_more_to_less = 0x7f1302a2;
    public static int sort_new_to_old = 0x7f1302a3;
    public static int sort_old_to_new = 0x7f1302a4;
    public static int sort_song_number = 0x7f1302a5;
    public static int sort_time_added = 0x7f1302a6;
    public static int spectrum = 0x7f1302a7;
    public static int spectrum_scale = 0x7f1302a8;
    public static int speed = 0x7f1302a9;
    public static int speed_x = 0x7f1302aa;
    public static int speed_y = 0x7f1302ab;
    public static int start_scan = 0x7f1302ac;
    public static int stop_audio_in = 0x7f1302ae;
    public static int storage_permission_denied = 0x7f1302af;
    public static int style = 0x7f1302b0;
    public static int sub_sonic = 0x7f1302b1;
    public static int suggested = 0x7f1302b2;
    public static int suggestions = 0x7f1302b3;
    public static int sum_duration = 0x7f1302b4;
    public static int super_sonic = 0x7f1302b6;
    public static int sure_to_clear_the_queue = 0x7f1302b7;
    public static int tab_song = 0x7f1302b8;
    public static int tag = 0x7f1302b9;
    /**
     * The tag names stay below 10, so their ids follow numeric order: tag_name_1 at 0x7f1302ba
     * through tag_name_5 at 0x7f1302be, with tag_other right after.
     */
    public static int tag_name_1 = 0x7f1302ba;
    public static int tag_name_2 = 0x7f1302bb;
    public static int tag_name_3 = 0x7f1302bc;
    public static int tag_name_4 = 0x7f1302bd;
    public static int tag_name_5 = 0x7f1302be;
    public static int tag_other = 0x7f1302bf;
    public static int tap_to_play = 0x7f1302c0;
    public static int tell_us_the_problem_you_encountered = 0x7f1302c1;
    public static int term_description = 0x7f1302c2;
    public static int term_of_use = 0x7f1302c3;
    public static int text = 0x7f1302c4;
    public static int text_all = 0x7f1302c5;
    public static int text_color = 0x7f1302c6;
    public static int thank_you_very_much = 0x7f1302c7;
    public static int theme = 0x7f1302c8;
    /**
     * The capital F puts theme_Festival (0x7f1302c9) directly after theme and before
     * theme_already_used (0x7f1302ca). Uppercase F is 0x46, which sorts before lowercase a (0x61).
     * If this name were changed to lowercase, it would sort after theme_error, and every literal
     * between the two positions would stop matching the rebuilt table.
     */
    public static int theme_Festival = 0x7f1302c9;
    public static int theme_already_used = 0x7f1302ca;
    public static int theme_animal = 0x7f1302cb;
    public static int theme_error = 0x7f1302cc;
    public static int theme_glitch = 0x7f1302cd;
    public static int theme_hot = 0x7f1302ce;
    public static int theme_installed = 0x7f1302cf;
    public static int theme_life_story = 0x7f1302d0;
    public static int theme_my_custom = 0x7f1302d1;
    public static int theme_similar = 0x7f1302d2;
    public static int theme_used = 0x7f1302d3;
    public static int there_are_many_amazing_visualizers = 0x7f1302d4;
    public static int this_action_may_show_ad = 0x7f1302d5;
    public static int this_name_exist = 0x7f1302d6;
    public static int this_version_is_no_longer_supported_on_this_device = 0x7f1302d7;
    public static int thumbnail = 0x7f1302d8;
    public static int tiktok = 0x7f1302d9;
    public static int timer = 0x7f1302da;
    public static int title_activity_lock1 = 0x7f1302db;
    public static int title_activity_lock2 = 0x7f1302dc;
    public static int title_general = 0x7f1302dd;
    public static int title_help = 0x7f1302de;
    public static int title_language = 0x7f1302df;
    public static int title_system_default = 0x7f1302e0;
    public static int title_version = 0x7f1302e1;
    public static int to = 0x7f1302e2;
    public static int to_use_this_app_you_accept_our = 0x7f1302e3;
    public static int total_rate = 0x7f1302e4;
    public static int transaction_failed = 0x7f1302e5;
    public static int trim = 0x7f1302e6;
    public static int try_again = 0x7f1302e7;
    public static int tv_apply = 0x7f1302e8;
    public static int tv_back = 0x7f1302e9;
    public static int tv_cancel = 0x7f1302ea;
    public static int tv_create = 0x7f1302eb;
    public static int tv_default = 0x7f1302ec;
    public static int tv_later = 0x7f1302ed;
    public static int tv_ok = 0x7f1302ee;
    public static int tv_rate = 0x7f1302ef;
    public static int tv_select_effect = 0x7f1302f0;
    public static int tv_skip = 0x7f1302f1;
    public static int tv_title = 0x7f1302f2;
    /**
     * un_pin_playlist (0x7f1302fb) comes before unknown (0x7f1302fc) because the underscore (0x5F)
     * sorts before k (0x6B). It is not grouped with pin_playlist, so the pin and unpin labels
     * cannot be paired by id distance.
     */
    public static int un_pin_playlist = 0x7f1302fb;
    public static int unknown = 0x7f1302fc;
    public static int unlock_30_minutes = 0x7f1302fd;
    public static int unlock_all_premium_feature = 0x7f1302fe;
    public static int unlock_all_theme = 0x7f1302ff;
    public static int unlock_all_visualizer = 0x7f130300;
    public static int unlock_free = 0x7f130301;
    public static int upcoming_advance_edit = 0x7f130302;
    public static int upcoming_visualizer_creator_function = 0x7f130303;
    public static int update = 0x7f130304;
    public static int update_des = 0x7f130305;
    public static int update_new_version = 0x7f130306;
    public static int update_the_newest_version = 0x7f130307;
    public static int update_title = 0x7f130308;
    public static int upper_bass = 0x7f130309;
    public static int upper_midrange = 0x7f13030a;
    public static int use_song_cover_image = 0x7f13030b;
    public static int value_timer = 0x7f13030e;
    public static int vip_activity_msg_1 = 0x7f13030f;
    public static int vip_activity_msg_2 = 0x7f130310;
    public static int virtualizer = 0x7f130311;
    public static int visualize_store = 0x7f130312;
    public static int visualizer = 0x7f130313;
    public static int visualizer_error = 0x7f130314;
    public static int visualizer_failed = 0x7f130315;
    public static int visualizer_is_being_downloaded = 0x7f130316;
    public static int visualizer_label = 0x7f130317;
    public static int volume = 0x7f130318;
    public static int want_to_delete_playlist = 0x7f130319;
    public static int warning = 0x7f13031a;
    public static int warning_description = 0x7f13031b;
    public static int wave_size = 0x7f13031d;
    public static int welcome_to = 0x7f13031e;
    public static int what_format_do_you_want_to_save = 0x7f13031f;
    public static int what_is_your_favorite_theme = 0x7f130320;
    public static int widget = 0x7f130321;
    public static int x_shake = 0x7f130322;
    public static int y_shake = 0x7f130323;
    public static int you_are_using_premium_version = 0x7f130324;
    public static int your_changes_will_be_lost = 0x7f130325;
    /**
     * This is the largest literal id in the class. Any literal added later has to repeat the
     * number the rebuilt resource table gives, or the field resolves to another string.
     */
    public static int your_edit_preset_not_saved = 0x7f130326;
    /**
     * Strings added after the numbered list above (the in-app update notice of the main screen):
     * they take their ids from R.
     */
    public static int check_if_app_update = com.jalnetor.wave.audioplayer.smusicplayer.R.string.check_if_app_update;
    /**
     * Like the field above, this one is assigned when this class is initialized, after all the
     * literal fields in declaration order. Reading it before that point is not possible from
     * outside the class, since Java initializes the class on first access.
     */
    public static int new_app_update_available = com.jalnetor.wave.audioplayer.smusicplayer.R.string.new_app_update_available;
    /**
     * The last of the R-backed fields. Its id comes from the generated R class, so it needs no
     * hand-kept literal, but it is still an int that any code may overwrite.
     */
    public static int please_update_this_version_to_use_normally =
            com.jalnetor.wave.audioplayer.smusicplayer.R.string.please_update_this_version_to_use_normally;
}
