/*
 * Routes AddOneSongToPlaylistFragment callbacks through one function object whose kind picks the
 * branch; each branch casts the single argument to the type it expects. Kind 0 hands picked songs
 * to the view model, kinds 1 and 2 show playlist rows, kind 3 applies a search query, and any
 * other kind opens the create-playlist dialog.
 */
package app.addsong

import android.view.View
import app.database.PlaylistWithCount
import app.model2.Song
import app.playlist2.CreatePlaylistDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible

class ActionDispatcher(private val kind: Int, private val fragment: AddOneSongToPlaylistFragment) : (Any?) -> Unit {
    /**
     * Same as the primary constructor with the arguments swapped, so both orders build an
     * identical dispatcher.
     */
    constructor(fragment: AddOneSongToPlaylistFragment, kind: Int) : this(kind, fragment)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as List<Song>
                // One song goes to createBatchCoroutine; an empty list or two or more songs go to
                // addSongsToPlaylist.
                if (p1.size == 1) fragment.viewModel.createBatchCoroutine(p1[0])
                else fragment.viewModel.addSongsToPlaylist(p1)
            }
            1 -> {
                p1 as List<PlaylistWithCount>
                fragment.showItems(p1)
            }
            2 -> {
                p1 as ArrayList<PlaylistWithCount>
                fragment.showItems(p1)
            }
            3 -> {
                p1 as String
                fragment.playlistAdapter.searchQuery = p1
                // A non-empty query hides the select-all row; clearing the query shows it again.
                if (p1.isNotEmpty()) fragment.binding.layoutSelectAll.invisible()
                else fragment.binding.layoutSelectAll.visible()
            }
            else -> {
                p1 as View
                fragment.showChildDialog(CreatePlaylistDialogFragment())
            }
        }
    }
}
