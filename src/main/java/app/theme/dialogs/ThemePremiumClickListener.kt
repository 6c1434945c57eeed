/*
 * Click handler for OnlineThemeUnlockDialog. Action 0 only closes the dialog, and any other value
 * opens the billing screen first. Both paths close the dialog and then cancel its countdown timer.
 */
package app.theme.dialogs

import android.view.View
import app.billing.BillingIntents as BillingActivity

class ThemePremiumClickListener(private val dialog: OnlineThemeUnlockDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 closes the dialog; any other action opens the billing screen.
        when (action) {
            0 -> {
                dialog.closeDialog()
                dialog.countDownTimer.cancel()
            }
            else -> {
                // The billing intent is built and started before closeDialog; requireContext
                // throws if the fragment is already detached.
                BillingActivity.newIntent(dialog.requireContext()).also(dialog::startActivity)
                dialog.closeDialog()
                dialog.countDownTimer.cancel()
            }
        }
    }
}
