/*
 * Confirmation dialog for clearing the queue: onSetup gives the delete button mode 0 and the
 * cancel button mode 1 of DeleteDialogClickListener, which reads queueDialog.
 */
package app.sort.dialog

import android.content.Context
import android.os.Bundle
import app.ui.base.BindingDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogDeleteBinding

class DeleteDialogFragment : BindingDialogFragment<DialogDeleteBinding>() {
    var queueDialog: ExportFragment? = null
    override fun createBinding(): DialogDeleteBinding {
        return DialogDeleteBinding.inflate(layoutInflater)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {}
    override fun onInitViews() {}
    override fun onSetup() {
        binding.btnDelete.setOnClickListener(DeleteDialogClickListener(this, 0))
        binding.btnCancel.setOnClickListener(DeleteDialogClickListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // requireParentFragment throws when there is no parent, and the cast throws for any
            // other parent type; both are swallowed, leaving queueDialog null so delete only
            // dismisses.
            queueDialog = requireParentFragment() as ExportFragment
        } catch (ignore: Exception) {
            //ignore
        }
    }
}
