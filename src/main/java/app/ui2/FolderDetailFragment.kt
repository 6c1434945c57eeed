/*
 * Shows the songs of one folder, chosen by a case-insensitive name match on the "name_folder"
 * argument against the repository's folder list, and keeps the list, the header and the empty
 * state in step with changes. initViews posts the matched folder to the view model. The
 * folderLiveData observer in observeViewModel then fills the adapter and header, so initViews must
 * create songAdapter before those observers fire. Row callbacks, option-menu codes and sort
 * confirmations go to the playlist helpers, dialogs and view model. EventBus delete and favourite
 * events patch the adapter and the cached folder in place.
 */
package app.ui2

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import player.callbacks.SongActionListener
import app.core.ThemeManager
import app.listener.SongSelectionListener
import app.player.PlayerHolder
import app.media.PlayerPrefs
import app.model2.DeleteSongEvent
import app.model2.FavSongEvent
import app.model2.Folder
import app.model2.OptionItem
import app.model2.Song
import app.model2.SortEvent
import app.model2.SortOption
import share.ShareUtils
import app.songlist.SongListAdapter
import app.sort.dialog.ChangeCoverDialogFragment
import app.sort.dialog.ConfirmSortListener
import app.sort.dialog.OnOptionSongListener
import app.sort.dialog.OptionMoreDialog
import app.sort.dialog.SongInfoFragment
import app.sort.dialog.SongOptionListener
import app.theme.AppTheme
import app.ui.base.BaseAdViewModel
import app.ui.base.SongListAdapter as BaseSongListAdapter
import app.widget.SortFilterController
import app.widget.ToolbarController
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentFolderDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.DurationFormatter
import coroutine.LibraryViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import javax.inject.Inject
import storage.RingtoneFragment as SongEditDialog

