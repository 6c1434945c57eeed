/*
 * Routes a click by kind: 0 calls backStackPress, and any other kind plays the artist's songs
 * starting from the first one.
 */
package app.artist

import android.view.View

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.backStackPress

class ActionClickListener(private val fragment: ArtistDetailFragment, private val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.backStackPress()
            else -> {
                val listSong = fragment.viewModel.artist.value?.songs
                // A null or empty song list makes the click do nothing.
                if (!listSong.isNullOrEmpty()) fragment.playerViewModel().playSong(listSong, listSong[0])
            }
        }
    }
}
