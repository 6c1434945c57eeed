/*
 * Shows the device's artists in two recycler views: a grid (rvArtist with ArtistAdapter) and a
 * list (rvArtistList with ArtistListAdapter), under a toolbar and a sort filter. The sort option
 * is read from PlayerPrefs in setupViews, and the same two keys are written back in
 * onSortConfirmed, which also passes the option to ArtistViewModel. Tapping an artist's option
 * button runs onOptionClick. It stores the artist in artistLiveData and opens
 * ArtistOptionMoreDialog. The chosen item comes back through onArtistOptionSelected, while
 * addSongsToQueue reads the stored artist. Both adapters are lateinit, so setupViews must run
 * before any member that touches them.
 */
package app.ui.artist

import javax.inject.Inject
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.SongSortComparator
import app.ui11.FilterHelper
import app.ui11.ToolbarHelper
import app.media.PlayerPrefs
import app.model2.Artist
import app.model2.ArtistThumb
import app.model2.DeleteSongEvent
import app.model2.OptionItem
import app.model2.SortOption
import app.playlist.PlaylistAddHelper
import app.sort.ArtistViewModel
import player.callbacks.QueueListener
import app.sort.dialog.PlaylistSongsView
import app.task.ClickHandler
import app.theme.AppTheme
import app.theme.primaryColor
import app.ui.artist2.ArtistAdapter
import app.ui.artist2.ArtistListAdapter
import app.ui.base.BaseAdViewModel
import app.ui.base.SongListAdapter
import app.ui2.AvoidDoubleClickListener
import app.ui7.OnOptionArtistListener
import app.ui7.ArtistOptionMoreDialog
import app.ui7.DeleteArtistDialog
import app.sort.dialog.ConfirmSortListener
import app.view.ArtistView
import app.visualizer.viewmodel.FunctionObserver
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentArtistBinding
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the listener interfaces so that the adapters and child dialogs call back into this
 * fragment.
 */
