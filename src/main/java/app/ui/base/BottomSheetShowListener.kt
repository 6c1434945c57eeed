/*
 * Sets up a bottom sheet dialog when it appears: a transparent window, then height, peek height,
 * hiding and expanding taken from peekHeight and the fragment, plus the callback that keeps the
 * sheet open.
 */
package app.ui.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val dialog: BottomSheetDialog,
    private val peekHeight: Int,
    private val fragment: BindingBottomSheetFragment<*>
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // If the sheet view is missing, none of the behavior setup below runs.
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.requestLayout()

        val behavior = BottomSheetBehavior.from(sheet)
        // A positive peekHeight also fixes the sheet height; otherwise collapsing is skipped.
        if (peekHeight > 0) sheet.layoutParams.height = peekHeight else behavior.skipCollapsed = true

        behavior.addBottomSheetCallback(BottomSheetStateCallback(behavior, fragment, dialog))

        // The sheet can be swiped away only when the fragment shows a background; the callback
        // dismisses the dialog once it is hidden.
        behavior.isHideable = fragment.showsBackground()

        if (fragment.shouldExpand()) behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = peekHeight
        behavior.skipCollapsed = true
    }
}
