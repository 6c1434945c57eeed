/*
 * Static int ids for CardView attributes. The fields are not final, so they are not compile-time
 * constants: callers read the current value instead of inlining it, and the values can be
 * reassigned at runtime.
 */
package cardview;

/**
 * Attribute resource ids used by CardView.
 */
public abstract class CardViewAttributes {
    public static int cardBackgroundColor = 2130968781;
    public static int cardCornerRadius = 2130968782;
    public static int cardElevation = 2130968783;
    public static int cardMaxElevation = 2130968785;
    public static int cardPreventCornerOverlap = 2130968786;
    public static int cardUseCompatPadding = 2130968787;
    public static int cardViewStyle = 2130968788;
    public static int contentPadding = 2130968980;
    public static int contentPaddingBottom = 2130968981;
    public static int contentPaddingLeft = 2130968983;
    public static int contentPaddingRight = 2130968984;
    public static int contentPaddingTop = 2130968986;
}
