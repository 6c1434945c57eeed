/*
 * Static int resource ids for CardView background and shadow colors, held in non-final fields.
 */
package cardview;

public abstract class CardViewColors {
    public static int cardview_dark_background = 2131099774;
    public static int cardview_light_background = 2131099775;
    public static int cardview_shadow_end_color = 2131099776;
    public static int cardview_shadow_start_color = 2131099777;
}
