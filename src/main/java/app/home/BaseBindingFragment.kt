package app.home

import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.database.Playlist
import app.main.MainFragment
import app.player.MusicViewModel
import app.theme.AppTheme

/**
 * Base of the home tab (a page of MainFragment's pager): the shared binding fragment plus the
 * home's own view model, the shared MusicViewModel, the main screen it sits in, and the hooks the
 * tab overrides: visibility to the user (resume/pause/hidden), the event theme (after each
 * applyTheme), adapter restyling (on every theme change) and a changed playlist cover.
 */
abstract class BaseBindingFragment<B : ViewBinding> : app.ui.base.BaseBindingFragment<B>() {

    private val homeViewModel: HomePlaylistsViewModel by viewModels()

    /** The home tab's playlists, permission and ad. */
    fun viewModel(): HomePlaylistsViewModel = homeViewModel

    /** The activity-scoped MusicViewModel that all screens share. */
    val musicViewModel: MusicViewModel
        get() = getViewModel

    /** The main screen whose pager holds this tab. */
    val mainFragment: MainFragment
        get() = requireParentFragment() as MainFragment

    /** What the tab asks of the main screen. */
    val sharedViewModel: MainScreenActions
        get() = MainScreenActions(this)

    /** Whether the tab hides its ads. */
    open fun shouldHideAds(): Boolean = true

    /** True when the tab comes into the user's view (resumed, shown), false when it leaves it. */
    open fun onUserVisibleChanged(isVisibleToUser: Boolean) {}

    /** Restyles the tab for an event theme (or back when [theme] is no event); after applyTheme. */
    open fun applyEventTheme(theme: AppTheme) {}

    /** Rebinds the lists so rows pick up the new theme colours. */
    open fun refreshAdapters() {}

    /** A playlist's cover changed: the rows showing it redraw. */
    open fun onPlaylistCoverChanged(playlist: Playlist) {}

    /** The tab's pull-to-refresh view, if it has one. */
    open fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun applyTheme(appTheme: AppTheme) {
        super.applyTheme(appTheme)
        applyEventTheme(appTheme)
    }

    override fun onThemeChanged(appTheme: AppTheme) {
        super.onThemeChanged(appTheme)
        if (view != null) refreshAdapters()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) onUserVisibleChanged(true)
    }

    override fun onPause() {
        onUserVisibleChanged(false)
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onUserVisibleChanged(!hidden)
    }

    /** The main screen's actions a tab triggers. */
    class MainScreenActions(private val fragment: BaseBindingFragment<*>) {
        /** The menu button: opens or closes the main screen's side drawer. */
        fun onMenuClick() = fragment.mainFragment.toggleDrawer()
    }
}
