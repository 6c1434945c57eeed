/*
 * Three resource id fields; with no static block, their written values stand.
 */
package app.res;

/**
 * Resource ids.
 */
public abstract class LayoutIds {
    public static int color_freqs_effect = 2130903040;
    public static int freqs_effect = 2130903041;
    public static int list_description_update = 2130903042;
}