@AndroidEntryPoint
class FolderDetailFragment :
    HiltViewBindingFragment<FragmentFolderDetailBinding>(),
    SongActionListener, ConfirmSortListener, OnOptionSongListener, SongOptionListener, SongSelectionListener {

    /**
     * Both the base (a song's cover changed, from the shared view model) and the song row
     * (its cover tapped) report onSongClick; each gets it.
     */
    override fun onSongClick(song: Song) {
        super<HiltViewBindingFragment>.onSongClick(song)
        super<SongActionListener>.onSongClick(song)
    }

    /**
     * Scoped to this fragment, and also returned as adViewModel, so the ad logic and the song list
     * share one instance.
     */
    val viewModel: LibraryViewModel by viewModels()
    private val toolbarController = ToolbarController()
    private val filterController = SortFilterController()
    /**
     * Starts empty and is replaced in initViews by the argument, which may be null when the key is
     * absent.
     */
    private var folderName: String? = ""

    @Inject
    lateinit var sharedPref: PlayerPrefs
    lateinit var songAdapter: SongListAdapter
    /**
     * Set only by the folderLiveData observer, so it stays uninitialized if no folder matched;
     * onDeleteSong checks this before touching it.
     */
    lateinit var folder: Folder

    /**
     * Dispatches on option.type: 1 adds to a playlist, 2 removes, 3 plays next with an undo
     * snackbar, 4 changes the cover, 5 shares, 6 hands the song to the song manager, 7 opens the
     * edit dialog. Codes not listed do nothing.
     */
    override fun onOptionSelected(option: OptionItem, song: Song) {
        when (option.type) {
            1 -> getPlaylistDao().addSongs(listOf(song))
            2 -> {
                getPlaylistDao().removeSongs(listOf(song))
                // After removal the empty-state check is queued through runAfterLayout rather than
                // run at once.
                runAfterLayout {
                    showEmptyState()
                }
            }

            3 -> {
                getPlaylistDao().playNextSongs(listOf(song))
                // listOf(song).size is always 1, so the snackbar always reports one song queued.
                Snackbar.make(binding.root, getString(R.string.add_song_to_queue, listOf(song).size), Snackbar.LENGTH_LONG)
                    .setTextColor(requireActivity().getColor(R.color.gnt_main))
                    .setBackgroundTint(requireActivity().getColor(R.color.bg_snack_bar))
                    .apply {
                        // Undo takes the song back out of the queue, then re-checks the empty
                        // state after layout.
                        action(R.string.action_undo, R.color.bg_song_default) {
                            playerViewModel.removeFromQueue(listOf(song))
                            runAfterLayout {
                                showEmptyState()
                            }
                        }
                    }
                    .show()
            }

            4 -> {
                // Change cover: the song's cover dialog (type_change_cover 1, as on the other song lists).
                showChildDialog(ChangeCoverDialogFragment().apply {
                    arguments = bundleOf("value_id" to song, "type_change_cover" to 1)
                })
                runAfterLayout {
                    showEmptyState()
                }
            }

            5 -> {
                ShareUtils.shareSongs(requireContext(), listOf(song))
            }

            6 -> {
                getSongManager().addSong(song)
            }

            7 -> {
                val dialog = SongEditDialog().apply {
                    arguments = bundleOf("value_song" to song)
                }
                showChildDialog(dialog)
            }

            14 -> {}
        }

        // Type 14 matches the empty branch above and is handled here instead, opening the song
        // info dialog.
        if (option.type == 14) {
            val dialog = SongInfoFragment().apply {
                arguments = bundleOf("value_song" to song)
            }
            showChildDialog(dialog)
        }
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    /** The screen takes the deleted and favourite song events below (@Subscribe). */
    override fun usesEventBus() = true

    override fun initViews(savedInstanceState: Bundle?) {
        toolbarController.setup(binding.toolbar, requireActivity())
        // Only the right action is shown; the left one is configured but hidden. The background
        // falls back to 0 when there is no context.
        toolbarController.configure(
            backgroundColor = getContext()?.color(R.color.bg_blur) ?: 0,
            toolbarTitle = "",
            iconBack = R.drawable.ic_back,
            iconLeft = R.drawable.ic_search,
            iconRight = R.drawable.ic_search,
            isShowToolBar = true,
            isShowActionLeft = false,
            isShowActionRight = true,
        )

        filterController.setup(binding.filter, requireActivity())
        filterController.configureFilter(
            title = getString(R.string.sort_time_added),
            imageTypeSort = R.drawable.ic_filter_main,
            imageIsAsc = R.drawable.ic_grid,
            backgroundColor = getContext()?.color(R.color.bg_blur) ?: 0,
            isShow = false,
        )
        filterController.show()
        // Reads the same preference keys that onSortConfirmed writes, so the last chosen sort is
        // restored on each visit, and setSort keeps the controller's selection in step.
        viewModel.currentFilter = sharedPref.getPageSort("type_sort_song", "is_asc_song")
        filterController.setSort(viewModel.currentFilter.code)

        // The list is copied before searching. If songsOfFolders has no value, or no name matches,
        // nothing is posted and the screen stays without a folder. For example, the argument
        // "Music" matches a folder named "music".
        if (arguments != null) {
            folderName = arguments?.getString("name_folder")
            val searchName = folderName
            val folderListObservable = viewModel.repository.songsOfFolders.value?.let { ArrayList(it) }
            if (folderListObservable != null) {
                val folder = folderListObservable.firstOrNull {
                    searchName != null && it.name.lowercase(Locale.ROOT) == searchName.lowercase(Locale.ROOT)
                }

                folder?.let {
                    // postValue delivers on the main thread later, where the folderLiveData
                    // observer fills the adapter and header.
                    viewModel.folderLiveData.postValue(folder)
                    viewModel.launchFolderSongs(folder.songs)
                }
            }
        }

        // This fragment is passed as the row listener, so taps, long taps and moves come back to
        // its overrides.
        songAdapter = SongListAdapter(
            1,
            this,
            lifecycle,
        )

        binding.rvSongs.setAdapter(songAdapter)

        binding.swipeRefreshLayout.setColorSchemeColors(
            resources.getColor(
                R.color.primary3,
            ),
        )
    }

    override fun bindListeners() {
        // Back pops the parent fragment manager's stack while the view is alive; the toolbar's
        // back icon goes through the same dispatcher and reaches this callback.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            },
        )

        toolbarController.bind(requireActivity(), viewLifecycleOwner) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        toolbarController.setOnClick { }

        binding.filter.cslActionFilter.onAvoidDoubleClick {
            val sortOptions = filterController.getDefaultSortOptions(requireContext())
            filterController.showOptions(sortOptions, filterController.getCurrentSort())
        }

        binding.btnPlaySongs.setOnClickListener {
            // Plays a copy of the list currently shown, so the queue follows the displayed order.
            getPlaylistDao().playAll(ArrayList(songAdapter.currentList))
        }

        binding.rvSongs.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A zero dy changes nothing, so the button keeps its last state.
                if (dy > 0) { // Đang cuộn xuống
                    binding.btnPlaySongs.hide() // Ẩn nút
                }
                if (dy < 0) { // đang cuộn lên
                    binding.btnPlaySongs.show() // Hiển thị nút
                }
            }
        })
    }

    override fun observeViewModel() {
        // The cast assumes a Folder value. A copy of the songs is submitted, so later removals
        // from folder.songs do not change the adapter's list behind its back. The empty state is
        // shown only when the folder is empty and is never hidden here.
        viewModel.folderLiveData.observe(viewLifecycleOwner) { folder ->
            this@FolderDetailFragment.folder = folder as Folder

            songAdapter.submitList(ArrayList(folder.songs))
            bindFolderInfo(folder)
            if (folder.songs.isEmpty()) {
                showEmptyState()
            }
        }

        viewModel.songsLiveData.observe(viewLifecycleOwner) {
            // Only redraws the existing rows; the new song list itself is not submitted.
            songAdapter.notifyDataSetChanged()
        }

        // Marks the row of the song now playing whenever the shared player song changes.
        PlayerHolder.currentPlayerSong.observe(viewLifecycleOwner) {
            songAdapter.updatePlayingSong(it, true)
        }
    }

    override fun applyTheme(appTheme: AppTheme) {
        super.applyTheme(appTheme)
        // Theme icons apply only when theme editing is on. Any failure falls back to the default
        // play icon with the theme's icon tint.
        if (appTheme.isEnableEditTheme) {
            try {
                binding.btnPlaySongs.setImageResource(appTheme.iconPlay)
                binding.btnPlaySongs.tintImage(requireContext().getColor(R.color.transparent))
            } catch (e: Exception) {
                e.printStackTrace()
                binding.btnPlaySongs.setImageResource(R.drawable.ic_fab_play)
                binding.btnPlaySongs.tintImage(ThemeManager.getIconTintColor(requireContext()))
            }
        }
    }

    override fun onSongMoved(song: Song) {
        // Nothing happens until a folder has been posted; the move works on a copy of its songs.
        val currentFolder = viewModel.folderLiveData.value
        if (currentFolder != null) {
            val songs = ArrayList(currentFolder.songs)

            getPlaylistDao().moveSong(songs, song)
        }
    }

    /**
     * Long taps are ignored on this screen.
     */
    override fun onSongLongClick(song: Song) {
    }

    override val noResultBinding: LayoutNoResultBinding get() {
        return binding.noResult
    }

    override val adapter: BaseSongListAdapter get() {
        return songAdapter
    }

    override val recyclerView: RecyclerView get() {
        return binding.rvSongs
    }

    override val adViewModel: BaseAdViewModel get() {
        return viewModel
    }

    /**
     * Codes 101, 102 and 105 set the filter title; any other code keeps the old title. In every
     * case the sort is broadcast, saved under the shared song-sort keys, and applied through the
     * view model.
     */
    override fun onSortConfirmed(sort: SortOption) {
        when (sort.code) {
            101 -> {
                binding.filter.tvTitle.text = getString(R.string.sort_alphabetical)
            }

            102 -> {
                binding.filter.tvTitle.text = getString(R.string.sort_time_added)
            }

            105 -> {
                binding.filter.tvTitle.text = getString(R.string.sort_duration)
            }
        }
        EventBus.getDefault().post(SortEvent(sort))
        sharedPref.setPageSort(sort, "type_sort_song", "is_asc_song")
        viewModel.launchSort(sort)
    }

    override val swipeRefreshLayout: SwipeRefreshLayout get() {
        return binding.swipeRefreshLayout
    }

    /**
     * The adapter row is removed even when no folder is cached. The cached folder, its header
     * counts and the empty state are updated only once it exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSong(event: DeleteSongEvent) {
        songAdapter.removeSong(event.song)
        if (!::folder.isInitialized) return
        folder.songs.remove(event.song)
        bindFolderInfo(folder)
        if (folder.songs.isEmpty()) {
            showEmptyState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavSong(event: FavSongEvent) {
        // Redraws just the row whose id matches, so its favourite mark reflects the change.
        songAdapter.refreshSongById(event.song.songId)
    }

    override fun createBinding(): FragmentFolderDetailBinding {
        return FragmentFolderDetailBinding.inflate(layoutInflater)
    }

    /**
     * Fills the header from the folder's current songs: its name, the song count and the formatted
     * total duration. It is called again after a delete so the numbers stay current.
     */
    fun bindFolderInfo(folder: Folder) {
        binding.tvNameFolder.text = folder.name
        binding.tvCountSong.text = getString(R.string.count_song, folder.songs.size.toString())
        binding.tvSumDuration.text = getString(R.string.sum_duration, DurationFormatter.format(folder.songs))
    }

    /**
     * Opens the more-options dialog for the song with "type_option" set to 1.
     */
    override fun showSongInfoDialog(song: Song) {
        val dialog = OptionMoreDialog().apply {
            arguments = bundleOf("value_song" to song, "type_option" to 1)
        }
        showChildDialog(dialog)
    }

    /**
     * This fragment also subscribes to FavSongEvent, so its own row refreshes through onFavSong
     * along with other listeners.
     */
    override fun onSongFavorite(song: Song) {
        EventBus.getDefault().post(FavSongEvent(song))
    }

    /**
     * Queues the view model's song list when it has a value, then plays the tapped song. The cast
     * fails if the host activity is not MainActivity.
     */
    override fun onSongSelected(song: Song) {
        viewModel.songsLiveData.value?.let { songs ->
            getPlaylistDao().playAll(ArrayList(songs))
        }
        (requireActivity() as MainActivity).playSong(song)
    }
}
