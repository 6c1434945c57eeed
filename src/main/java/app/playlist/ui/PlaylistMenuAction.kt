/*
 * Runs one of two menu choices for a playlist entry, picked by an integer code. Code 0 opens the
 * add-songs screen, and every other code opens the change-cover dialog. Both pass the entry's
 * playlist in the fragment arguments.
 */
package app.playlist.ui

import androidx.core.os.bundleOf
import app.addsong.AddSongToPlaylistFragment
import app.database.PlaylistEntry
import app.sort.dialog.ChangeCoverDialogFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog

class PlaylistMenuAction(private val fragment: PlaylistsFragment, private val holder: PlaylistEntry, private val menuType: Int) : () -> Unit {
    override fun invoke() {
        when (menuType) {
            0 -> with (holder) {
                val playlist = playlist
                // The playlist goes under value_playlist with type_add 1 here, but under value_id
                // with type_change_cover 2 for the cover dialog.
                fragment.addFragment(AddSongToPlaylistFragment().apply { arguments = bundleOf("value_playlist" to playlist, "type_add" to 1) })
            }
            else -> with (holder) {
                val playlist = playlist
                fragment.showChildDialog(ChangeCoverDialogFragment().apply { arguments = bundleOf("value_id" to playlist, "type_change_cover" to 2) })
            }
        }
    }
}
