package app.playlist.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.PlaylistAdapter
import app.database.Playlist
import app.database.PlaylistEntry
import app.database.PlaylistWithSongs
import app.model2.DeletePlaylistEvent
import app.model2.OptionItem
import app.playback.viewmodel.PlaybackViewModel
import app.player.MusicViewModel
import app.playlist.dialog.DeletePlaylistDialog
import app.playlist.dialog.DeletePlaylistListener
import app.playlist.dialog.OnOptionPlaylistListener
import app.playlist.dialog.PlaylistOptionsDialog
import app.playlist2.CreatePlaylistFragment
import app.playlistdetail.PlaylistDetailFragment
import app.model2.SortOption
import app.res.ViewIds
import app.sort.dialog.ConfirmSortListener
import app.toolbar.ToolbarController
import app.ui.base.BindingFragment
import app.ui2.BackPressHandler
import app.viewmodel.songs.SongViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentPlaylistsBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils
import kotlinx.coroutines.launch
import listener.PlaylistListener
import org.greenrobot.eventbus.EventBus

/**
 * The playlists page: every playlist the user made, pinned ones first, as a grid or a list, with
 * the option sheet of each playlist (play, queue, pin, add songs, rename, cover, share, delete).
 * It opens from the home tab ("all playlists").
 */
