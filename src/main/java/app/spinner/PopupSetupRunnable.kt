/*
 * Sets up or resizes a PowerSpinnerView's popup as a Runnable. Mode 0 does the first setup: size,
 * outside touches, elevation, list background, padding and an optional divider, with dismiss and
 * touch handling given to DismissListener and TouchListener in mode 0. Any other mode only updates
 * spinnerWindow with y(spinner) and the spinner's height.
 */
package app.spinner

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.j_2
import com.skydoves.powerspinner.PowerSpinnerView

internal class PopupSetupRunnable(private val spinner: PowerSpinnerView, private val mode: Int) :
    Runnable {
    public override fun run() {
        when (mode) {
            0 -> {
                val spinnerWindow = spinner.I
                // The spinner's own width is the default; h0 below can override it.
                spinnerWindow.width = spinner.width
                spinnerWindow.isOutsideTouchable = true
                spinnerWindow.setOnDismissListener(DismissListener(0, spinner))
                spinnerWindow.setTouchInterceptor(TouchListener(0, spinner))
                spinnerWindow.elevation = spinner.spinnerPopupElevation
                spinner.H.b.apply {
                    // Falls back to the spinner's own background when no popup background is set.
                    background = spinner.spinnerPopupBackground
                        ?: spinner.background
                    val padding = spinner.M
                    setPaddingRelative(padding.b, padding.a, padding.c, padding.d)
                    if (spinner.showDivider) {
                        val decoration = j_2(context)
                        val divider = GradientDrawable()
                        divider.shape = GradientDrawable.RECTANGLE
                        // The divider is a rectangle as wide as this view and dividerSize high.
                        divider.setSize(width, spinner.dividerSize)
                        divider.setColor(spinner.dividerColor)
                        decoration.a = divider
                        spinner.spinnerRecyclerView.addItemDecoration(decoration)
                    }
                }
                val popupWidth = spinner.h0
                // Int.MIN_VALUE marks an unset size, so the width and height set above stay.
                if (popupWidth != Int.MIN_VALUE) {
                    spinnerWindow.width = popupWidth
                }
                val popupHeight = spinner.i0
                if (popupHeight != Int.MIN_VALUE) {
                    spinnerWindow.height = popupHeight
                }
            }

            else -> {
                spinner.spinnerWindow.update(
                    PowerSpinnerView.y(spinner),
                    spinner.spinnerHeight,
                )
            }
        }
    }
}
