package app.album.detail

import androidx.lifecycle.ViewModelProvider
import app.model2.Song
import app.player.MusicViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

/** The main screen hosting the album screen (its toolbar becomes the action bar); null elsewhere. */
internal fun AlbumDetailFragment.activityToolbarHost(): MainActivity? = activity as? MainActivity

/** Queues [song] to play after the current one (the activity's shared player view model). */
fun MainActivity.setPlayNext(song: Song) {
    ViewModelProvider(this)[MusicViewModel::class.java].insertSongsNext(listOf(song))
}
