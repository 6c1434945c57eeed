/*
 * Hides the keyboard, then builds an add-songs screen for the given playlist and hands it to the
 * hosting MainActivity to show.
 */
package app.playlist2

import androidx.core.os.bundleOf
import app.addsong.AddSongToPlaylistFragment
import app.database.Playlist
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.hideSoftKeyboard

class ShowAddSongsSheet(
    private val fragment: CreatePlaylistFragment,
    private val playlist: Playlist
) {
    suspend operator fun invoke() {
        fragment.hideSoftKeyboard()
        // The cast throws if any other activity hosts this fragment.
        val main = fragment.requireActivity() as MainActivity
        val addSongFragment = AddSongToPlaylistFragment().apply {
            arguments = bundleOf(
                "value_playlist" to playlist,
                "type_add" to 0
            )
        }
        // Nothing here removes the create screen.
        main.showFragment(addSongFragment)
    }
}
