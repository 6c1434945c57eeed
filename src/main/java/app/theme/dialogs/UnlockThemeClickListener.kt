/*
 * Click handler for UnlockThemeDialog with the same two actions as the online variant. Action 0
 * closes the dialog, and any other value launches the billing intent first. Each path closes the
 * dialog before cancelling its countdown timer.
 */
package app.theme.dialogs

import android.view.View
import app.billing.BillingIntents as BillingActivity

class UnlockThemeClickListener(private val dialog: UnlockThemeDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 closes the dialog; any other action opens the billing screen.
        when (action) {
            0 -> {
                dialog.closeDialog()
                dialog.countDownTimer.cancel()
            }
            else -> {
                // startActivity goes through the dialog fragment, so it needs a host;
                // requireContext throws if there is none.
                BillingActivity.newIntent(dialog.requireContext()).also(dialog::startActivity)
                dialog.closeDialog()
                dialog.countDownTimer.cancel()
            }
        }
    }
}
