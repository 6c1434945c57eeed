/*
 * Static int resource identifiers for the spinner's item, body and preference layouts.
 */
package app.spinner;

public abstract class LayoutIds {
    public static int powerspinner_item_default_power = 2131558714;
    public static int powerspinner_layout_body = 2131558715;
    public static int powerspinner_layout_preference = 2131558716;
}
