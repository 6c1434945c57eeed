/*
 * Pairs each custom view with an int array of attribute ids and, for each attribute, an int giving
 * its position in that array. Every array is in ascending order, and each index constant equals
 * its id's position, so adding or removing an id shifts the index of every later id. All fields
 * are public, static and not final, so a write anywhere changes what later readers see. The static
 * initializer at the end runs after all these field initializers, because Java runs them in source
 * order.
 */
package app.res;

/**
 * Attribute sets of custom views and the index of each attribute in its set
 */
public abstract class Styleable {
    /**
     * AppWidgetAttrs holds three consecutive ids: index 0 selects 2130968643 for
     * appWidgetInnerRadius, and index 2 selects 2130968645 for appWidgetRadius.
     */
    public static int[] AppWidgetAttrs = {2130968643, 2130968644, 2130968645};
    public static int AppWidgetAttrs_appWidgetInnerRadius = 0;
    public static int AppWidgetAttrs_appWidgetPadding = 1;
    public static int AppWidgetAttrs_appWidgetRadius = 2;
    public static int[] AudioVolumeSeekbar = {2130968960, 2130968961, 2130968962};
    public static int AudioVolumeSeekbar_color_progress = 0;
    public static int AudioVolumeSeekbar_color_progress_background = 1;
    public static int AudioVolumeSeekbar_color_thumb = 2;
    /**
     * This array has one element, so its only index is 0, and BlurImageView_radius picks
     * 2130969693.
     */
    public static int[] BlurImageView = {2130969693};
    public static int BlurImageView_radius = 0;
    public static int[] ColorPickerView = {2130969090, 2130969091, 2130969616};
    public static int ColorPickerView_enableAlpha = 0;
    public static int ColorPickerView_enableBrightness = 1;
    public static int ColorPickerView_onlyUpdateOnTouchEventUp = 2;
    /**
     * Croller holds 21 ids, so its indices run from 0 to 20 with no gaps. Croller_label at 5 picks
     * 2130969324, and Croller_sweep_angle at 20 picks the last id, 2130969943.
     */
    public static int[] Croller = {2130968664, 2130968665, 2130969275, 2130969276, 2130969287, 2130969324, 2130969331, 2130969332, 2130969461, 2130969462, 2130969514, 2130969675, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969880, 2130969943};
    public static int Croller_back_circle_color = 0;
    public static int Croller_back_circle_radius = 1;
    public static int Croller_indicator_color = 2;
    public static int Croller_indicator_width = 3;
    public static int Croller_is_continuous = 4;
    public static int Croller_label = 5;
    public static int Croller_label_color = 6;
    public static int Croller_label_size = 7;
    public static int Croller_main_circle_color = 8;
    public static int Croller_main_circle_radius = 9;
    public static int Croller_max = 10;
    public static int Croller_progress = 11;
    public static int Croller_progress_primary_circle_size = 12;
    public static int Croller_progress_primary_color = 13;
    public static int Croller_progress_primary_stroke_width = 14;
    public static int Croller_progress_radius = 15;
    public static int Croller_progress_secondary_circle_size = 16;
    public static int Croller_progress_secondary_color = 17;
    public static int Croller_progress_secondary_stroke_width = 18;
    public static int Croller_start_offset = 19;
    public static int Croller_sweep_angle = 20;
    /**
     * 2130969324 appears in several sets: Croller at 5, here at 1, SeekbarInputView at 2, and
     * SpectrumColorPickerView and SpectrumSwitchView at 1. The same attribute has a different
     * index in each set, so each index constant is correct only for its own array.
     */
    public static int[] EditorGroupLayout = {2130969281, 2130969324};
    public static int EditorGroupLayout_isExpand = 0;
    public static int EditorGroupLayout_label = 1;
    /**
     * This array holds thirteen ids with indices 0 to 12, and LabelTextView_textStyle at 12 is
     * 2130970057.
     */
    public static int[] LabelTextView = {2130968667, 2130969047, 2130969326, 2130969327, 2130969329, 2130969602, 2130969603, 2130969604, 2130969605, 2130969991, 2130970035, 2130970055, 2130970057};
    public static int LabelTextView_backgroundColor = 0;
    public static int LabelTextView_direction = 1;
    public static int LabelTextView_labelBottomPadding = 2;
    public static int LabelTextView_labelCenterPadding = 3;
    public static int LabelTextView_labelTopPadding = 4;
    public static int LabelTextView_num = 5;
    public static int LabelTextView_numColor = 6;
    public static int LabelTextView_numSize = 7;
    public static int LabelTextView_numStyle = 8;
    public static int LabelTextView_text = 9;
    public static int LabelTextView_textColor = 10;
    public static int LabelTextView_textSize = 11;
    public static int LabelTextView_textStyle = 12;
    /**
     * This array holds twelve ids. The ten rv_ attributes take the consecutive ids 2130969733 to
     * 2130969742 at indices 1 to 10, between place_holder_text at 0 and useShimmer at 11.
     */
    public static int[] MyCustomRecyclerView = {2130969647, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130970183};
    public static int MyCustomRecyclerView_place_holder_text = 0;
    public static int MyCustomRecyclerView_rv_clip_to_padding = 1;
    public static int MyCustomRecyclerView_rv_need_to_show_placeholder = 2;
    public static int MyCustomRecyclerView_rv_padding = 3;
    public static int MyCustomRecyclerView_rv_padding_bottom = 4;
    public static int MyCustomRecyclerView_rv_padding_end = 5;
    public static int MyCustomRecyclerView_rv_padding_horizontal = 6;
    public static int MyCustomRecyclerView_rv_padding_start = 7;
    public static int MyCustomRecyclerView_rv_padding_top = 8;
    public static int MyCustomRecyclerView_rv_padding_vertical = 9;
    public static int MyCustomRecyclerView_rv_split_motion_events = 10;
    public static int MyCustomRecyclerView_useShimmer = 11;
    public static int[] MyTabTagLayout = {2130969065, 2130969955, 2130970037, 2130970039};
    public static int MyTabTagLayout_drawableOnSelectedOnly = 0;
    public static int MyTabTagLayout_tabDrawable = 1;
    public static int MyTabTagLayout_textColorNormal = 2;
    public static int MyTabTagLayout_textColorSelected = 3;
    public static int[] MyTabTagLayout2 = {2130969981};
    public static int MyTabTagLayout2_tabTextColor = 0;
    /**
     * Index constants follow the array, not the name order. The three android_ ids are the
     * smallest, so they come first: textColor 0 (16842904), textColorHint 1 (16842906), hint 2
     * (16843088) and iconTint 3 (2130969252).
     */
    public static int[] NameTextInputView = {16842904, 16842906, 16843088, 2130969252};
    public static int NameTextInputView_android_hint = 2;
    public static int NameTextInputView_android_textColor = 0;
    public static int NameTextInputView_android_textColorHint = 1;
    public static int NameTextInputView_iconTint = 3;
    public static int[] RippleBackground = {2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704};
    public static int RippleBackground_rb_color = 0;
    public static int RippleBackground_rb_duration = 1;
    public static int RippleBackground_rb_radius = 2;
    public static int RippleBackground_rb_rippleAmount = 3;
    public static int RippleBackground_rb_scale = 4;
    public static int RippleBackground_rb_strokeWidth = 5;
    public static int RippleBackground_rb_type = 6;
    /**
     * Two android_ ids sit at 0 and 1 with label at 2. label_text_color at 3 is 2130969333, the
     * same id SpectrumSwitchView stores at index 2.
     */
    public static int[] SeekbarInputView = {16843062, 16843063, 2130969324, 2130969333};
    public static int SeekbarInputView_android_max = 0;
    public static int SeekbarInputView_android_progress = 1;
    public static int SeekbarInputView_label = 2;
    public static int SeekbarInputView_label_text_color = 3;
    public static int[] SeekbarInputView2 = {2130969759};
    public static int SeekbarInputView2_seekbar_color = 0;
    public static int[] ShimmerView = {2130969710};
    public static int ShimmerView_reflectionColor = 0;
    public static int[] SpectrumColorPickerView = {2130969277, 2130969324};
    public static int SpectrumColorPickerView_init_color = 0;
    public static int SpectrumColorPickerView_label = 1;
    public static int[] SpectrumSwitchView = {2130969224, 2130969324, 2130969333};
    public static int SpectrumSwitchView_hasSelection = 0;
    public static int SpectrumSwitchView_label = 1;
    public static int SpectrumSwitchView_label_text_color = 2;
    /**
     * android_gravity (16842927) is at index 0 because it is the smallest id in this set.
     */
    public static int[] ToolBar = {16842927, 2130968663, 2130970094, 2130970097, 2130970112};
    public static int ToolBar_android_gravity = 0;
    public static int ToolBar_backIcon = 1;
    public static int ToolBar_tintColor = 2;
    public static int ToolBar_title = 3;
    public static int ToolBar_title_text_size = 4;
    /**
     * Single-id sets such as VerticalSeekBar and ViewPagerTabIndicator use index 0.
     */
    public static int[] VerticalSeekBar = {2130969757};
    public static int VerticalSeekBar_seekBarRotation = 0;
    public static int[] ViewPagerTabIndicator = {2130969271};
    public static int ViewPagerTabIndicator_indicatorDrawable = 0;

    static {
        // These numbers come from R where R holds the name (see RValues).
        RValues.copy(Styleable.class, "styleable");
    }
}
