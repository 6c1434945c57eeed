/*
 * Confirmation dialog for deleting an artist. onPrepare fills in the title, message and button
 * texts, and onSetup connects both buttons to DeleteDialogClickListener. onAttach takes the parent
 * fragment as the listener that the delete button notifies.
 */
package app.ui7

import android.content.Context
import android.os.Bundle
import app.ui.base.BindingDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogDeleteBinding
import app.res.StringResources

public class DeleteArtistDialog : BindingDialogFragment<DialogDeleteBinding>() {

    public var listener: OnDeleteArtistListener? = null

    public override fun onPrepare(bundle: Bundle?) {
        binding.tv1.text = getString(StringResources.delete_artist)
        binding.tvDelete.text =
            getString(StringResources.do_you_delete_artist)
        binding.btnCancel.text = getString(StringResources.action_no)
        binding.btnDelete.text =
            getString(StringResources.action_delete)
    }

    public override fun onSetup() {
        // Index 0 marks the delete button and 1 marks cancel; DeleteDialogClickListener treats any
        // index other than 0 as a plain dismiss.
        binding.btnDelete.setOnClickListener(DeleteDialogClickListener(this, 0))
        binding.btnCancel.setOnClickListener(DeleteDialogClickListener(this, 1))
    }

    public override fun onInitViews() {
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If there is no parent fragment, or it does not implement OnDeleteArtistListener, the
            // exception is swallowed and listener stays null.
            listener = requireParentFragment() as OnDeleteArtistListener
        } catch (e: Exception) {
        }
    }

    public override fun createBinding(): DialogDeleteBinding {
        return DialogDeleteBinding.inflate(layoutInflater)
    }
}
