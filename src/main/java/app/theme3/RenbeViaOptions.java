/*
 * Holds three option lists for styling text (fonts, shadows and colors), each built once in the
 * static initializer from ColorItem entries. Every entry pairs a drawable resource with a second
 * value and a hex color string. The second value is a font asset path for fonts, a ShadowStyle for
 * shadows and an empty string for colors. The lists are public, static and resizable, so their
 * contents are shared by every caller and a change by one is seen by all.
 */
package app.theme3;

import app.res.DrawableRes;

import java.util.Arrays;

import java.util.ArrayList;

import textstyle.ColorItem;

import textstyle.ShadowStyle;

/**
 * Declared abstract and holding only static state, it is used through its fields and never
 * instantiated.
 */
public abstract class RenbeViaOptions {

    /**
     * Nine font entries, in the order listed at the end of the static block.
     */
    public static final ArrayList fonts;

    /**
     * Seven shadow entries, each carrying a ShadowStyle.
     */
    public static final ArrayList shadows;

    /**
     * Ten color entries that differ only in their hex string.
     */
    public static final ArrayList colors;

    static {
        // Every font entry uses "#ffffff" as its color string, and entries differ by icon and by
        // asset path under font/.
        ColorItem fontStyle1 =  new ColorItem(
                DrawableRes.ic_font_segoe_ui,
                "font/segoe-ui.ttf",
                "#ffffff"
        );

        ColorItem fontStyle2 =  new ColorItem(
                DrawableRes.ic_font_segoe_script,
                "font/segoe-script.ttf",
                "#ffffff"
        );

        ColorItem fontStyle3 =  new ColorItem(
                DrawableRes.ic_font_segoe_print,
                "font/segoe-print.ttf",
                "#ffffff"
        );

        ColorItem fontStyle4 =  new ColorItem(
                DrawableRes.ic_font_showcard_gothic,
                "font/showcard-gothic.ttf",
                "#ffffff"
        );

        ColorItem fontStyle5 =  new ColorItem(
                DrawableRes.ic_font_sitka_display,
                "font/sitka-display.ttf",
                "#ffffff"
        );

        ColorItem fontStyle6 =  new ColorItem(
                DrawableRes.ic_font_sitka_small,
                "font/sitka-small.ttf",
                "#ffffff"
        );

        ColorItem fontStyle7 =  new ColorItem(
                DrawableRes.ic_font_svn_aleo,
                "font/svn-aleo.otf",
                "#ffffff"
        );

        // This entry and the next reuse the svn_aleo icon of entry 7, so only their asset paths
        // set them apart.
        ColorItem fontStyle8 =  new ColorItem(
                DrawableRes.ic_font_svn_aleo,
                "font/digital-7.ttf",
                "#ffffff"
        );

        ColorItem fontStyle9 =  new ColorItem(
                DrawableRes.ic_font_svn_aleo,
                "font/brush-king.otf",
                "#ffffff"
        );
        
        // Copying Arrays.asList into an ArrayList gives a list that can grow or shrink; the asList
        // view alone is fixed-size and throws on add or remove.
        fonts = new ArrayList<Object>(Arrays.asList(
                fontStyle1,
                fontStyle2,
                fontStyle3,
                fontStyle4,
                fontStyle5,
                fontStyle6,
                fontStyle7,
                fontStyle8,
                fontStyle9
        ));


        // Shadow entries put a ShadowStyle, built from a hex color and two floats, where font
        // entries put an asset path, while the color string stays "#ffffff".
        ColorItem shadowStyle1 =  new ColorItem(
                DrawableRes.ic_font_shadow_1,
                new ShadowStyle(
                        "#F82AFF",
                        0f,
                        8.0f),
                "#ffffff"
        );

        ColorItem shadowStyle2 =  new ColorItem(
                DrawableRes.ic_font_shadow_2,
                new ShadowStyle(
                        "#0064E8",
                        0f,
                        8.0f),
                "#ffffff"
        );

        ColorItem shadowStyle3 =  new ColorItem(
                DrawableRes.ic_font_shadow_3,
                new ShadowStyle(
                        "#736EFF",
                        0f,
                        8.0f),
                "#ffffff"
        );

        // The only shadow whose two float arguments are 3f and 10f; the rest use 0f and 8.0f.
        ColorItem shadowStyle4 =  new ColorItem(
                DrawableRes.ic_font_shadow_4,
                new ShadowStyle(
                        "#F27878",
                        3f,
                        10f
                ),
                "#ffffff"
        );

        ColorItem shadowStyle5 =  new ColorItem(
                DrawableRes.ic_font_shadow_5,
                new ShadowStyle(
                        "#8AFC67",
                        0f,
                        8.0f
                ),
                "#ffffff"
        );

        ColorItem shadowStyle6 =  new ColorItem(
                DrawableRes.ic_font_shadow_6,
                new ShadowStyle(
                        "#FFDA20",
                        0f,
                        8.0f
                ),
                "#ffffff"
        );

        ColorItem shadowStyle7 =  new ColorItem(
                DrawableRes.ic_font_shadow_7,
                new ShadowStyle(
                        "#4BDFB7",
                        0f,
                        8.0f
                ),
                "#ffffff"
        );

        shadows = new ArrayList<Object>(Arrays.asList(
                shadowStyle1,
                shadowStyle2,
                shadowStyle3,
                shadowStyle4,
                shadowStyle5,
                shadowStyle6,
                shadowStyle7
        ));


        // Color entries share the bg_color_selector drawable and an empty second value, so the hex
        // string alone tells them apart; this one is "#FFFFFF".
        ColorItem color1 =  new ColorItem(
                DrawableRes.bg_color_selector,
                "",
                "#FFFFFF"
        );

        ColorItem color2 =  new ColorItem(
                DrawableRes.bg_color_selector,
                "",
                "#C9C8C8"
        );

        ColorItem color3 =  new ColorItem(
                DrawableRes.bg_color_selector,
                "",
                "#9E9D9D"
        );

        ColorItem color4 =  new ColorItem(
                DrawableRes.bg_color_selector,
                "",
                "#585454"
        );

        ColorItem color5 =  new ColorItem(
                DrawableRes.bg_color_selector,
                "",
                "#1D1C1C"
        );

        ColorItem color6 =  new ColorItem(
                DrawableRes.bg_color_selector,
                "",
                "#F0BBFF"
        );

        ColorItem color7 =  new ColorItem(
                DrawableRes.bg_color_selector,
                "",
                "#E254FF"
        );

        ColorItem color8 =  new ColorItem(
                DrawableRes.bg_color_selector,
                "",
                "#466ED1"
        );

        ColorItem color9 =  new ColorItem(
                DrawableRes.bg_color_selector,
                "",
                "#41ECFF"
        );

        ColorItem color10 =  new ColorItem(
                DrawableRes.bg_color_selector,
                "",
                "#FFCA3A"
        );

        // Assigned last; as static final fields, the lists are each set once, when the class is
        // initialized.
        colors = new ArrayList<Object>(Arrays.asList(
                color1,
                color2,
                color3,
                color4,
                color5,
                color6,
                color7,
                color8,
                color9,
                color10
        ));
    }
}
