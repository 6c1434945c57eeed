/*
 * Static int resource identifiers for the spinner's arrow and scrollbar drawables.
 */
package app.spinner;

public abstract class DrawableIds {
    public static int powerspinner_arrow = 2131231392;
    public static int powerspinner_arrow_vector = 2131231393;
    public static int powerspinner_scrollbar = 2131231394;
}
