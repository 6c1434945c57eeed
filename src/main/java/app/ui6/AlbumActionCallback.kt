package app.ui6

import androidx.recyclerview.widget.RecyclerView
import app.model2.Album
import app.ui.base.BaseAdViewModel
import app.ui.base.SongListAdapter

/**
 * What the albums tab (AlbumFragment) hands its base, app.album.HiltAlbumFragment: the album grid
 * and the album list with their adapters, the view model that loads their native ad, and which of
 * the two is shown. The base lists the albums and places the ad rows through them.
 */
interface AlbumActionCallback {
    /** The adapter of the album grid. */
    fun getAlbumAdapter(): SongListAdapter

    /** The album grid. */
    fun getAlbumRecyclerView(): RecyclerView

    /** The adapter of the album list. */
    fun getAlbumListAdapter(): SongListAdapter

    /** The album list. */
    fun getAlbumListRecyclerView(): RecyclerView

    /** The view model that loads the tab's native ad. */
    fun getAlbumDataSource(): BaseAdViewModel

    /** True while the grid is shown, false while the list is. */
    fun isItemsVisibleFlag(): Boolean

    /** Adds one album to both the grid and the list. */
    fun addAlbumToAdapters(audioAlbum: Album)

    /** Queues the songs of the album picked last. */
    fun enqueueSelectedSongs()
}
