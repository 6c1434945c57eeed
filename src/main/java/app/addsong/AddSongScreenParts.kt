package app.addsong

import android.graphics.Bitmap
import app.res.DrawableRes
import app.songlist.SongListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService

/*
 * The names the add-songs screen's helpers (AddSongUiHandler, AddSongClickListener,
 * AddSongDoneAction) use for parts of the player and the song list.
 */

/** The rows of the list: songs, and ad items between them. */
internal val SongListAdapter.songs: List<Any?>
    get() = items

/** Gives the app's playback back after a preview paused it: the playing song goes on. */
internal fun MusicService?.release() {
    this?.resume()
}

/** Shows the preview's cover in the screen's mini player; the default cover when the song has none. */
internal fun applyCover(cover: Bitmap?, fragment: AddSongToPlaylistFragment) {
    val view = fragment.binding.mediaPlayer.ivSong
    if (cover != null) {
        view.setImageBitmap(cover)
    } else {
        view.setImageResource(DrawableRes.ic_card_music_default)
    }
}
