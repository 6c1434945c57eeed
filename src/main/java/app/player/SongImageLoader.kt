/*
 * Each call creates a SongCoverLoader bound to the activity's lifecycle and loads the song's cover
 * into the mini player's ivSong.
 */
package app.player

import app.image.SongCoverLoader
import app.model2.Song
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

class SongImageLoader(val activity: MainActivity, val song: Song) {
  operator fun invoke() {
    val imageLoader = SongCoverLoader(activity.lifecycle)
    imageLoader.load(activity, activity.binding.mediaPlayer.ivSong, song, 80)
  }
}
