/*
 * Shows a yes/no prompt for deleting an album. onPrepare fills the title, message and button texts
 * from string resources. onSetup wires each button to a DialogClickListener: mode 0 for delete, 1
 * for cancel. onAttach takes the parent fragment as the listener that a delete click notifies.
 */
package app.ui6

import android.content.Context
import android.os.Bundle
import app.ui.base.BindingDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogDeleteBinding
import app.res.StringResources

class DeleteAlbumDialog : BindingDialogFragment<DialogDeleteBinding>() {
    var listener: DeleteAlbumListener? = null

    override fun createBinding(): DialogDeleteBinding {
        val binding = DialogDeleteBinding.inflate(layoutInflater)
        return binding
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        binding.tv1.setText(getString(StringResources.delete_album))
        binding.tvDelete.setText(getString(StringResources.do_you_delete_album))
        binding.btnCancel.setText(getString(StringResources.action_no))
        binding.btnDelete.setText(getString(StringResources.action_delete))
    }

    override fun onInitViews() = Unit

    override fun onSetup() {
        binding.btnDelete.setOnClickListener(DialogClickListener(this, 0))
        binding.btnCancel.setOnClickListener(DialogClickListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // With no parent fragment, or one that isn't a DeleteAlbumListener, the exception is
            // swallowed and listener stays null.
            listener = requireParentFragment() as DeleteAlbumListener
        } catch (e: Exception) {
        }
    }
}
