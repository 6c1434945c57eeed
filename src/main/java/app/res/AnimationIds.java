/*
 * Animation resource ids kept as public static int fields. On first use of the class, Java runs
 * the field initializers in textual order and only then the static block, which calls RValues.copy
 * with this class and "anim". Any field that call assigns ends with the new value, and any field
 * it leaves alone keeps the number written here. The fields are not final, so they are not
 * compile-time constants: callers read them at run time and see the value the static block left,
 * but the fields cannot serve as switch case labels.
 */
package app.res;

/**
 * Animation resource ids.
 */
public abstract class AnimationIds {
    /**
     * Fields run in the character order of their names, and the written numbers climb with them:
     * activity_fade_in is 2130771980, and activity_fade_in_300, which sorts after it, is
     * 2130771981.
     */
    public static int activity_fade_in = 2130771980;
    public static int activity_fade_in_300 = 2130771981;
    public static int activity_fade_in_500 = 2130771982;
    public static int activity_fade_out = 2130771983;
    public static int activity_fade_out_300 = 2130771984;
    public static int activity_fade_out_500 = 2130771985;
    public static int activity_slide_in_from_left_300 = 2130771986;
    public static int activity_slide_in_from_right_300 = 2130771987;
    public static int activity_slide_out_to_right_300 = 2130771988;
    public static int animate_slide_left_enter = 2130771989;
    public static int animate_slide_left_exit = 2130771990;
    public static int animate_split_enter = 2130771991;
    public static int animate_split_exit = 2130771992;
    /**
     * Consecutive fields need not hold consecutive numbers: the written value jumps here from
     * 2130771992 on animate_split_exit to 2130772009.
     */
    public static int disappear_bottom_right_in = 2130772009;
    public static int disappear_bottom_right_out = 2130772010;
    public static int disappear_top_left_in = 2130772011;
    public static int disappear_top_left_out = 2130772012;
    public static int enter_from_bottom = 2130772013;
    public static int enter_from_left = 2130772014;
    public static int enter_from_right = 2130772015;
    public static int exit_from_bottom = 2130772016;
    public static int exit_from_left = 2130772017;
    public static int fab_scale_down = 2130772018;
    public static int fab_scale_up = 2130772019;
    public static int fab_slide_in_from_left = 2130772020;
    public static int fab_slide_in_from_right = 2130772021;
    public static int fab_slide_out_to_left = 2130772022;
    public static int fab_slide_out_to_right = 2130772023;
    public static int flip_horizontal_in = 2130772024;
    public static int flip_horizontal_out = 2130772025;
    public static int flip_vertical_in = 2130772026;
    public static int flip_vertical_out = 2130772027;
    public static int fragment_fade_in_300 = 2130772028;
    public static int fragment_fade_in_500 = 2130772029;
    public static int fragment_fade_in_800 = 2130772030;
    public static int fragment_fade_out_300 = 2130772031;
    public static int fragment_fade_out_500 = 2130772032;
    public static int fragment_fade_out_800 = 2130772033;
    /**
     * Another jump in the written values, from 2130772033 on fragment_fade_out_800 to 2130772057
     * on scale.
     */
    public static int scale = 2130772057;
    public static int slide_in_from_bottom = 2130772058;
    public static int slide_in_from_left = 2130772059;
    public static int slide_in_from_left_220 = 2130772060;
    public static int slide_in_from_left_30percent_220 = 2130772061;
    public static int slide_in_from_left_60percent_220 = 2130772062;
    public static int slide_in_from_right = 2130772063;
    public static int slide_in_from_right_220 = 2130772064;
    public static int slide_in_from_right_60percent_220 = 2130772065;
    public static int slide_out_to_bottom = 2130772066;
    public static int slide_out_to_left = 2130772067;
    public static int slide_out_to_left_30percent_220 = 2130772068;
    public static int slide_out_to_right = 2130772069;
    public static int slide_out_to_right_220 = 2130772070;
    public static int slide_out_to_right_60percent_220 = 2130772071;
    public static int top_defaults_view_color_picker_popup_hide = 2130772072;
    public static int top_defaults_view_color_picker_popup_show = 2130772073;
    public static int unzoom_in = 2130772076;
    public static int unzoom_in_400 = 2130772077;
    public static int unzoom_in_400_offset_100 = 2130772078;
    public static int unzoom_in_400_offset_50 = 2130772079;
    public static int unzoom_out = 2130772080;
    /**
     * As the last field, this is the last one given its written number before the static block
     * runs.
     */
    public static int unzoom_out_400 = 2130772081;

    static {
        // These numbers come from R where R holds the name (see RValues).
        RValues.copy(AnimationIds.class, "anim");
    }
}
