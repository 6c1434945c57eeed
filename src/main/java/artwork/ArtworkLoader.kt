package artwork

import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import app.media2.ThumbnailLoader
import app.model2.ArtworkSource
import app.model2.Song

/**
 * Cover loader of the album option sheet: loads the cover of [ArtworkSource] (an album, artist,
 * playlist or song) into a view while [lifecycle] is started, falling back to [Song]'s artwork.
 */
class ArtworkLoader(lifecycle: Lifecycle) {
    private val loader = ThumbnailLoader(lifecycle)

    fun loadInto(view: ImageView, data: ArtworkSource, song: Song?, thumbSize: Int) {
        loader.load(view, data, song, thumbSize)
    }
}
