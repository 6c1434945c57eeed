/*
 * Index constants into the PowerSpinnerView attribute array. The constants run from 0 to 28 in
 * alphabetical order of their names, one for each of the array's 29 entries, so a constant's value
 * is the slot where its attribute sits.
 */
package app.spinner;

public abstract class StyleableIds {
    public static int PowerSpinnerView_spinner_arrow_animate = 0;
    public static int PowerSpinnerView_spinner_arrow_animate_duration = 1;
    public static int PowerSpinnerView_spinner_arrow_drawable = 2;
    public static int PowerSpinnerView_spinner_arrow_gravity = 3;
    public static int PowerSpinnerView_spinner_arrow_padding = 4;
    public static int PowerSpinnerView_spinner_arrow_show = 5;
    public static int PowerSpinnerView_spinner_arrow_tint = 6;
    public static int PowerSpinnerView_spinner_debounce_duration = 7;
    public static int PowerSpinnerView_spinner_dismiss_notified_select = 8;
    public static int PowerSpinnerView_spinner_divider_color = 9;
    public static int PowerSpinnerView_spinner_divider_show = 10;
    public static int PowerSpinnerView_spinner_divider_size = 11;
    public static int PowerSpinnerView_spinner_item_array = 12;
    public static int PowerSpinnerView_spinner_item_height = 13;
    public static int PowerSpinnerView_spinner_popup_animation = 14;
    public static int PowerSpinnerView_spinner_popup_animation_style = 15;
    public static int PowerSpinnerView_spinner_popup_background = 16;
    public static int PowerSpinnerView_spinner_popup_bottom_padding = 17;
    public static int PowerSpinnerView_spinner_popup_elevation = 18;
    public static int PowerSpinnerView_spinner_popup_end_padding = 19;
    public static int PowerSpinnerView_spinner_popup_focusable = 20;
    public static int PowerSpinnerView_spinner_popup_height = 21;
    public static int PowerSpinnerView_spinner_popup_max_height = 22;
    public static int PowerSpinnerView_spinner_popup_padding = 23;
    public static int PowerSpinnerView_spinner_popup_start_padding = 24;
    public static int PowerSpinnerView_spinner_popup_top_padding = 25;
    public static int PowerSpinnerView_spinner_popup_width = 26;
    public static int PowerSpinnerView_spinner_preference_name = 27;
    public static int PowerSpinnerView_spinner_selected_item_background = 28;
    /**
     * Attribute identifiers listed in index order. Passing this array to obtainStyledAttributes
     * yields a TypedArray whose slot n holds the attribute whose constant is n. For example,
     * PowerSpinnerView_spinner_popup_animation reads slot 14. Adding an attribute means inserting
     * its id at the matching position and renumbering every later constant, or reads will land on
     * the wrong attribute.
     */
    public static int[] PowerSpinnerView = {2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859};
}
