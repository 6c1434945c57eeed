package app.ui.multiselect

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.database.PlaylistSongDao
import app.di.PlaylistDaoEntryPoint
import com.jalnetor.wave.audioplayer.smusicplayer.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A playlist of the database, under the name the multi-select screen's playlist sheets use. */
typealias PlayList = app.database.Playlist

private fun DialogFragment.playlistDao(): PlaylistSongDao =
    EntryPointAccessors.fromApplication(requireContext().applicationContext, PlaylistDaoEntryPoint::class.java)
        .playlistSongDao()

/**
 * Asks for the name of a new playlist; the playlist is stored (it gets its id) and handed to the
 * [Callback], which adds the songs and then calls back to close the sheet. An empty name is refused.
 */
class AddNewPlaylistSheetDialog : DialogFragment() {

    interface Callback {
        fun confirmSaveNewPlaylist(newPlayList: PlayList, onComplete: () -> Unit)
    }

    var callback: Callback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            hint = getString(R.string.playlist_name_hint)
            setSingleLine()
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.create_new)
            .setView(input)
            .setPositiveButton(R.string.save_playlist, null)
            .setNegativeButton(R.string.cancel) { _, _ -> dismissAllowingStateLoss() }
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val name = input.text?.toString()?.trim().orEmpty()
                if (name.isEmpty()) {
                    input.error = getString(R.string.name_error_empty)
                } else {
                    save(name)
                }
            }
        }
        return dialog
    }

    private fun save(name: String) {
        val target = callback ?: return dismissAllowingStateLoss()
        val dao = playlistDao()
        lifecycleScope.launch {
            val playlist = PlayList(name = name, dateCreate = System.currentTimeMillis().toString(), countSongs = 0)
            val id = withContext(Dispatchers.IO) { dao.insertPlaylist(playlist) }
            playlist.playlistId = id
            target.confirmSaveNewPlaylist(playlist) { dismissAllowingStateLoss() }
        }
    }
}

/**
 * Lists the user's playlists (not the built-in ones) and a "create new" row: a picked playlist
 * goes to [Callback.onPlaylistSelected], the create row to [Callback.showCreatePlaylistSheetDialog].
 * Built with [Builder]; without its callbacks (recreated by the system) the sheet closes.
 */
class AddPlaylistBottomSheetDialog : DialogFragment() {

    interface Callback {
        fun onPlaylistSelected(playlist: PlayList)

        fun showCreatePlaylistSheetDialog()
    }

    private var selectCallback: Callback? = null
    private var createCallback: AddNewPlaylistSheetDialog.Callback? = null
    private var playlists: List<PlayList> = emptyList()

    /** Tag of the create-playlist sheet ([showDialogFragment]). */
    val tagCreatePlaylist: String = TAG_CREATE_PLAYLIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (selectCallback == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.add_to_playlist)
            .setItems(arrayOf(getString(R.string.create_new))) { _, _ -> selectCallback?.showCreatePlaylistSheetDialog() }
            .setNegativeButton(R.string.cancel) { _, _ -> dismissAllowingStateLoss() }
            .create()
        dialog.setOnShowListener { showPlaylists(dialog) }
        val dao = playlistDao()
        lifecycleScope.launch {
            playlists = withContext(Dispatchers.IO) { dao.getAllPlaylists() }
                .map { it.playlist }
                .filter { it.isDefault != true && it.isQueue != true }
            if (dialog.isShowing) showPlaylists(dialog)
        }
        return dialog
    }

    /** Lists the create row and the loaded playlists in the sheet's list. */
    private fun showPlaylists(dialog: AlertDialog) {
        val list = dialog.listView ?: return
        val names = listOf(getString(R.string.create_new)) + playlists.map { it.name.orEmpty() }
        list.adapter = android.widget.ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names)
        list.setOnItemClickListener { _, _, position, _ ->
            if (position == 0) {
                selectCallback?.showCreatePlaylistSheetDialog()
            } else {
                playlists.getOrNull(position - 1)?.let { selectCallback?.onPlaylistSelected(it) }
                dismissAllowingStateLoss()
            }
        }
    }

    /** Opens the sheet tagged [tag] (the create-playlist sheet) in place of this one. */
    fun showDialogFragment(tag: String) {
        if (tag != TAG_CREATE_PLAYLIST) return
        val manager = parentFragmentManager
        if (manager.isStateSaved) return
        AddNewPlaylistSheetDialog().also { it.callback = createCallback }.show(manager, tag)
        dismissAllowingStateLoss()
    }

    class Builder {
        private var createCallback: AddNewPlaylistSheetDialog.Callback? = null
        private var selectCallback: Callback? = null

        fun configConfirmAddPlaylistSheetDialog(listener: AddNewPlaylistSheetDialog.Callback): Builder =
            apply { createCallback = listener }

        fun configShowAddPlaylistSheetDialog(listener: Callback): Builder =
            apply { selectCallback = listener }

        fun build(): AddPlaylistBottomSheetDialog = AddPlaylistBottomSheetDialog().also {
            it.selectCallback = selectCallback
            it.createCallback = createCallback
        }

        companion object {
            const val TAG = "AddPlaylistBottomSheetDialog"
        }
    }

    companion object {
        const val TAG_CREATE_PLAYLIST = "CreatePlaylistSheetDialog"

        /** Opens the create-playlist sheet of the add-to-playlist sheet shown in [manager]. */
        @JvmStatic
        fun showCreatePlaylist(manager: androidx.fragment.app.FragmentManager) {
            (manager.findFragmentByTag(Builder.TAG) as? AddPlaylistBottomSheetDialog)?.showDialogFragment(TAG_CREATE_PLAYLIST)
        }
    }
}
