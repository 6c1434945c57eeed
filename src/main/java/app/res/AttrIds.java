/*
 * Attribute resource ids as public static int fields read by name. Class initialization first
 * assigns the number written on each field, in declaration order, and then runs the static block,
 * which hands this class and "attr" to RValues.copy. A field that call rewrites keeps the
 * rewritten value, and one it skips keeps the written number. Because the fields are non-final,
 * callers read them at run time instead of inlining them, so callers see the outcome of the static
 * block. None of the fields can be used as a switch case label or an annotation value.
 */
package app.res;

/**
 * Attribute resource ids.
 */
public abstract class AttrIds {
    /**
     * Fields follow the character order of their names, and the written numbers rise in that same
     * order: appWidgetRadius is 2130968645 and the next name, ate_key, is 2130968650.
     */
    public static int appWidgetInnerRadius = 2130968643;
    public static int appWidgetPadding = 2130968644;
    public static int appWidgetRadius = 2130968645;
    public static int ate_key = 2130968650;
    public static int backIcon = 2130968663;
    public static int back_circle_color = 2130968664;
    public static int back_circle_radius = 2130968665;
    public static int backgroundColor = 2130968667;
    public static int bg_primary = 2130968732;
    public static int bg_secondary = 2130968733;
    public static int bot_background = 2130968739;
    public static int bot_icon = 2130968740;
    public static int btn_disable = 2130968759;
    public static int btn_end_primary = 2130968760;
    public static int btn_primary = 2130968761;
    public static int btn_ripple = 2130968762;
    public static int btn_secondary = 2130968763;
    /**
     * The written numbers need not be consecutive: they jump from 2130968763 on btn_secondary to
     * 2130968960 here.
     */
    public static int color_progress = 2130968960;
    public static int color_progress_background = 2130968961;
    public static int color_thumb = 2130968962;
    public static int dialog_bg = 2130969046;
    public static int direction = 2130969047;
    public static int drawableOnSelectedOnly = 2130969065;
    public static int enableAlpha = 2130969090;
    public static int enableBrightness = 2130969091;
    public static int hasSelection = 2130969224;
    public static int iconTint = 2130969252;
    public static int icon_bg = 2130969254;
    public static int icon_tint = 2130969255;
    public static int indicatorDrawable = 2130969271;
    public static int indicator_color = 2130969275;
    public static int indicator_width = 2130969276;
    public static int init_color = 2130969277;
    public static int isExpand = 2130969281;
    public static int is_continuous = 2130969287;
    public static int is_event_theme = 2130969288;
    /**
     * A bare name sorts before its longer forms, so label (2130969324) comes ahead of
     * labelBottomPadding and label_color.
     */
    public static int label = 2130969324;
    public static int labelBottomPadding = 2130969326;
    public static int labelCenterPadding = 2130969327;
    public static int labelTopPadding = 2130969329;
    public static int label_color = 2130969331;
    public static int label_size = 2130969332;
    public static int label_text_color = 2130969333;
    public static int line_bg_primary = 2130969416;
    public static int line_bg_secondary = 2130969417;
    public static int line_selected = 2130969418;
    public static int main_circle_color = 2130969461;
    public static int main_circle_radius = 2130969462;
    public static int max = 2130969514;
    public static int music_background = 2130969590;
    public static int num = 2130969602;
    public static int numColor = 2130969603;
    public static int numSize = 2130969604;
    public static int numStyle = 2130969605;
    public static int onlyUpdateOnTouchEventUp = 2130969616;
    public static int place_holder_text = 2130969647;
    public static int progress = 2130969675;
    public static int progress_primary_circle_size = 2130969678;
    public static int progress_primary_color = 2130969679;
    public static int progress_primary_stroke_width = 2130969680;
    public static int progress_radius = 2130969681;
    public static int progress_secondary_circle_size = 2130969682;
    public static int progress_secondary_color = 2130969683;
    public static int progress_secondary_stroke_width = 2130969684;
    public static int queue_bg = 2130969691;
    public static int radius = 2130969693;
    public static int rb_color = 2130969698;
    public static int rb_duration = 2130969699;
    public static int rb_radius = 2130969700;
    public static int rb_rippleAmount = 2130969701;
    public static int rb_scale = 2130969702;
    public static int rb_strokeWidth = 2130969703;
    public static int rb_type = 2130969704;
    public static int reflectionColor = 2130969710;
    public static int rv_clip_to_padding = 2130969733;
    public static int rv_need_to_show_placeholder = 2130969734;
    public static int rv_padding = 2130969735;
    public static int rv_padding_bottom = 2130969736;
    public static int rv_padding_end = 2130969737;
    public static int rv_padding_horizontal = 2130969738;
    public static int rv_padding_start = 2130969739;
    public static int rv_padding_top = 2130969740;
    public static int rv_padding_vertical = 2130969741;
    public static int rv_split_motion_events = 2130969742;
    /**
     * seekBarRotation (2130969757) sits before seekbar_color (2130969759) because the capital B
     * sorts before the lowercase b.
     */
    public static int seekBarRotation = 2130969757;
    public static int seekbar_color = 2130969759;
    public static int start_offset = 2130969880;
    public static int sweep_angle = 2130969943;
    public static int tabDrawable = 2130969955;
    public static int tabTextColor = 2130969981;
    public static int tab_background = 2130969983;
    public static int tab_indicator = 2130969984;
    public static int tab_text_selected = 2130969985;
    public static int tab_text_unselected = 2130969986;
    /**
     * text is followed by the textColor group, and text_bg_blur comes only after textStyle, since
     * the underscore sorts after capital letters.
     */
    public static int text = 2130969991;
    public static int textColor = 2130970035;
    public static int textColorNormal = 2130970037;
    public static int textColorSelected = 2130970039;
    public static int textSize = 2130970055;
    public static int textStyle = 2130970057;
    public static int text_bg_blur = 2130970058;
    public static int text_btn = 2130970059;
    public static int text_disable = 2130970060;
    public static int text_primary = 2130970061;
    public static int text_secondary = 2130970062;
    public static int tintColor = 2130970094;
    public static int title = 2130970097;
    public static int title_text_size = 2130970112;
    public static int toolbarStyle = 2130970116;
    /**
     * As the last field it has the highest written number, 2130970183, and it is assigned just
     * before the static block runs.
     */
    public static int useShimmer = 2130970183;

    static {
        // These numbers come from R where R holds the name (see RValues).
        RValues.copy(AttrIds.class, "attr");
    }
}
