/*
 * Hides the keyboard, adds an add-songs screen for the given playlist on top through the
 * fragment's addFragment helper, and then removes this create screen.
 */
package app.playlist2

import androidx.core.os.bundleOf
import app.addsong.AddSongToPlaylistFragment
import app.database.Playlist
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.hideSoftKeyboard
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf

class OpenAddSongsAndClose(
    private val fragment: CreatePlaylistFragment,
    private val playlist: Playlist
) {
    suspend operator fun invoke() {
        fragment.hideSoftKeyboard()
        // The playlist travels in the arguments under "value_playlist", with "type_add" set to 0.
        fragment.addFragment(
            AddSongToPlaylistFragment().apply {
                arguments = bundleOf(
                    "value_playlist" to playlist,
                    "type_add" to 0
                )
            }
        )
        // Runs after the add, so the new screen is requested first.
        fragment.removeSelf()
    }
}
