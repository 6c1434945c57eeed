/*
 * Builds the home screen: a toolbar, a list of default playlists, a list of the user's playlists,
 * a permission prompt, a native ad area and event artwork. setupViews creates both adapters and
 * binds the toolbar helper, so it must run before the theme, refresh and cover-change methods that
 * use them. Taps are routed through HomeCallbacks objects, each built with a different number. The
 * view model's LiveData drives the lists, loading, permission and ad state. A deleted-playlist
 * event from the event bus makes the view model reload.
 */
package app.home

import adapter.PlaylistAdapter
import adapter.PlaylistDefaultAdapter
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.AppTheme
import app.core.ThemeManager
import app.database.Playlist
import app.database.PlaylistEntry
import app.ui11.ToolbarHelper
import listener.PlaylistListener
import app.model2.DeletePlaylistEvent
import app.model2.DeleteSongEvent
import app.playlistdetail.PlaylistDetailFragment
import app.toolbar.ToolbarActionListener
import app.ui2.FunctionObserver
import com.jalnetor.wave.audioplayer.smusicplayer.R
import app.ui.base.BaseActivity
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragmentWithAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentHomeBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementing PlaylistListener lets both adapters send row taps and cover changes back to this
 * fragment.
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), PlaylistListener {
    /**
     * Both adapters are lateinit and are only assigned in setupViews; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playlistDefaultAdapter: PlaylistDefaultAdapter

    lateinit var myPlaylistAdapter: PlaylistAdapter

    /**
     * This helper is bound to the toolbar and configured in setupViews, then re-themed by
     * applyTheme, applyEventTheme and refreshAdapters.
     */
    private val permissionHelper = ToolbarHelper()

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    /** Home takes the deleted playlist event below (@Subscribe) and reloads its playlists. */
    override fun usesEventBus() = true

    override fun setupViews(savedInstanceState: Bundle?) {
        permissionHelper.bindToolbar(
            binding.toolbar, requireActivity()
        )
        // The resolved color is not passed on to the toolbar
        context?.color(R.color.bg_blur)
        permissionHelper.setupToolbar(
            getString(R.string.app_name),
            R.drawable.ic_nav_bar,
            R.drawable.ic_store,
            R.drawable.ic_search,
            true,
            true,
            true,
            R.raw.store
        )

        // Each adapter gets the fragment's lifecycle and this fragment as listener before it is
        // attached to its RecyclerView.
        playlistDefaultAdapter = PlaylistDefaultAdapter(lifecycle)
        playlistDefaultAdapter.type = 101
        playlistDefaultAdapter.listener = this
        binding.rvPlaylistDefault.adapter = playlistDefaultAdapter

        myPlaylistAdapter = PlaylistAdapter(lifecycle, 0)
        myPlaylistAdapter.listener = this
        binding.rvMyPlaylist.adapter = myPlaylistAdapter

        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.primary3))
    }

    override fun bindListeners() {
        // Every tappable view goes through onAvoidDoubleClick, and the number given to
        // HomeCallbacks chooses which action runs.
        binding.toolbar.ivButton.onAvoidDoubleClick(action = HomeCallbacks(this, 0))
        binding.toolbar.lottieIconView.onAvoidDoubleClick(action = HomeCallbacks(this, 4))
        permissionHelper.setListener(ToolbarActionListener(4, this))
        binding.ivAddPlaylist1.onAvoidDoubleClick(action = HomeCallbacks(this, 5))
        binding.ivAddPlaylist2.onAvoidDoubleClick(action = HomeCallbacks(this, 6))
        binding.ivNextMainPlaylist.onAvoidDoubleClick(action = HomeCallbacks(this, 7))
        binding.llPermission.root.onAvoidDoubleClick(action = HomeCallbacks(this, 8))
        // The scroll listener is added to the scroll layout's ViewTreeObserver, so it fires on any
        // scroll change in that view tree.
        binding.scrollLayout.viewTreeObserver.addOnScrollChangedListener(HomeScrollListener(this))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The playlist, loading and permission observers use the fragment itself as owner, while
        // the ad and cover observers below use viewLifecycleOwner.
        viewModel().defaultPlaylists.observe(this, FunctionObserver(2, HomeCallbacks(this, 9)))
        viewModel().myPlaylists.observe(this, FunctionObserver(2, HomeCallbacks(this, 10)))
        viewModel().isLoading.observe(this, FunctionObserver(2, HomeCallbacks(this, 1)))
        viewModel().hasPermission.observe(this, FunctionObserver(2, HomeCallbacks(this, 2)))
        viewModel().nativeAd.observe(viewLifecycleOwner, FunctionObserver(2, HomeCallbacks(this, 3)))
        // A playlist another screen changed (a detail's new cover): its row redraws.
        musicViewModel.errorMessage.observe(viewLifecycleOwner) { it?.let(::onPlaylistCoverChanged) }
    }

    override fun shouldHideAds(): Boolean = false

    /**
     * Each time the screen becomes visible, the native ad layout is hidden; nothing in this class
     * shows it again.
     */
    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            binding.nativeAdLayout.gone()
        }
    }

    /**
     * The same theme background color is applied to the default list, the bottom layout and the
     * create-playlist toolbar.
     */
    override fun applyTheme(theme: AppTheme) {
        super.applyTheme(theme)
        permissionHelper.applyTheme()
        binding.rvPlaylistDefault.setBackgroundColor(
            requireActivity().getColor(
                theme.backgroundColor
            )
        )
        binding.layoutBottom.setBackgroundColor(
            requireActivity().getColor(
                theme.backgroundColor
            )
        )
        binding.toolbarCreatePlaylist.setBackgroundColor(
            requireActivity().getColor(
                theme.backgroundColor
            )
        )
    }

    /**
     * With an event theme, the two event images and the background are loaded, and only
     * layoutEvent1 and the background are made visible. If a step fails, for example with a
     * missing resource, all three event views are hidden and the add button gets the icon tint
     * color as its background. Without an event, the views are hidden and the button is tinted
     * instead.
     */
    override fun applyEventTheme(theme: AppTheme) {
        super.applyEventTheme(theme)
        permissionHelper.applyEventTheme(theme.toolbarColor, theme.isEvent)
        if (theme.isEvent) {
            try {
                binding.layoutEvent1.setImageResource(theme.eventImage1)
                binding.layoutEvent2.setImageResource(theme.eventImage2)
                binding.imgBackgroundEvent.setImageResource(theme.eventBackground)

                binding.layoutEvent1.visible()
                binding.imgBackgroundEvent.visible()

                binding.ivAddPlaylist2.setBackgroundColor(
                    requireContext().getColor(
                        R.color.transparent
                    )
                )

            } catch (e: Exception) {
                binding.layoutEvent1.gone()
                binding.layoutEvent2.gone()
                binding.imgBackgroundEvent.gone()
                binding.ivAddPlaylist2.setBackgroundColor(
                    ThemeManager.getIconTintColor(
                        requireContext()
                    )
                )
            }
        } else {
            binding.layoutEvent1.gone()
            binding.layoutEvent2.gone()
            binding.imgBackgroundEvent.gone()

            binding.ivAddPlaylist2.setTint(ThemeManager.getIconTintColor(requireContext()))
        }
    }

    /**
     * notifyDataSetChanged rebinds every row in both lists so they pick up the current theme. The
     * icons are re-tinted from ThemeManager.
     */
    override fun refreshAdapters() {
        permissionHelper.applyTheme()
        playlistDefaultAdapter.notifyDataSetChanged()
        myPlaylistAdapter.notifyDataSetChanged()
        permissionHelper.refreshLayout()
        binding.tvTitleMyPlaylist.setTextAppearance(R.style.header_20)
        binding.ivAddPlaylist1.setTint(ThemeManager.getIconTintColor(requireContext()))
        binding.ivNextMainPlaylist.setTint(ThemeManager.getIconTintColor(requireContext()))

        binding.ivAddPlaylist2.setTint(ThemeManager.getIconTintColor(requireContext()))
        binding.ivAddPlaylist2.setBackgroundColor(
            ThemeManager.getIconBgColor(
                requireContext()
            )
        )
    }

    /**
     * Checking a playlist and its option button do nothing on this screen.
     */
    override fun onCheckPlaylist(playlistWithSongs: PlaylistEntry) {

    }

    override fun onClickOption(playlistWithSongs: PlaylistEntry) {

    }

    /**
     * Only the user's playlist adapter is refreshed; the default list is left as it is.
     */
    override fun onPlaylistCoverChanged(playlist: Playlist) {
        Log.d("LOG_DEBUG", "HomeFragment playlistChangedCover: $playlist")
        myPlaylistAdapter.refreshPlaylist(playlist)
    }

    /**
     * Hands the swipe layout to the base class.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun createBinding(): FragmentHomeBinding {
        // Inflated without a parent, so the base class decides where the root view goes.
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    /**
     * Opens the detail screen through addFragmentWithAd. Only the Playlist from the entry is
     * passed, under "key_playlist", not its songs.
     */
    override fun onClickPlaylist(playlistWithSongs: PlaylistEntry) {
        addFragmentWithAd(
            requireActivity() as BaseActivity<*>,
            PlaylistDetailFragment().apply {
                arguments = bundleOf("key_playlist" to playlistWithSongs.playlist)
            })
    }

    /**
     * Delivered on the main thread, so reload is called on the UI thread even when the event is
     * posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletePlaylist(event: DeletePlaylistEvent) {
        viewModel().reload()
    }

    /**
     * Song deletions are received here but change nothing on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSong(event: DeleteSongEvent) {
    }
}
