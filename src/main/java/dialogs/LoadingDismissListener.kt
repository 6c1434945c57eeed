package dialogs

import android.content.DialogInterface
import app.util.DialogFactory

/**
 * Set on the loading dialog by DialogFactory.showLoadingDialog: once that dialog is dismissed,
 * the next call may show a loading dialog again.
 */
class LoadingDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        DialogFactory.dialogShowing = false
    }
}