class ArtistFragment : HiltFragmentComponent<FragmentArtistBinding>(), ArtistView,
    PlaylistSongsView, OnOptionArtistListener, ConfirmSortListener, QueueListener, app.sort.dialog.OnImageChangeCoverListener {

    /**
     * Holds the sort option and the selected artist (artistLiveData), which onOptionClick and
     * addSongsToQueue share.
     */
    val artistViewModel: ArtistViewModel by viewModels()

    @Inject
    lateinit var sharedPref: PlayerPrefs
    /**
     * Assigned in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var artistAdapter: ArtistAdapter
    lateinit var artistListAdapter: ArtistListAdapter
    /**
     * Read by isInitialLoad and isGridLayout; no member of this class reassigns it.
     */
    var isFirstLoad = true

    val toolbarHelper = ToolbarHelper()
    val filterHelper = FilterHelper()

    override fun setupViews(savedInstanceState: Bundle?) {
        toolbarHelper.bindToolbar(binding.toolbar, requireActivity())
        val toolbarTitle = getString(R.string.app_name)
        // The resolved color is not used.
        context?.color(R.color.bg_blur)
        toolbarHelper.setupToolbar(
            toolbarTitle,
            R.drawable.ic_nav_bar,
            R.drawable.ic_store,
            R.drawable.ic_search,
            true,
            true,
            true,
            R.raw.store
        )

        filterHelper.bindFilter(binding.filter, requireActivity())
        val filterTitle = getString(R.string.sort_time_added)
        // The resolved color is not used.
        context?.color(R.color.bg_blur)
        filterHelper.setupFilter(
            filterTitle,
            R.drawable.ic_filter_main,
            R.drawable.ic_grid,
            true
        )

        filterHelper.update()

        // Reads back the sort that onSortConfirmed last saved under these same two keys.
        artistViewModel.sortOption = sharedPref.getPageSort("type_sort_artist", "is_asc_artist")

        // Whatever type was stored is replaced with 2 before the filter reads sortBy.
        artistViewModel.sortOption.type = 2

        // The filter label starts from the restored sort rather than the title set just above.
        filterHelper.setSortType(artistViewModel.sortOption.sortBy)

        // The grid adapter's listener is this fragment, so its item callbacks arrive here.
        artistAdapter = ArtistAdapter(lifecycle, 1).apply {
            listener = this@ArtistFragment
        }
        binding.rvArtist.adapter = artistAdapter

        artistListAdapter = ArtistListAdapter(lifecycle, this@ArtistFragment)

        binding.rvArtistList.adapter = artistListAdapter

        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.primary3))

        binding.noResult.tvNoData.text = getString(R.string.no_data_x)
    }

    override fun bindListeners() {
        with(binding) {
            // Each wrapper takes this fragment plus a code, and the code differs for every view
            // wired here.
            toolbar.ivButton.setOnClickListener(ClickHandler(14, this@ArtistFragment))
            toolbar.lottieIconView.onAvoidDoubleClick(onClick = ArtistFragmentCallback(this@ArtistFragment, 2))
            toolbarHelper.setListener(ArtistFragmentAction(this@ArtistFragment, 1))
            filter.cslActionFilter.onAvoidDoubleClick(onClick = ArtistFragmentCallback(this@ArtistFragment, 3))
            filterHelper.setListener(ArtistFragmentAction(this@ArtistFragment, 2))
            llPermission.root.onAvoidDoubleClick(onClick = ArtistFragmentCallback(this@ArtistFragment, 4))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // All three observers are bound to viewLifecycleOwner, so they stop delivering when the
        // fragment's view is destroyed.
        playbackViewModel.queueState.observe(viewLifecycleOwner, FunctionObserver(19, ArtistFragmentCallback(this@ArtistFragment, 5)))
        playbackViewModel.playState.observe(viewLifecycleOwner, FunctionObserver(19, ArtistFragmentCallback(this@ArtistFragment, 0)))
        artistViewModel.sortState.observe(viewLifecycleOwner, FunctionObserver(19, ArtistFragmentCallback(this@ArtistFragment, 1)))
    }

    override fun isBackVisible(): Boolean = false

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // Both adapters reset whenever the page becomes visible. The grid gets a new layout
            // manager only when artistAdapter.resetData returns true: two spans, horizontal,
            // meaning two rows that scroll sideways.
            artistListAdapter.resetData(null)
            if (artistAdapter.resetData(null)) {
                binding.rvArtist.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            }
        }
    }

    override fun applyTheme(appTheme: AppTheme) {
        super.applyTheme(appTheme)
        toolbarHelper.applyTheme()
        filterHelper.applyTheme()
        filterHelper.update()
        // Both lists take the theme background, so switching themes repaints the grid and the list
        // alike.
        binding.rvArtist.setBackgroundColor(requireActivity().getColor(appTheme.backgroundColor))
        binding.rvArtistList.setBackgroundColor(requireActivity().getColor(appTheme.backgroundColor))
    }

    /**
     * Toolbar icons take the theme's primary and accent colors after the base class applies its
     * own accent.
     */
    override fun applyThemeAccent(appTheme: AppTheme) =
        super.applyThemeAccent(appTheme).also { toolbarHelper.setColors(appTheme.primaryColor, appTheme.accentColor) }


    /**
     * Performs a full rebind: the helpers relayout, and both adapters redraw every row.
     */
    override fun notifyAdapters() {
        toolbarHelper.refreshLayout()
        filterHelper.refreshLayout()
        filterHelper.update()
        artistAdapter.notifyDataSetChanged()
        artistListAdapter.notifyDataSetChanged()
    }

    /**
     * The grid pairs with the primary adapter and secondaryRecyclerView pairs with
     * secondaryAdapter, so each view keeps its own adapter.
     */
    override val recyclerView: RecyclerView get() = binding.rvArtist

    override val adapter: SongListAdapter get() = artistAdapter

    override fun onArtistOptionSelected(option: OptionItem, artist: Artist) {
        // sortWith reorders the artist's own list in place, so every holder of this Artist sees
        // the new order. Lists of zero or one song are left as they are.
        if (artist.songs.size > 1) {
            artist.songs.sortWith(SongSortComparator(17))
        }
        val songs = artist.songs

        // Every action works on the same sorted list. A type outside 1 to 6 does nothing.
        when (option.type) {
            1 -> playbackViewModel.playNext(songs)

            2 -> {
                playbackViewModel.addToPlaylist(songs)
                // The songs are handed over at once, while the playlist sheet is deferred until
                // the fragment is visible, so it is not run against a hidden page.
                runWhenVisible(ArtistFragmentAction(this, 0))
            }

            3 -> {
                playbackViewModel.addToQueue(songs)
                val message = getString(R.string.add_song_to_queue, songs.size)
                Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).run {
                    setTextColor(this@ArtistFragment.requireActivity().getColor(R.color.gnt_main))
                    setBackgroundTint(this@ArtistFragment.requireActivity().getColor(R.color.bg_snack_bar))
                    // The undo action is bound to this artist, and the listener wrapper blocks
                    // repeated taps.
                    action(
                        R.string.action_undo,
                        R.color.bg_song_default,
                        AvoidDoubleClickListener(this@ArtistFragment, 20, artist)
                    )
                    show()
                }
            }

            4 -> {
                // Like option 2, this action is deferred until the fragment is visible.
                runWhenVisible(ArtistItemAction(this@ArtistFragment, artist, 2))
            }

            5 -> {
                PlaylistAddHelper.addToPlaylist(requireContext(), songs)
            }

            6 -> {
                // The delete dialog is shown without arguments.
                val newInstance = DeleteArtistDialog()
                showChildDialog(newInstance)
            }
        }
    }

    override fun onArtistCoverChanged(artist: ArtistThumb) {
        Log.d("LOG_DEBUG", "ArtistFragment artistChangedCover: " + artist)
        // Both adapters are updated because the artist can be on screen in either view.
        artistAdapter.updateCover(artist)
        artistListAdapter.updateCover(artist)
    }

    /** The cover sheet opened on an artist tile stored a new cover: the tile redraws. */
    override fun onImageChangeCover(artwork: app.model2.ArtworkSource) {
        if (artwork is ArtistThumb) onArtistCoverChanged(artwork)
    }

    override fun onSortConfirmed(sort: SortOption) {
        val sortOrder = sort.sortBy
        // Values 101 to 105 each set a filter title. Any other value leaves the title unchanged
        // but is still saved and applied.
        when (sortOrder) {
            101 -> {
                binding.filter.tvTitle.text = this.getString(R.string.sort_alphabetical)

            }

            102 -> {
                binding.filter.tvTitle.text = this.getString(R.string.sort_time_added)
            }

            103 -> {
                binding.filter.tvTitle.text = this.getString(R.string.sort_album_number)
            }

            104 -> {
                binding.filter.tvTitle.text = this.getString(R.string.sort_song_number)
            }

            105 -> {
                binding.filter.tvTitle.text = this.getString(R.string.sort_duration)
            }
        }


        // The sort is saved first and then passed to the view model, whose sortState is observed
        // in observeViewModel.
        sharedPref.setPageSort(sort, "type_sort_artist", "is_asc_artist")
        val viewModel = artistViewModel
        viewModel.setSort(sort)
    }

    override val secondaryAdapter: SongListAdapter get() = artistListAdapter

    /**
     * The click is deferred until the fragment is visible, just as options 2 and 4 are.
     */
    override fun onArtistClick(artist: Artist) = runWhenVisible(ArtistItemAction(artist, this))

    override val swipeRefreshLayout get() = binding.swipeRefreshLayout

    override val secondaryRecyclerView get() = binding.rvArtistList

    override fun isToolbarVisible(): Boolean  = true

    override fun isInitialLoad(): Boolean  = isFirstLoad

    // The loaded artists show in the view that isFirstLoad names (true: the grid, rv_artist).
    override val isGridLayout: Boolean get() = isFirstLoad

    override val adViewModel: BaseAdViewModel?  get() = artistViewModel

    /**
     * Does nothing when no artist has been stored, because the safe call yields null and the elvis
     * operator returns Unit.
     */
    override fun addSongsToQueue() =

        artistViewModel.artistLiveData.value?.songs?.let { songs ->
            try {
                // The artist's songs are added to the queue together; a failure is only printed.
                playbackViewModel.addToQueue(songs)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        } ?: Unit



    override val noResultBinding get() = binding.noResult

    override fun inflateBinding() = FragmentArtistBinding.inflate(layoutInflater)

    /**
     * The guard opens the sheet only when the artist has at least one song and the first song's
     * url names an existing file. An artist with no songs, or whose songs[0].url is null, gets the
     * artist_not_exist toast instead. Only the first song is checked.
     */
    override fun onOptionClick(artist: Artist) {
        if (artist.songs.size > 0) {
            val path = artist.songs[0].url
            if (path != null && File(path).exists()) {
                // The artist is stored before the dialog opens, so actions taken from the sheet
                // can read it from artistLiveData.
                artistViewModel.artistLiveData.value = artist
                val dialog = ArtistOptionMoreDialog()
                // The dialog receives only the artist's name, under the key "value_artist".
                dialog.arguments = bundleOf("value_artist" to artist.name)
                showChildDialog(dialog)
            } else toastMsg(R.string.artist_not_exist)
        } else toastMsg(R.string.artist_not_exist)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSong(event: DeleteSongEvent) {
    }


}
