/*
 * Dimension resource ids as public static int fields. Unlike AnimationIds and AttrIds, this class
 * has no static block: reading any field triggers class initialization, which here only assigns
 * the written numbers. After that, each field holds exactly the number written on it, and nothing
 * in the class changes it later. The fields are still non-final, so callers read them at run time
 * instead of inlining them, any code may reassign them, and they cannot be used as switch case
 * labels or annotation values.
 */
package app.res;

/**
 * Dimension resource ids.
 */
public abstract class DimenIds {
    /**
     * Fields follow the character order of their names, and the written numbers climb with that
     * order, starting at 2131166026 here. Gaps are allowed, as between button_length (2131166033)
     * and circle_background_switch_dp (2131166037).
     */
    public static int ate_circleview_border = 2131166026;
    public static int ate_default_textsize_body = 2131166027;
    public static int ate_default_textsize_subheading = 2131166028;
    public static int ate_preference_inset = 2131166029;
    public static int audio_collapsed_height = 2131166030;
    public static int button_length = 2131166033;
    public static int circle_background_switch_dp = 2131166037;
    public static int circle_corner_dp = 2131166038;
    public static int circle_switch_height = 2131166039;
    public static int circle_text_size = 2131166040;
    public static int dialog_3d_info_height = 2131166098;
    public static int dialog_song_queue_height = 2131166099;
    public static int dialog_song_queue_margin = 2131166100;
    /**
     * Names ending in digits sort as text, not as numbers: dp1 (2131166103) is followed by dp10,
     * dp100 and dp108 before dp12 (2131166107), so a numeric suffix says nothing about where a
     * field sits.
     */
    public static int dp1 = 2131166103;
    public static int dp10 = 2131166104;
    public static int dp100 = 2131166105;
    public static int dp108 = 2131166106;
    public static int dp12 = 2131166107;
    public static int dp120 = 2131166108;
    public static int dp13 = 2131166109;
    public static int dp14 = 2131166110;
    public static int dp15 = 2131166111;
    public static int dp150 = 2131166112;
    public static int dp156 = 2131166113;
    public static int dp16 = 2131166114;
    public static int dp18 = 2131166115;
    public static int dp19 = 2131166116;
    public static int dp2 = 2131166117;
    public static int dp20 = 2131166118;
    public static int dp200 = 2131166119;
    public static int dp22 = 2131166120;
    public static int dp24 = 2131166121;
    public static int dp25 = 2131166122;
    public static int dp26 = 2131166123;
    public static int dp28 = 2131166124;
    public static int dp3 = 2131166125;
    public static int dp30 = 2131166126;
    public static int dp300 = 2131166127;
    public static int dp32 = 2131166128;
    public static int dp36 = 2131166129;
    public static int dp39 = 2131166130;
    /**
     * dp4 (2131166131) sorts after dp39 because 4 is greater than 3, and before dp40 because it is
     * a prefix of that name.
     */
    public static int dp4 = 2131166131;
    public static int dp40 = 2131166132;
    public static int dp42 = 2131166133;
    public static int dp44 = 2131166134;
    public static int dp48 = 2131166135;
    public static int dp5 = 2131166136;
    public static int dp50 = 2131166137;
    public static int dp52 = 2131166138;
    public static int dp56 = 2131166139;
    public static int dp58 = 2131166140;
    public static int dp6 = 2131166141;
    public static int dp60 = 2131166142;
    public static int dp64 = 2131166143;
    public static int dp65 = 2131166144;
    public static int dp68 = 2131166145;
    public static int dp70 = 2131166146;
    public static int dp8 = 2131166147;
    public static int dp80 = 2131166148;
    public static int dp9 = 2131166149;
    /**
     * The underscore sorts after every digit, so the dp_ names start only after dp9, at
     * 2131166150, and among them dp_2 follows dp_15.
     */
    public static int dp_10 = 2131166150;
    public static int dp_11 = 2131166151;
    public static int dp_12 = 2131166152;
    public static int dp_13 = 2131166153;
    public static int dp_14 = 2131166154;
    public static int dp_15 = 2131166155;
    public static int dp_2 = 2131166156;
    public static int dp_3 = 2131166157;
    public static int dp_4 = 2131166158;
    public static int dp_5 = 2131166159;
    public static int dp_6 = 2131166160;
    public static int equalizer_height = 2131166161;
    public static int fab_margin = 2131166162;
    /**
     * fragment_home_padding_bottom (2131166166) follows fab_margin (2131166162), and no field here
     * holds the three numbers between them.
     */
    public static int fragment_home_padding_bottom = 2131166166;
    public static int gnt_ad_indicator_bar_height = 2131166167;
    public static int gnt_ad_indicator_bottom_margin = 2131166168;
    public static int gnt_ad_indicator_height = 2131166169;
    public static int gnt_ad_indicator_text_size = 2131166170;
    public static int gnt_ad_indicator_top_margin = 2131166171;
    public static int gnt_ad_indicator_width = 2131166172;
    public static int gnt_default_margin = 2131166173;
    public static int gnt_media_view_weight = 2131166174;
    public static int gnt_medium_cta_button_height = 2131166175;
    public static int gnt_medium_template_bottom_weight = 2131166176;
    public static int gnt_medium_template_top_weight = 2131166177;
    public static int gnt_no_margin = 2131166178;
    public static int gnt_no_size = 2131166179;
    public static int gnt_small_cta_button_height = 2131166180;
    public static int gnt_text_row_weight = 2131166181;
    public static int gnt_text_size_large = 2131166182;
    public static int gnt_text_size_small = 2131166183;
    /**
     * height_bottom_bar starts the height_ group at 2131166184, directly after gnt_text_size_small
     * at 2131166183.
     */
    public static int height_bottom_bar = 2131166184;
    public static int height_control_play = 2131166185;
    public static int height_item_qr_share = 2131166186;
    public static int insetDialog = 2131166194;
    public static int item_playlist_height = 2131166195;
    public static int item_playlist_main_height = 2131166196;
    public static int item_playlist_main_image_height = 2131166197;
    public static int item_playlist_system_height = 2131166198;
    public static int item_playlist_system_image_height = 2131166199;
    public static int item_playlist_system_width = 2131166200;
    public static int item_skin_height = 2131166201;
    public static int item_song_normal_image = 2131166202;
    public static int line_chart = 2131166206;
    /**
     * This is the largest jump in the written values of this class, from 2131166206 on line_chart
     * to 2131166632.
     */
    public static int menu_item_height = 2131166632;
    public static int menu_translation_width = 2131166633;
    public static int mini_box_height = 2131166634;
    public static int mini_box_height_small = 2131166635;
    /**
     * Another jump, from 2131166635 on mini_box_height_small to 2131166837.
     */
    public static int notification_big_height = 2131166837;
    public static int play_box_buttonarea_height = 2131166850;
    public static int play_box_height = 2131166851;
    public static int play_box_seekbar_height = 2131166852;
    public static int play_box_timer_height = 2131166853;
    public static int play_box_title_area_height = 2131166854;
    public static int playlist_full_image_height = 2131166855;
    public static int playlist_list_height = 2131166856;
    public static int rippleRadius = 2131166864;
    public static int rippleStrokeWidth = 2131166865;
    public static int sample_item_height = 2131166866;
    public static int sample_media_box_height = 2131166867;
    public static int sample_tab_height = 2131166868;
    public static int sample_thumb_item_height = 2131166869;
    public static int sample_thumb_media_box_height = 2131166870;
    public static int sample_thumb_tab_height = 2131166871;
    public static int sample_thumb_toolbar_height = 2131166872;
    public static int sample_toolbar_height = 2131166873;
    public static int seek_bar_rate = 2131166874;
    public static int seek_bar_view = 2131166875;
    /**
     * The size_ names also sort as text, so size_8sp comes after size_34sp and takes 2131166885,
     * with size_small last at 2131166886.
     */
    public static int size_10sp = 2131166876;
    public static int size_12sp = 2131166877;
    public static int size_14sp = 2131166878;
    public static int size_16sp = 2131166879;
    public static int size_18sp = 2131166880;
    public static int size_20sp = 2131166881;
    public static int size_22sp = 2131166882;
    public static int size_24sp = 2131166883;
    public static int size_34sp = 2131166884;
    public static int size_8sp = 2131166885;
    public static int size_small = 2131166886;
    /**
     * The sp names run from sp08 at 2131166887 to sp70 at 2131166900. Each has a two-digit suffix,
     * so here text order equals numeric order.
     */
    public static int sp08 = 2131166887;
    public static int sp10 = 2131166888;
    public static int sp12 = 2131166889;
    public static int sp13 = 2131166890;
    public static int sp14 = 2131166891;
    public static int sp16 = 2131166892;
    public static int sp17 = 2131166893;
    public static int sp18 = 2131166894;
    public static int sp20 = 2131166895;
    public static int sp22 = 2131166896;
    public static int sp24 = 2131166897;
    public static int sp28 = 2131166898;
    public static int sp33 = 2131166899;
    public static int sp70 = 2131166900;
    public static int switch_height = 2131166901;
    public static int tab_height = 2131166902;
    /**
     * The written numbers jump from 2131166902 on tab_height to 2131166933 for the vip_ group.
     */
    public static int vip_activity_border_buy_forever = 2131166933;
    public static int vip_activity_min_height_button = 2131166934;
    public static int vip_activity_radius_button = 2131166935;
    public static int vip_activity_text_size_buy_forever = 2131166936;
    public static int vip_activity_text_size_label = 2131166937;
    public static int widget_big_height = 2131166938;
    /**
     * Last field, with the highest written number in the class, 2131166939.
     */
    public static int widget_small_height = 2131166939;
}
