package app.songlist

import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.media2.ThumbnailLoader
import app.model2.ArtworkSource
import app.model2.Song
import java.util.WeakHashMap

/**
 * Cover loading for list rows, which have no lifecycle of their own: the rows' context is the
 * activity, whose lifecycle bounds the requests. One [ThumbnailLoader] is kept per lifecycle.
 */
object ImageLoader {
    private val loaders = WeakHashMap<Lifecycle, ThumbnailLoader>()

    /** A song row's cover (the user's chosen cover, else the song's artwork). */
    fun loadSongImage(context: Context, view: ImageView, song: Song, thumbSize: Int) {
        loaderFor(context)?.load(view, song, song, thumbSize)
    }

    /** An artist (or album) row's cover; [song] is the fallback artwork. */
    fun loadThumb(view: ImageView, data: ArtworkSource, song: Song?, thumbSize: Int) {
        loaderFor(view.context)?.load(view, data, song, thumbSize)
    }

    private fun loaderFor(context: Context): ThumbnailLoader? {
        var current: Context? = context
        while (current != null && current !is LifecycleOwner) {
            current = (current as? ContextWrapper)?.baseContext
        }
        val lifecycle = (current as? LifecycleOwner)?.lifecycle ?: return null
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return null
        }
        return synchronized(loaders) {
            loaders.getOrPut(lifecycle) { ThumbnailLoader(lifecycle) }
        }
    }
}
