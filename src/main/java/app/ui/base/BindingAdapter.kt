package app.ui.base

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.database.Playlist
import app.database.PlaylistSongDao
import app.di.RepositoryProvider
import app.media2.ThumbnailLoader
import app.model2.Album
import app.model2.ArtistThumb
import app.model2.ArtworkSource
import app.model2.Song
import dagger.hilt.android.EntryPointAccessors

/**
 *  Lists those operations that are used frequently
 *
 *  Those people extend [BindingAdapter] should implement the
 *  abstract methods
 */
abstract class BindingAdapter(lifecycle: Lifecycle): SongListAdapter() {
    val lifecycleObserver = ThumbnailLoader( lifecycle)

    /** The thumbnail loader of the rows (same object as [lifecycleObserver]). */
    val imageLoader: ThumbnailLoader
        get() = lifecycleObserver

    open fun refreshPlaylist(playlist: Playlist) {
        // Playlists match by id, artists by name and albums by albumName. Only the first match is
        // refreshed, and no match means no notification.
        val playlistIndex = items.indexOfFirst {
            it is Playlist && it.id == playlist.id
        }
        if (playlistIndex == -1) return
        notifyItemChanged(playlistIndex)
    }

    open fun refreshArtist(artist: ArtistThumb) {
        val artistIndex = items.indexOfFirst {
            it is ArtistThumb && it.name == artist.name
        }
        if (artistIndex == -1) return
        notifyItemChanged(artistIndex)
    }

    fun refreshMedia(media: ArtworkSource) {
        if (media is ArtistThumb) {
            refreshArtist(media)
            return
        }
        if (media is Album) {
            val item = items.find { it is Album && it.albumName == media.albumName } ?: return
            notifyItemChanged(items.indexOf(item))
            return
        }
        if (media is Playlist) {
            refreshPlaylist(media)
            return
        }
        // Only this branch changes the stored item, copying the custom cover (thumbUrlCustom) onto it before rebinding;
        // the other branches only rebind.
        if (media is Song) {
            val item = items.find { it is Song && it.songId == media.songId } ?: return
            val song = item as Song
            song.thumbUrlCustom = media.thumbUrlCustom
            notifyItemChanged(items.indexOf(item))
            return
        }
    }
    var repository: PlaylistSongDao? =null
    /**
     * The repository is fetched once, from the first bound holder's context, and reused for every
     * later bind.
     */
    final override fun bindItemViewHolder(holder: BindingViewHolder, position: Int) {
        if (repository == null) {
            val context: Context = holder.itemView.getContext()
            val provider = EntryPointAccessors.fromApplication(context, RepositoryProvider::class.java)
            // call Hilt with updated context.
            repository = provider.playlistSongDao()
        }
        super.bindItemViewHolder(holder, position)
    }

    /**
     * Routes every bind through the override above so the repository is set first; final so
     * subclasses customise through bindItem.
     */
    final override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItemViewHolder(holder, position)
    }
}
