package app.search2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.database.Playlist
import app.model2.Album
import app.model2.Song
import app.playlist.dialog.PlaylistActionListener
import app.model2.ArtistThumb
import app.search3.SearchViewModel
import app.search3.adShown
import app.ui.base.SongListAdapter
import app.ui6.OptionAlbumDialogListener
import app.ui7.ArtistOptionMoreListener
import app.ui.base.BaseDetailFragment

abstract class BaseSearchFragment<T : ViewBinding> : BaseDetailFragment<T>() {

    /**
     * Scoped to the parent fragment, so every search detail fragment under one parent shares this
     * view model.
     */
    val viewModel: SearchViewModel by viewModels(
        ownerProducer = ParentFragmentProvider(this, 0)
    )

    // Resolves to the enclosing SearchFragment
    val parentFragmentLazy: Lazy<Fragment> = lazy(ParentFragmentProvider(this, 1))

    /**
     * Ads read from and record into the shared search view model.
     */
    final override val adViewModel get() = viewModel

    final override fun onAdShown() {
        // Marked on the shared view model, so sibling fragments see the ad as shown.
        viewModel.adShown = true
    }

    /** Builds the tab's views (called from initViews). */
    open fun onViewInit(savedInstanceState: Bundle?) {}

    /** Builds the tab's result adapter (called from initViews, after [onViewInit]). */
    open fun setupAdapter(savedInstanceState: Bundle?) {}

    /** Releases what the tab's views hold (called from onDestroyView). */
    open fun onViewDestroyed() {}

    /** Same hook as [onViewDestroyed], under the name the albums tab uses. */
    open fun noOpCallback() {}

    /** Starts observing the tab's results in the shared view model (called from observeData). */
    open fun observeResults() {}

    /** Whether the mini player stays visible over the search page while this tab shows. */
    open fun shouldShowMiniPlayer(): Boolean = true

    /** Whether the tab offers the sort sheet for its results. */
    open fun isSortEnabled(): Boolean = false

    /** Whether the search field stays shown above the tab's results. */
    open fun showsSearchHeader(): Boolean = true

    /** Whether the tab ends its list with a footer row. */
    open fun showsFooter(): Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        onViewInit(savedInstanceState)
        setupAdapter(savedInstanceState)
    }

    override fun observeData() {
        super.observeData()
        observeResults()
    }

    override fun onDestroyView() {
        onViewDestroyed()
        noOpCallback()
        super.onDestroyView()
    }

    /** A song of the results changed (its cover): the tab redraws its row. */
    open fun onSongRemoved(song: Song) {}

    override fun onSongClick(song: Song) {
        super.onSongClick(song)
        onSongRemoved(song)
    }

    /** A playlist's cover changed: a playlist tab redraws its row. */
    override fun onPlaylistClick(playlist: Playlist) {
        super.onPlaylistClick(playlist)
        (this as? PlaylistActionListener)?.updatePlaylist(playlist)
    }

    /** The album or artist result list of the tab, through which the base shows rows and ads. */
    override val adapter: SongListAdapter?
        get() = (this as? OptionAlbumDialogListener)?.songAdapter
            ?: (this as? ArtistOptionMoreListener)?.songAdapter

    /** An album's cover changed (the shared view model reports it): the tab redraws its row. */
    override fun onAlbumClick(audioAlbum: Album) {
        (this as? OptionAlbumDialogListener)?.loadAlbumArt(audioAlbum)
    }

    /** An artist's cover changed: the tab redraws its row. */
    override fun onArtistClick(artist: ArtistThumb) {
        (this as? ArtistOptionMoreListener)?.loadArtistImage(artist)
    }
}
