/*
 * Confirmation dialog for deleting one playlist. It reads the playlist from its arguments and
 * fills the title, message and button labels from string resources. Both button clicks go through
 * DialogButtonListener, which reports back to the parent fragment found in onAttach.
 */
package app.playlist.dialog

import android.content.Context
import android.os.Bundle
import app.database.Playlist
import app.res.StringResources
import app.ui.base.BindingDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogDeleteBinding

/**
 * Dialog shown when user deletes playlist
 */
class DeletePlaylistDialog : BindingDialogFragment<DialogDeleteBinding>() {
    /**
     * Playlist is deleted
     */
    lateinit var playlist: Playlist

    /**
     * Callback when playlist is deleted
     */
    var listener: DeletePlaylistListener? = null

    override fun onPrepare(savedInstanceState: Bundle?) {
        // The caller must put the playlist under "value_playlist"; without it the !! throws while
        // the dialog is being prepared.
        playlist = arguments?.getParcelable<Playlist>("value_playlist")!!
        binding.tv1.text = getString(StringResources.delete_playlist)
        binding.tvDelete.text = getString(StringResources.want_to_delete_playlist)
        binding.btnCancel.text = getString(StringResources.action_no)
        binding.btnDelete.text = getString(StringResources.action_delete)
    }

    override fun onInitViews() {
    }

    override fun onSetup() {
        // Type 0 confirms the deletion; any other type only dismisses the dialog.
        binding.btnDelete.setOnClickListener(DialogButtonListener(this, 0))
        binding.btnCancel.setOnClickListener(DialogButtonListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If there is no parent fragment, or the parent is not a DeletePlaylistListener,
            // listener stays null.
            listener = requireParentFragment() as DeletePlaylistListener
        } catch (ignored: Exception) {
        }
    }

    override fun createBinding(): DialogDeleteBinding {
        return DialogDeleteBinding.inflate(layoutInflater)
    }
}
