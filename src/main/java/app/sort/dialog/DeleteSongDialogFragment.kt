/*
 * Confirmation dialog for deleting a song. Its buttons share DeleteSongClickListener, with cancel
 * as mode 0 and delete as mode 1, the reverse of DeleteDialogFragment's numbering. listener is
 * resolved when the dialog attaches.
 */
package app.sort.dialog

import android.content.Context
import app.ui.base.BindingDialogFragment
import app.ui.base.DeleteFileDialogListener
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogDeleteSongBinding

class DeleteSongDialogFragment : BindingDialogFragment<DialogDeleteSongBinding>() {
    override fun createBinding(): DialogDeleteSongBinding = DialogDeleteSongBinding.inflate(layoutInflater)

    var listener: DeleteFileDialogListener? = null

    override fun onSetup() {
        binding.btnCancel.setOnClickListener(DeleteSongClickListener(this, 0))
        binding.btnDelete.setOnClickListener(DeleteSongClickListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws both when parentFragment is null and when it has another type, so
            // either case falls through to the Activity.
            listener = parentFragment as DeleteFileDialogListener
        } catch (ignored: Exception) {
            try {
                // Fallback to Activity if not hosted by Fragment
                listener = context as DeleteFileDialogListener
            } catch (e: Exception) {
                // If neither host implements the interface, listener stays null.
                e.printStackTrace()
            }
        }
    }
}
