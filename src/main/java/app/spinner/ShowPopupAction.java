/*
 * Opens the spinner's popup window once. The body runs only while the view's J flag is false and
 * sets it to true first, so repeated calls do nothing until it is cleared. It sets the animation
 * style, width and optional height, shows the window below the view at the stored offsets, then
 * posts a follow-up Runnable. It always returns Unit.
 */
package app.spinner;

import android.widget.PopupWindow;

import com.skydoves.powerspinner.PowerSpinnerView;

import app.kotlin.internal.Lambda;

import app.kotlin.functions.Function0;

import app.kotlin.Unit;

public final class ShowPopupAction extends Lambda implements Function0 {
    public final PowerSpinnerView view;
    public final int xOffset;
    public final int yOffset;

    public ShowPopupAction(PowerSpinnerView powerSpinnerView, int i, int i2) {
        super(0);
        this.view = powerSpinnerView;
        this.xOffset = i;
        this.yOffset = i2;
    }

    @Override // app.kotlin.functions.Function0
    public final Object invoke() {
        PowerSpinnerView powerSpinnerView = this.view;
        if (!powerSpinnerView.J) {
            powerSpinnerView.J = true;
            PowerSpinnerView.x(powerSpinnerView, true);
            int animationStyle = this.view.g0;
            PopupWindow powerSpinnerWindow = this.view.I;
            // When g0 is Integer.MIN_VALUE, the style comes from p0's ordinal: 0 drop-down, 1
            // fade, 2 elastic. Any other ordinal leaves the window's style as it was. Any other g0
            // value is applied directly as the style.
            if (animationStyle == Integer.MIN_VALUE) {
                int ordinal = this.view.p0.ordinal();
                if (ordinal == 0) {
                    powerSpinnerWindow.setAnimationStyle(StyleIds.PowerSpinner_DropDown);
                } else if (ordinal == 1) {
                    powerSpinnerWindow.setAnimationStyle(StyleIds.PowerSpinner_Fade);
                } else if (ordinal == 2) {
                    powerSpinnerWindow.setAnimationStyle(StyleIds.PowerSpinner_Elastic);
                }
            } else {
                powerSpinnerWindow.setAnimationStyle(animationStyle);
            }
            this.view.getSpinnerWindow().setWidth(PowerSpinnerView.y(this.view));
            // A spinner height of 0 keeps the window's current height.
            if (this.view.getSpinnerHeight() != 0) {
                this.view.getSpinnerWindow().setHeight(this.view.getSpinnerHeight());
            }
            this.view.getSpinnerWindow().showAsDropDown(this.view, this.xOffset, this.yOffset);
            this.view.post(new PopupSetupRunnable(this.view, 1));
        }
        return Unit.INSTANCE;
    }
}
