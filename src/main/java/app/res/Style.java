/*
 * Maps each style name to an int resource id, one public static non-final int per style, with no
 * methods. Names are sorted by character code, so every name starting with an uppercase letter
 * comes before the lowercase ones, and values rise in the same order with gaps between runs.
 * Because the fields are not final, they cannot be switch case labels, and any assignment
 * elsewhere is seen by every later reader.
 */
package app.res;

/**
 *  All custom styles for UI
 *
 */
public abstract class Style {
    /**
     * The first five App entries are consecutive from 2132017163. BottomNavigation then jumps to
     * 2132017445, so no value here can be derived from another by an offset.
     */
    public static int AppBottomSheetDialogTheme = 2132017163;
    public static int AppModalStyle = 2132017164;
    public static int AppTabLayout = 2132017165;
    public static int AppTabLayoutVisualizer = 2132017166;
    public static int AppTabTextAppearance = 2132017167;
    public static int BottomNavigation = 2132017445;
    public static int CustomChipStyle = 2132017449;
    public static int EditorTabTextAppearance = 2132017451;
    public static int GdxTheme = 2132017452;
    /**
     * Numbered names sort as text, not as numbers. Theme_CL_10 (2132017748) comes before
     * Theme_CL_7 (2132017752) because '1' precedes '7', and the same holds for Theme_Picture_14
     * before Theme_Picture_3.
     */
    public static int Theme_CL_10 = 2132017748;
    public static int Theme_CL_11 = 2132017749;
    public static int Theme_CL_12 = 2132017750;
    public static int Theme_CL_13 = 2132017751;
    public static int Theme_CL_7 = 2132017752;
    public static int Theme_CL_8 = 2132017753;
    public static int Theme_CL_9 = 2132017754;
    public static int Theme_Five = 2132017761;
    public static int Theme_Four = 2132017762;
    /**
     * Theme_One starts a new run at 2132017841, 79 above Theme_Four. Its two AppWidget entries
     * follow it directly because Theme_One is a prefix of their names.
     */
    public static int Theme_One = 2132017841;
    public static int Theme_One_AppWidgetContainer = 2132017842;
    public static int Theme_One_AppWidgetContainerParent = 2132017843;
    public static int Theme_Picture_10 = 2132017844;
    public static int Theme_Picture_11 = 2132017845;
    public static int Theme_Picture_12 = 2132017846;
    public static int Theme_Picture_14 = 2132017847;
    public static int Theme_Picture_3 = 2132017848;
    public static int Theme_Picture_4 = 2132017849;
    public static int Theme_Picture_5 = 2132017850;
    public static int Theme_Picture_6 = 2132017851;
    public static int Theme_Picture_7 = 2132017852;
    public static int Theme_Picture_8 = 2132017853;
    public static int Theme_Picture_9 = 2132017854;
    public static int Theme_Picture_One = 2132017855;
    public static int Theme_Picture_Two = 2132017856;
    public static int Theme_Six = 2132017858;
    public static int Theme_Three = 2132017859;
    public static int Theme_Two = 2132017860;
    public static int TopDefaultsViewColorPickerPopupAnimation = 2132017976;
    /**
     * These entries follow TopDefaultsViewColorPickerPopupAnimation because 'W' comes after 'T'.
     * They are the last uppercase names, and the lowercase names start at the very next value.
     */
    public static int Widget_p20Smusic_AppWidget_Container = 2132018361;
    public static int Widget_p20Smusic_AppWidget_InnerView = 2132018362;
    /**
     * From here every name is lowercase, and the values run without a gap up to toolbarTheme at
     * 2132018412.
     */
    public static int button = 2132018363;
    public static int button_14 = 2132018364;
    public static int button_16 = 2132018365;
    public static int checkBoxMainColor = 2132018366;
    public static int description = 2132018367;
    public static int description_10 = 2132018368;
    public static int description_12 = 2132018369;
    public static int description_12_gray = 2132018370;
    public static int description_12_primary = 2132018371;
    public static int description_14 = 2132018372;
    public static int description_16 = 2132018373;
    public static int description_8 = 2132018374;
    public static int header = 2132018375;
    public static int header_10 = 2132018376;
    public static int header_12 = 2132018377;
    public static int header_12_ads = 2132018378;
    public static int header_12_button = 2132018379;
    public static int header_14 = 2132018380;
    public static int header_14_ads = 2132018381;
    public static int header_14_button = 2132018382;
    public static int header_14_primary = 2132018383;
    public static int header_14_white = 2132018384;
    public static int header_16 = 2132018385;
    public static int header_16_bg_primary = 2132018386;
    public static int header_16_button = 2132018387;
    public static int header_16_text_button = 2132018388;
    public static int header_16_text_primary = 2132018389;
    public static int header_18 = 2132018390;
    public static int header_20 = 2132018391;
    public static int header_20_bg_primary = 2132018392;
    public static int header_24 = 2132018393;
    public static int header_28 = 2132018394;
    public static int header_28_white = 2132018395;
    /**
     * header_8 follows header_28 because text order compares '8' against the '2' at the same
     * position. Its value 2132018396 is still one more than header_28_white.
     */
    public static int header_8 = 2132018396;
    public static int headline_style = 2132018397;
    public static int large_title_style = 2132018398;
    public static int overline_style = 2132018399;
    public static int ratingBar = 2132018400;
    public static int subtitle_1_style = 2132018401;
    public static int subtitle_2_style = 2132018402;
    public static int switchButton = 2132018403;
    public static int tab_text = 2132018404;
    public static int text_ad_des = 2132018405;
    public static int text_body_1_style = 2132018406;
    public static int text_body_2_style = 2132018407;
    public static int text_button_second_style = 2132018408;
    public static int text_button_style = 2132018409;
    public static int text_caption_style = 2132018410;
    public static int text_caption_style_white = 2132018411;
    public static int toolbarTheme = 2132018412;
}
