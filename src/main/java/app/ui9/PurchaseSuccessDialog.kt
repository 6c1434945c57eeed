package app.ui9

import app.task.ClickHandler
import app.ui.base.BindingDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogPurchaseSuccessBinding

/**
 * Thanks the user after a purchase. "Got it" closes the dialog and, when [listener] (the billing
 * screen) is set, opens the VIP screen in its place (ClickHandler kind 21).
 */
class PurchaseSuccessDialog : BindingDialogFragment<DialogPurchaseSuccessBinding>() {

    /** The billing screen that showed this dialog, or null. */
    var listener: Any? = null

    override fun createBinding(): DialogPurchaseSuccessBinding =
        DialogPurchaseSuccessBinding.inflate(layoutInflater)

    override fun onSetup() {
        binding.btnGotIt.setOnClickListener(ClickHandler(21, this))
    }
}