class PlaylistsFragment : BindingFragment<FragmentPlaylistsBinding>(), PlaylistListener,
    OnOptionPlaylistListener, DeletePlaylistListener, ConfirmSortListener {

    // The activity's factory builds the view models from the app component.
    @get:JvmName("playlistViewModelValue")
    private val playlistViewModel: SongViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private lateinit var gridAdapter: PlaylistAdapter
    private lateinit var listAdapter: PlaylistAdapter

    fun getPlaylistViewModel(): SongViewModel = playlistViewModel

    private val songRepository: PlaybackViewModel
        get() = playlistViewModel.songRepository

    override fun createBinding(): FragmentPlaylistsBinding = FragmentPlaylistsBinding.inflate(layoutInflater)

    override fun onPrepare(savedState: Bundle?) {
        gridAdapter = PlaylistAdapter(lifecycle, 1)
        gridAdapter.listener = this
        listAdapter = PlaylistAdapter(lifecycle, 0)
        listAdapter.listener = this
        binding.rvPlaylistGrid.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvPlaylistGrid.adapter = gridAdapter
        binding.rvPlaylistList.adapter = listAdapter
        // The bar: back, the page's title and search; the store, More and the sort bar's tick take no tap here.
        ToolbarController().also { it.attach(binding.toolbar, requireActivity()) }
            .setup(getString(R.string.layout_all_playlists), ic_back = R.drawable.ic_back, ic_fun = R.drawable.ic_search, visible1 = true)
        binding.toolbar.ivButton.contentDescription = getString(R.string.layout_back)
        binding.filter.ivButton1.visibility = android.view.View.GONE
    }

    override fun onSetup() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(1, this))
        binding.toolbar.ivButton.setOnClickListener { PlaylistFragmentAction(this, 0).invoke() }
        binding.toolbar.ivButton1.setOnClickListener { PlaylistFragmentAction(this, 1).invoke() }
        binding.filter.ivButton2.setOnClickListener { PlaylistFragmentAction(this, 2).invoke() }
        binding.filter.ivFilter.setOnClickListener { PlaylistFragmentCallback(this, 3).invoke(null) }
        binding.btnAddPlaylist.setOnClickListener { PlaylistFragmentCallback(this, 2).invoke(null) }
        binding.rvPlaylistGrid.addOnScrollListener(PlaylistScrollListener(this, 0))
        binding.rvPlaylistList.addOnScrollListener(PlaylistScrollListener(this, 1))
        binding.swipeRefreshLayout.setOnRefreshListener {
            PlaylistFragmentCallback(this, 1).invoke(true)
            songRepository.refreshLibrary()
        }
    }

    override fun onInitViews() {
        // The playback view model posts every playlist with its songs after each library load;
        // the user's playlists are kept, pinned first, and shown.
        songRepository.playbackState.observe(viewLifecycleOwner) { playlists ->
            val list = ArrayList<PlaylistWithSongs>()
            (playlists as List<*>?)?.forEach { if (it is PlaylistEntry) list.add(it) }
            PlaylistFragmentCallback(this, 5).invoke(list)
        }
        playlistViewModel.sortedSongsLiveData.observe(viewLifecycleOwner) {
            PlaylistFragmentCallback(this, 0).invoke(ArrayList(it))
        }
        playlistViewModel.pendingLiveData.observe(viewLifecycleOwner) {
            PlaylistFragmentCallback(this, 4).invoke(it)
        }
    }

    /**
     * Shows the playlists in both layouts, pinned ones first, each group in the sort the sheet set
     * (name, time added or total duration); the no-result view shows when there are none.
     */
    fun showPlaylists(playlists: ArrayList<PlaylistWithSongs>) {
        val sort = playlistViewModel.sortType
        val key: Comparator<PlaylistWithSongs> = when (sort.sortBy) {
            101 -> compareBy { it.playlist.name?.lowercase() }
            105 -> compareBy { entry -> entry.songs.sumOf { it.duration.toLong() } }
            // "New to old" is the ascending choice here, as the sheet words it.
            else -> compareByDescending { it.playlist.timestamp?.toLongOrNull() }
        }
        val sorted = ArrayList(playlists.sortedWith(compareByDescending<PlaylistWithSongs> { it.playlist.isPin == true }
            .then(if (sort.ascending) key else key.reversed())))
        gridAdapter.submitList(sorted)
        listAdapter.submitList(sorted)
        binding.layoutNoData.root.visibility = if (playlists.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** The add button hides while a list scrolls and comes back when it stops. */
    fun updateAddButton(newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            binding.btnAddPlaylist.show()
        } else {
            binding.btnAddPlaylist.hide()
        }
    }

    /** The sort sheet's Apply: the sort bar names the sort and the playlists show in it. */
    override fun onSortConfirmed(sort: SortOption) {
        playlistViewModel.sortType = sort
        binding.filter.tvTitle.text = getString(when (sort.sortBy) {
            101 -> R.string.sort_alphabetical
            105 -> R.string.sort_duration
            else -> R.string.sort_time_added
        })
        showPlaylists(ArrayList(playlistViewModel.sortedSongsLiveData.value.orEmpty()))
    }

    override fun onCheckPlaylist(playlistEntry: PlaylistEntry) {
        onClickPlaylist(playlistEntry)
    }

    override fun onClickPlaylist(playlistEntry: PlaylistEntry) {
        addFragment(PlaylistDetailFragment().apply {
            arguments = bundleOf("key_playlist" to playlistEntry.playlist)
        })
    }

    override fun onClickOption(playlistEntry: PlaylistEntry) {
        showChildDialog(PlaylistOptionsDialog().apply {
            arguments = bundleOf("value_playlist" to playlistEntry.playlist.id)
        })
    }

    override fun onOptionPlaylist(option: OptionItem, playlist: PlaylistWithSongs?) {
        val entry = playlist ?: return
        when (option.type) {
            // Play next and add to queue put the playlist's songs after the current song or at
            // the end of the queue.
            1 -> lifecycleScope.launch { songRepository.insertSongsAfterCurrent(entry.songs) }
            3 -> lifecycleScope.launch { songRepository.enqueueSongs(entry.songs) }
            // The add-to-playlist sheet opens with the playlist's songs.
            2 -> {
                activityViewModels<MusicViewModel>().value.addToPlaylist(entry.songs)
                PlaylistFragmentAction(this, 3).invoke()
            }
            0 -> playlistViewModel.updateFavorite(entry.playlist.id, true)
            -1 -> playlistViewModel.updateFavorite(entry.playlist.id, false)
            9 -> PlaylistMenuAction(this, entry, 0).invoke()
            4 -> PlaylistMenuAction(this, entry, 1).invoke()
            5 -> StorageUtils.shareSongs(requireContext(), entry.songs)
            6 -> showChildDialog(DeletePlaylistDialog().apply {
                arguments = bundleOf("value_playlist" to entry.playlist)
            })
            10 -> addFragment(CreatePlaylistFragment().apply {
                arguments = bundleOf("name_playlist" to entry.playlist)
            }, ViewIds.frContainer)
        }
    }

    override fun onDeletePlaylist(playlist: Playlist) {
        playlistViewModel.delete(playlist.id)
        EventBus.getDefault().post(DeletePlaylistEvent(playlist))
        songRepository.refreshLibrary()
    }
}
