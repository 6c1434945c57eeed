package app.image

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import app.media2.ThumbnailLoader
import app.model2.Song

/**
 * Loads a song's cover into an ImageView while [lifecycle] is started (the mini player, the song
 * option sheet): the cover the user chose, else its album art, else its default thumbnail, else
 * the default cover, as [ThumbnailLoader] finds it. [context] is the screen that asks.
 */
class SongCoverLoader(val lifecycle: Lifecycle) {
    private val loader = ThumbnailLoader(lifecycle)

    fun load(context: Context, view: ImageView, song: Song, size: Int) {
        loader.load(view, size, song, song)
    }
}

/** The song option sheet's name for the same loader. */
typealias ArtworkLoader = SongCoverLoader
