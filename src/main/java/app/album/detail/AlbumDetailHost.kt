package app.album.detail

import androidx.lifecycle.ViewModelProvider
import app.model2.Song
import app.player.MusicViewModel
import app.songlist.SongListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

/** The main screen hosting the album screen (its toolbar becomes the action bar); null elsewhere. */
internal fun AlbumDetailFragment.activityToolbarHost(): MainActivity? = activity as? MainActivity

/** Queues [song] to play after the current one (the activity's shared player view model). */
fun MainActivity.setPlayNext(song: Song) {
    ViewModelProvider(this)[MusicViewModel::class.java].insertSongsNext(listOf(song))
}

/** Redraws the row of [song] (the album screen's "song changed"). */
internal fun SongListAdapter.refreshSong(song: Song) = refreshSongById(song.songId)

/** Redraws the row of the song with [songId] after its favourite flag changed. */
internal fun SongListAdapter.refreshFavorite(songId: Long) = refreshSongById(songId)
