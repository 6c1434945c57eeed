/*
 * Handles two clicks on the playlist detail screen: action 0 plays the view model's songs starting
 * from the first one, and any other action presses back.
 */
package app.playlistdetail

import android.view.View
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.backStackPress

class ActionClickListener(private val fragment: PlaylistDetailFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The cast is nullable, so a missing list and an empty list both return without
                // playing.
                val songs = fragment.viewModel.songs.d() as ArrayList<Song>?
                if (songs.isNullOrEmpty()) return
                fragment.musicViewModel.playSong(songs, songs[0])
            }
            else -> fragment.backStackPress()
        }
    }
}
