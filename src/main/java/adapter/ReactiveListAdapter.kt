/*
 * Narrows the base refresh callbacks by viewType. For viewType 1, an artist refresh redraws the
 * first Artist row with the same name; for viewType 0, a playlist refresh redraws the first
 * PlaylistEntry row with the same name. Any other viewType uses the base behaviour.
 */
package adapter

import android.util.Log
import androidx.lifecycle.Lifecycle
import app.ui.base.BindingAdapter
import app.database.Playlist
import app.database.PlaylistEntry
import app.model2.Artist
import app.model2.ArtistThumb

abstract class ReactiveListAdapter(lifecycle: Lifecycle, val viewType: Int) : BindingAdapter(lifecycle) {
    override fun refreshArtist(artist: ArtistThumb) {
        when (viewType) {
            1 -> {
                val item = items.firstOrNull { it is Artist && it.name == artist.name }
                if (item != null) {
                    notifyItemChanged(items.indexOf(item))
                }
            }
            else -> super.refreshArtist(artist)
        }
    }

    override fun refreshPlaylist(playlist: Playlist) {
        when (viewType) {
            0 -> {
                // Rows are matched by name, so when names repeat only the first matching row is
                // redrawn.
                val item = items.firstOrNull { it is PlaylistEntry && it.playlist.name == playlist.name }
                Log.d("LOG_DEBUG", "playlistChangedCovert find: $item")
                if (item != null) {
                    Log.d("LOG_DEBUG", "playlistChangedCovert find ok: ${(item as PlaylistEntry).playlist.name}")
                    notifyItemChanged(items.indexOf(item))
                }
            }
            else -> super.refreshPlaylist(playlist)
        }
    }

}
