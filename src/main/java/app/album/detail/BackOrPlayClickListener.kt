package app.album.detail

import android.view.View
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.backStackPress

/** Mode 0 navigates back; any other mode plays the album starting from its first song. */
class BackOrPlayClickListener(private val host: AlbumDetailFragment, private val mode: Int) :
  View.OnClickListener {
  override fun onClick(v: View) {
    when (mode) {
      0 -> host.backStackPress()
      else -> {
        val album = host.getViewModel().album.value
        val songs = album?.songs

        // Null album, null song list and an empty list all do nothing, so songs[0] is only read
        // when at least one song exists.
        if (!songs.isNullOrEmpty()) {
          host.getMusicViewModel().playSong(songs, songs[0])
        }
      }
    }
  }
}
