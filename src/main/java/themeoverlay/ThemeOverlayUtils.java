/*
 * Wraps a context in the `materialThemeOverlay` theme resolved from view attributes, then
 * reapplies the view's own theme attribute on top. The context is returned unchanged when no
 * overlay is set, or when it already wraps that same overlay.
 */
package themeoverlay;

import material.ThemeAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import appcompat.ThemedContextWrapper;

public abstract class ThemeOverlayUtils {
    // 16842752 is android.R.attr.theme
    public static final int[] themeAttrs = new int[]{16842752, ThemeAttrs.theme};
    public static final int[] materialThemeOverlayAttrs = new int[]{ThemeAttrs.materialThemeOverlay};

    public static Context createThemedContext(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, materialThemeOverlayAttrs, defStyleAttr, defStyleRes);
        // `getResourceId` returns the default 0 when the attribute is unset, and 0 means no
        // overlay.
        int themeOverlayResourceId = a.getResourceId(0, 0);
        a.recycle();
        int contextTheme = 0;
        // Prevents stacking the same overlay again when an already wrapped context is passed back
        // in.
        boolean themePreviouslyInflated = context instanceof ThemedContextWrapper
                && ((ThemedContextWrapper) context).themeResourceId == themeOverlayResourceId;

        if (themeOverlayResourceId != 0 && !themePreviouslyInflated) {
            Object themedContext = new ThemedContextWrapper(context, themeOverlayResourceId);
            TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
            int value = ta.getResourceId(0, 0);
            int materialValue = ta.getResourceId(1, 0);
            ta.recycle();
            contextTheme = value;
            // The platform theme attribute wins, and `ThemeAttrs.theme` is used only when the
            // platform value is 0.
            if (value == 0) {
                contextTheme = materialValue;
            }

            // Applying the style with force set to true makes the view's explicit theme override
            // values that the overlay set.
            if (contextTheme != 0) {
                ((Context) themedContext).getTheme().applyStyle(contextTheme, true);
            }

            return (Context) themedContext;
        } else {
            return context;
        }
    }
}
