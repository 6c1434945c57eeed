package app.ui.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import c4.g_2
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Styles the sheet once it is shown and attaches the state callback.
 */
class BottomSheetShowListener(
    private val dialog: g_2,
    private val peekHeight: Int,
    private val fragment: BindingBottomSheetFragment<*>
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.requestLayout()

        val behavior = BottomSheetBehavior.from(sheet)
        // A positive peekHeight also fixes the sheet height; otherwise H(true) is applied.
        if (peekHeight > 0) sheet.layoutParams.height = peekHeight else behavior.H(true)

        behavior.w(BottomSheetStateCallback(behavior, fragment, dialog))

        // Follows the fragment's showsBackground flag.
        behavior.k0 = fragment.showsBackground

        behavior.J(BottomSheetBehavior.STATE_EXPANDED)
        behavior.I(peekHeight)
        behavior.H(true)
    }
}
