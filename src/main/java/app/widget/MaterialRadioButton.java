/*
 * A radio button whose button tint can follow the theme. setUseMaterialThemeColors(true) applies a
 * four-state tint list that is built on first use and cached, and false clears the tint.
 * onAttachedToWindow reapplies the themed tint when the flag is set but no tint list is present.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import color.ThemeColors;
import compat.TintRadioButton;
import theme.Styles;
import theme.ThemeAttrs;

public final class MaterialRadioButton
        extends TintRadioButton {
    public static final int DEFAULT_STYLE = Styles.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * Rows pair by position with the colors built below: enabled and checked, enabled and
     * unchecked, disabled and checked, then disabled and unchecked. A negated attribute matches
     * when that state is absent.
     */
    public static final int[][] STATE_COLORS = new int[][]{new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialThemeTint;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and never recomputed by this class, so the colors resolved on the first call
        // stay in use.
        if (this.materialThemeTint == null) {
            int n = ThemeColors.resolveColor(this, ThemeAttrs.colorControlActivated);
            int n2 = ThemeColors.resolveColor(this, ThemeAttrs.colorOnSurface);
            int n3 = ThemeColors.resolveColor(this, ThemeAttrs.colorSurface);
            int[] arrn = new int[4];
            // Only the enabled, checked state uses colorControlActivated, at factor 1.0. The other
            // three use colorOnSurface at 0.54 or 0.38, and each is passed to ThemeColors.layer
            // together with colorSurface.
            arrn[0] = ThemeColors.layer(1.0f, n3, n);
            arrn[1] = ThemeColors.layer(0.54f, n3, n2);
            arrn[2] = ThemeColors.layer(0.38f, n3, n2);
            arrn[3] = ThemeColors.layer(0.38f, n3, n2);
            this.materialThemeTint = new ColorStateList(STATE_COLORS, arrn);
        }
        return this.materialThemeTint;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
            return;
        }
    }

    public void setUseMaterialThemeColors(boolean bl) {
        this.useMaterialThemeColors = bl;
        if (bl) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
            return;
        }
        this.setButtonTintList(null);
    }
}
