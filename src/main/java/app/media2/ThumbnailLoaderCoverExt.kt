package app.media2

import android.widget.ImageView
import app.model2.ArtworkSource
import app.model2.Song

/**
 * The album rows call the loader with named arguments; both member overloads of [ThumbnailLoader.load]
 * accept those names, so the rows call this one instead. It hands on to the member with the same result.
 */
fun ThumbnailLoader.loadCover(view: ImageView, data: ArtworkSource, songCover: Song?, thumbSize: Int) {
    load(view, thumbSize, data, songCover)
}
