/*
 * Asks whether to update the app now or later, reusing the delete-dialog layout with its texts
 * replaced. The choice is kept in updateLater, survives recreation through the saved state, and is
 * reported on dismissal to the parent fragment when that fragment implements OnUpdateAppListener.
 */
package app.ui10

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.ui.base.BindingDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogDeleteBinding

class UpdateAppDialog : BindingDialogFragment<DialogDeleteBinding>() {
    var listener: OnUpdateAppListener? = null

    // Stays true unless the user taps the update button.
    var updateLater = true

    public override fun onInitViews() {}

    public override fun onSetup() {
        getBinding().btnDelete.setOnClickListener {
            updateLater = false
            dismiss()
        }
        getBinding().btnCancel.setOnClickListener {
            dismiss()
        }
    }

    public override fun createBinding(): DialogDeleteBinding {
        return DialogDeleteBinding.inflate(layoutInflater)
    }

    public override fun onPrepare(args: Bundle?) {
        // The layout belongs to a delete prompt, so every visible text is replaced here.
        getBinding().tv1.text = getString(R.string.update_new_version)
        getBinding().tvDelete.text = getString(R.string.question_update_app)

        getBinding().btnCancel.text = getString(R.string.tv_later)
        getBinding().btnDelete.text = getString(R.string.update)

        if (args != null) {
            // Restores the choice after recreation; the key matches onSaveInstanceState, and the
            // default keeps "later".
            updateLater = args.getBoolean("is_update_app_later", true)
        }
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // requireParentFragment throws when no fragment hosts the dialog, and the cast throws
            // when the parent lacks the interface; in both cases listener stays null and dismissal
            // reports nothing.
            listener = requireParentFragment() as OnUpdateAppListener
        } catch (e: Exception) {
        }
    }

    public override fun onDismiss(dialog: DialogInterface) {
        // Any dismissal other than the update button, including back or the cancel button, counts
        // as "later".
        if (updateLater) {
            this.listener?.onUpdateAppLater()
        } else {
            this.listener?.onUpdateAppNow()
        }
        super.onDismiss(dialog)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_update_app_later", updateLater)
    }
}
