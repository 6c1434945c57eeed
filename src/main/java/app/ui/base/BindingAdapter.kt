package app.ui.base

import Y1.f_2
import android.content.Context
import androidx.lifecycle.p_2
import androidx.viewbinding.ViewBinding
import app.database.Playlist
import app.database.PlaylistSongDao
import app.di.RepositoryProvider
import app.media2.ThumbnailLoader
import app.model2.Album
import app.model2.ArtistThumb
import app.model2.ArtworkSource
import app.model2.Song

/**
 *  Lists those operations that are used frequently
 *
 *  Those people extend [BindingAdapter] should implement the
 *  abstract methods
 */
abstract class BindingAdapter<T:ViewBinding>(lifecycle: p_2): SongListAdapter<T>() {
    val lifecycleObserver = ThumbnailLoader( lifecycle)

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
        // Only this branch changes the stored item, copying coverPath onto it before rebinding;
        // the other branches only rebind.
        if (media is Song) {
            val item = items.find { it is Song && it.songId == media.songId } ?: return
            val song = item as Song
            song.coverPath = media.coverPath
            notifyItemChanged(items.indexOf(item))
            return
        }
    }
    var repository: PlaylistSongDao? =null
    /**
     * The repository is fetched once, from the first bound holder's context, and reused for every
     * later bind.
     */
    final override fun bindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        if (repository == null) {
            val context: Context = holder.itemView.getContext()
            val provider = f_2.d(context, RepositoryProvider::class.java)
            // call Hilt with updated context.
            repository = provider.playlistSongDao()
        }
        super.bindViewHolder(holder, position)
    }

    /**
     * Routes every bind through the override above so the repository is set first; final so
     * subclasses customise through bindItem.
     */
    final override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        bindViewHolder(holder, position)
    }
}
