package app.ui2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.model2.ArtistThumb
import app.model2.Song
import app.theme.AppTheme
import app.ui.base.BaseDetailFragment
import app.ui.base.BindingAdapter
import app.ui.base.SongListAdapter

/**
 * The hooks of the library screens (songs, artists, folders, artist detail, multi-select) that
 * their Hilt base ([HiltLibraryFragment]) hands on to: theme changes, a refresh after the view
 * version changed, a changed cover, the page becoming visible, and the flags the screens give
 * about their chrome. Each screen overrides the names it uses.
 */
abstract class LibraryTabFragment<T : ViewBinding> : BaseDetailFragment<T>() {

    /** Whether the host shows its bottom navigation over this screen (the main tabs do). */
    open val showBottomBar: Boolean
        get() = false

    /** Whether the screen's toolbar shows a back button (detail screens) instead of the drawer button. */
    open val shouldShowBackButton: Boolean
        get() = !showBottomBar

    /** Same flag as [shouldShowBackButton], under the name the artist tab uses. */
    open fun isBackVisible(): Boolean = shouldShowBackButton

    /** Same flag as [shouldShowBackButton], under the name the artist detail screen uses. */
    open fun hasBackNavigation(): Boolean = isBackVisible()

    /** Whether the screen shows its own toolbar. */
    open fun isToolbarVisible(): Boolean = true

    /** Same flag as [isToolbarVisible], under the name the folder detail screen uses. */
    open fun hasToolbar(): Boolean = isToolbarVisible()

    /** Whether the screen shows the sort filter bar above its list. */
    open fun showsFilter(): Boolean = false

    /** Whether the theme's background (colour or picture) is drawn behind the screen. */
    open fun showsBackground(): Boolean = true

    /** True until the screen's list has been loaded once. */
    open fun isInitialLoad(): Boolean = false

    override fun isThemeable(): Boolean = showsBackground() && super.isThemeable()

    /** The song adapters of the screen; they are cleared with the screen's items. */
    open fun getAdapterList(): List<BindingAdapter> = emptyList()

    /** Every adapter of the screen (the song adapters by default). */
    open fun getAdapters(): List<RecyclerView.Adapter<*>> = getAdapterList()

    override fun getItems(): List<SongListAdapter> = getAdapters().filterIsInstance<SongListAdapter>()

    /** Colours the screen's own views for [theme] (runs on every theme change). */
    open fun applyThemeToViews(theme: AppTheme) {}

    /** Same hook as [applyThemeToViews], under the name the folders tab uses. */
    open fun updateThemeColors(appTheme: AppTheme) {}

    /** Same hook as [applyThemeToViews], under the name the artist tab uses. */
    open fun applyThemeAccent(appTheme: AppTheme) {}

    override fun onThemeChanged(appTheme: AppTheme) {
        super.onThemeChanged(appTheme)
        applyThemeToViews(appTheme)
        updateThemeColors(appTheme)
        applyThemeAccent(appTheme)
    }

    /** Rebuilds the toolbar, filter and rows after the theme changed while the screen was away. */
    open fun refreshViews() {}

    /** Same hook as [refreshViews], under the name the folders tab uses. */
    open fun refreshLayout() {}

    /** Same hook as [refreshViews], under the name the artist tab uses. */
    open fun notifyAdapters() {}

    override fun onViewVersionChanged() {
        super.onViewVersionChanged()
        refreshViews()
        refreshLayout()
        notifyAdapters()
    }

    /** The page became visible (resumed or shown) or was left (paused or hidden). */
    open fun onVisibilityChanged(isVisible: Boolean) {}

    override fun onResume() {
        super.onResume()
        if (!isHidden) onVisibilityChanged(true)
    }

    override fun onPause() {
        onVisibilityChanged(false)
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) onVisibilityChanged(!hidden)
    }

    /** Plays [song] at once, within the player's current list (the songs tab's "play now"). */
    open fun playSongNow(song: Song) {}

    /** A song's cover or data changed: its row is redrawn. */
    open fun notifySongChanged(song: Song) {}

    /** Same hook as [notifySongChanged], under the name the artist detail screen uses. */
    open fun onSongRemoved(song: Song) {}

    override fun onSongClick(song: Song) {
        super.onSongClick(song)
        notifySongChanged(song)
    }

    /** An artist's cover changed: the screen redraws it. */
    open fun onArtistCoverChanged(artist: ArtistThumb) {}

    /** Same hook as [onArtistCoverChanged], under the name the artist detail screen uses. */
    open fun loadArtistImage(artist: ArtistThumb) {}

    override fun onArtistClick(artist: ArtistThumb) {
        super.onArtistClick(artist)
        onArtistCoverChanged(artist)
        loadArtistImage(artist)
    }

    /** Confirmed from the delete sheet: every song of the shown artist is deleted. */
    open fun deleteAllSongs() {}

    /** Confirmed from the delete sheet: the selected songs are deleted. */
    open fun deleteSelectedSongs() {}

    /** Queues [song] (the option sheet's "add to queue"). */
    open fun addSongToQueue(song: Song) {}

    /** Acts on every song of the shown list from its option sheet. */
    open fun addSongsToQueue() {}
}
