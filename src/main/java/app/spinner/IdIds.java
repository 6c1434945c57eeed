/*
 * Static int resource identifiers for the spinner's views and option names. The fields are not
 * final, so each value can be reassigned at runtime and is not inlined as a compile-time constant.
 */
package app.spinner;

public abstract class IdIds {
    public static int body = 2131361932;
    public static int bottom = 2131361934;
    public static int bounce = 2131361944;
    public static int dropdown = 2131362155;
    public static int end = 2131362178;
    public static int fade = 2131362196;
    public static int item_default_text = 2131362384;
    public static int normal = 2131362668;
    public static int powerSpinner_preference = 2131362718;
    public static int preference_title = 2131362722;
    public static int recyclerView = 2131362761;
    public static int start = 2131362956;
    public static int top = 2131363056;
}
