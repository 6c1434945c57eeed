/*
 * Keeps a bottom sheet from resting collapsed: a collapse is turned into expanded, and for a
 * fragment without a background a drag is snapped back to expanded; reaching hidden dismisses the
 * dialog.
 */
package app.ui.base

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View

class BottomSheetStateCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val fragment: BindingBottomSheetFragment<*>,
    private val dialog: BottomSheetDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                // Such a sheet is also not hideable, so it cannot be dragged shut.
                if (!fragment.showsBackground()) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                dialog.dismiss()
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
