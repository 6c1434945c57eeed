/*
 * Maps five view names to int resource ids, as public static non-final fields.
 */
package app.res;

public abstract class ViewId {
    public static int favorite = 2131886082;
    public static int lottie_playing = 2131886085;
    public static int store = 2131886086;
    public static int store_icon = 2131886087;
    public static int visualizer_btn = 2131886088;
}
