package c4

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet dialog that keeps its cancel flags readable for its touch-outside click
 * (ClickRouter kind 1): [J] is cancelable, [K] cancel on a touch outside, [L] whether [K] is known
 * (set, or read from the theme's windowCloseOnTouchOutside).
 */
open class g_2 @JvmOverloads constructor(context: Context, theme: Int = 0) : BottomSheetDialog(context, theme) {
    var J = true
    var K = true
    var L = false

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        J = cancelable
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        if (cancel) {
            J = true
        }
        K = cancel
        L = true
    }
}
