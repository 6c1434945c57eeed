package app.sheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that can be closed from any callback: closeDialog dismisses it even after the
 * state is saved, and does nothing once it is no longer added.
 */
abstract class BottomSheetBaseFragment : BottomSheetDialogFragment() {

    fun closeDialog() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
