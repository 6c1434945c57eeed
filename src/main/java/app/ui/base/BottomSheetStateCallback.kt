package app.ui.base

import c4.g_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.View
import app.widget.SimpleBottomSheetCallback

class BottomSheetStateCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val fragment: BindingBottomSheetFragment<*>,
    private val dialog: g_2
) : SimpleBottomSheetCallback() {

    /**
     * Keeps the sheet from resting collapsed, and blocks dragging when no background is shown.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                if (!fragment.showsBackground) {
                    behavior.J(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                behavior.J(BottomSheetBehavior.STATE_EXPANDED)
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                // Once the sheet is hidden, the dialog is dismissed.
                dialog.dismiss()
            }
        }
    }
}
