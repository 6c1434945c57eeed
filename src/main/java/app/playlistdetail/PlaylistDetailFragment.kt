/*
 * Shows the songs of one playlist, which the caller passes in the arguments under "key_playlist",
 * along with a sort/search bar, a play button, an add-songs button and option dialogs for each
 * song and for the whole playlist. initViews reads the playlist, starts loading it in
 * SongViewModel, and picks a default sort and an adapter mode from the playlist's id and
 * protection flags. bindListeners and observeData connect views and LiveData to small action
 * objects that hold this fragment and a numeric code. Child dialogs report back through the
 * listener methods, which mostly forward work to musicViewModel. The fragment stays registered
 * with EventBus from onAttach to onDetach, so PlaylistUpdateEvent reloads the song list and
 * FavSongEvent refreshes a single row.
 */
package app.playlistdetail

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import app.addsong.SongListScreen
import app.core.AppTheme
import app.core.ThemeManager
import app.core.ThemeUtils
import app.cover.PlaylistCoverLoader
import app.database.Playlist
import app.database.PlaylistEntry
import app.filter.ToolFilterController
import app.model2.FavSongEvent
import app.model2.OptionItem
import app.model2.PlaylistUpdateEvent
import app.model2.Song
import app.model2.SortOption
import app.playlist.dialog.DeletePlaylistDialog
import app.playlist.dialog.PlaylistSelectListener
import app.playlist.dialog.PlaylistSongListener
import app.playlist2.CreatePlaylistFragment
import com.jalnetor.wave.audioplayer.smusicplayer.R
import app.share.ShareHelper
import app.sort.dialog.SongInfoFragment
import app.songlist.SongListAdapter
import app.sort.dialog.ConfirmSortListener
import app.sort.dialog.OnOptionSongListener
import app.sort.dialog.OptionMoreDialog
import app.sort.dialog.SongEditDialog
import app.sort.dialog.SongListProvider
import app.ui2.ActionDispatcher
import app.ui2.BackPressCallback
import app.ui2.FunctionObserver
import app.ui2.ScrollHandler
import app.ui2.SongActionListener
import app.ui2.SongUndoAction
import app.viewmodel.songs.SongViewModel
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentPlaylistDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements every callback interface that its adapter, action objects and child dialogs use, so
 * this same instance is what gets passed as `this` to each of them.
 */
class PlaylistDetailFragment() : BaseBindingFragment<FragmentPlaylistDetailBinding>(),
    SongActionListener,
    ConfirmSortListener,
    PlaylistSongListener,
    PlaylistSelectListener,
    OnOptionSongListener, SongListProvider, SongListScreen, app.sort.dialog.OnImageChangeCoverListener {

    companion object {
        /**
         * Returns a new list holding the first `limit` songs, in their original order. For
         * example, 7 songs with a limit of 5 give the first five, and 3 songs with a limit of 5
         * give all three. An empty input, or a limit of 0 or less, gives an empty list.
         */
        fun limitSongs(list: List<Song>, limit: Int): ArrayList<Song> {
            if (list.isEmpty()) return arrayListOf()

            val listS = arrayListOf<Song>()
            if (list.size <= limit) {
                listS.addAll(list)
            } else {
                list.forEach {
                    if (listS.size < limit) {
                        listS.add(it)
                    }
                }
            }
            return listS
        }
    }

    /**
     * Scoped to the fragment, not the view, so its state survives the view being destroyed and
     * recreated.
     */
    val viewModel: SongViewModel by viewModels()
    /**
     * Read by onSortChanged and onOptionSelected. Reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playlistWithSongs: PlaylistEntry
    /**
     * Set from the arguments in initViews. Its id and protection flags drive the sort defaults,
     * the adapter mode and which dialog type is shown.
     */
    lateinit var playlist: Playlist
    val filterController = ToolFilterController(18)
    lateinit var songAdapter: SongListAdapter

    override fun createBinding(): FragmentPlaylistDetailBinding =
        FragmentPlaylistDetailBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // The `!!` makes a missing or wrong "key_playlist" argument throw a NullPointerException
        // at this point.
        playlist = arguments?.getParcelable<Playlist>("key_playlist")!!
        // Loading starts here, and the results come back through the LiveData observed in
        // observeData.
        viewModel.loadSong(playlist)
        compatActivity!!.setSupportActionBar(binding.toolbar)
        compatActivity!!.supportActionBar!!.u(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        filterController.bind(binding.filter, requireActivity())
        filterController.setup(
            getString(R.string.sort_time_added),
            R.drawable.ic_filter_main,
            R.drawable.ic_search_tiny,
            context?.color(R.color.transparent),
            true
        )
        filterController.refresh()
        // Tying the provider to viewLifecycleOwner removes the menu items when the view is
        // destroyed, so they are not added twice.
        requireActivity().addMenuProvider(DetailMenuProvider(this, 0), viewLifecycleOwner)
        // Ids up to 5 are handled as special lists. Only id 1 shows the filter, and it sorts with
        // SortOption(4, 106, true) under the "favorite time" title. Ids 2 to 5 hide the filter and
        // keep the view model's existing sortType. Ids above 5 use SortOption(0, 102, true), which
        // matches the "time added" title set in setup.
        if (playlist.id <= 5L) {
            val isFavorite = playlist.id == 1L
            binding.filter.cslActionFilter.visibleBy(isFavorite)
            binding.filter.ivFilter.visibleBy(isFavorite)
            binding.filter.tvTitle.visibleBy(isFavorite)
            if (isFavorite) {
                viewModel.sortType = SortOption(4, 106, true)
                filterController.binding.tvTitle.setText(getString(R.string.sort_favorite_time))
            }
        } else {
            viewModel.sortType = SortOption(0, 102, true)
        }

        // A playlist with isProtected true gets mode 1. False or null gets mode 2.
        songAdapter =
            if (playlist.isProtected == true) SongListAdapter(1, this, lifecycle)
            else SongListAdapter(2, this, lifecycle)
        binding.rvSongPlaylist.adapter = songAdapter

    }

    override fun bindListeners() {
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 1))
        // Bound to viewLifecycleOwner, so the callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(3, this))
        binding.filter.cslActionFilter.onAvoidDoubleClick(onClick = PlaylistDetailAction(this, 6))
        filterController.setOnSearchListener(FragmentActionRunner(this, 5))
        binding.btnPlaySongs.setOnClickListener(ActionClickListener(this, 0))
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
        binding.rvSongPlaylist.addOnScrollListener(ScrollHandler(2, this))
        binding.btnAddSongs.onAvoidDoubleClick(onClick = PlaylistDetailAction(this, 0))
        // If attaching drag support fails, the stack trace is printed and the list simply works
        // without dragging, instead of the screen crashing.
        try {
            ItemTouchHelper(SongDragCallback(this, 0)).attachToRecyclerView(binding.rvSongPlaylist)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread. It reloads from the event's playlist, but the `playlist` field is
     * not updated, so later id and protection checks still use the playlist from the arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePlaylistDetailEvent(event: PlaylistUpdateEvent) {
        viewModel.loadSong(event.playlist)
    }

    override fun observeData() {
        super.observeData()
        // This observer is tied to viewLifecycleOwner like the others, so it stops when the view
        // is destroyed, even if the fragment is not.
        viewModel.playlistDetail.observe(viewLifecycleOwner, FunctionObserver(7, PlaylistDetailAction(this, 2)))
        viewModel.searchResults.observe(viewLifecycleOwner, FunctionObserver(7, PlaylistDetailAction(this, 3)))
        viewModel.songs.observe(viewLifecycleOwner, FunctionObserver(7, PlaylistDetailAction(this, 4)))
        ThemeManager.currentTheme.observe(viewLifecycleOwner, FunctionObserver(7, PlaylistDetailAction(this, 5)))
    }

    /**
     * For image themes it tries the theme's play icon tinted transparent. If either step throws,
     * it falls back to ic_fab_play tinted with the accent color. Other themes leave the button as
     * super sets it.
     */
    override fun applyTheme(appTheme: AppTheme) {
        super.applyTheme(appTheme)
        if (appTheme.isImageTheme) {
            try {
                binding.btnPlaySongs.setImageResource(appTheme.playIconRes)
                binding.btnPlaySongs.tintImage(
                    requireContext().getColor(R.color.transparent)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                binding.btnPlaySongs.setImageResource(R.drawable.ic_fab_play)
                binding.btnPlaySongs.tintImage(ThemeUtils.getAccentColor(requireContext()))
            }
        }
    }

    /**
     * The change applies only when the loaded playlist is not protected or is editable. For
     * example, isProtected true with isEditable false, or a null isProtected with isEditable not
     * true, ignores the new sort. A sortId outside 101, 102, 105 and 106 still changes sortType
     * and reloads, but the old title stays.
     */
    override fun onSortChanged(sort: SortOption) {
        if (playlistWithSongs.playlist.isProtected == false || playlistWithSongs.playlist.isEditable == true) {

                when (sort.sortId) {
                    101 -> binding.filter.tvTitle.setText(getString(R.string.sort_alphabetical))
                    102 -> binding.filter.tvTitle.setText(getString(R.string.sort_time_added))
                    105 -> binding.filter.tvTitle.setText(getString(R.string.sort_duration))
                    106 -> binding.filter.tvTitle.setText(getString(R.string.sort_favorite_time))
                }

            viewModel.sortType = sort
            viewModel.loadSongs()
        }
    }

    /**
     * Only notifies the adapter about the row. The view model's list is left unchanged.
     */
    override fun removeSong(song: Song) {
        songAdapter.notifySongChanged(song)
    }

    /**
     * The protection checks for types 4, 6 and 9 use the passed entry's playlist. Types -1 and 0
     * change the selected flag both in the view model, using this.playlist's id, and on the loaded
     * entry's own playlist object. Codes that are not listed do nothing.
     */
    override fun onOptionSelected(option: OptionItem, playlistSongs: PlaylistEntry) {

        val currentPlaylist = playlistSongs.playlist
        when (option.type) {
            -1 -> {
                viewModel.setSelected(playlist.id, false)
                playlistWithSongs.playlist.isSelected = false
                musicViewModel.errorMessage.j(playlistWithSongs.playlist)
            }

            0 -> {
                viewModel.setSelected(playlist.id, true)
                playlistWithSongs.playlist.isSelected = true
                musicViewModel.errorMessage.j(playlistWithSongs.playlist)
            }

            1 -> {
                musicViewModel.enqueueSongs(songAdapter.getSongs())
            }

            2 -> {
                musicViewModel.addToPlaylist(songAdapter.getSongs())
                runAction(FragmentActionRunner(this, 1))
            }

            3 -> {
                // The count in the snackbar is read from the adapter after the songs are added, so
                // it equals the number of songs currently shown.
                musicViewModel.addSongs(songAdapter.getSongs())
                val snackbar = Snackbar.make(
                    binding.root,
                    getString(
                        R.string.add_song_to_queue, songAdapter.getSongs().size
                    ),
                    Snackbar.LENGTH_LONG
                ).setTextColor(requireActivity().getColor(R.color.gnt_main))
                    .setBackgroundTint(
                        requireActivity().getColor(R.color.bg_snack_bar)
                    )
                snackbar.action(
                    R.string.action_undo, R.color.bg_song_default,
                    PlaylistDetailAction(this, 1)
                )
                snackbar.show()
            }

            4 -> {
                if (currentPlaylist.isProtected == false) {
                    runAction(FragmentActionRunner(this, 3))
                }
            }

            5 -> {
                ShareHelper.shareSongs(requireContext(), songAdapter.getSongs())
            }

            // Deleting is offered only when isProtected is exactly false, so a null flag also
            // hides the dialog. The dialog receives the playlist from the arguments.
            6 -> {
                if (currentPlaylist.isProtected == false) {
                    val dialog = DeletePlaylistDialog()
                    dialog.setArguments(
                        bundleOf(
                            "value_playlist" to playlist
                        )
                    )
                    this.showChildDialog(dialog)
                }
            }

            9 -> {
                if (currentPlaylist.isProtected == false || currentPlaylist.isEditable == true) {
                    runAction(FragmentActionRunner(this, 2))
                }
            }

            10 -> {
                val playlistToEdit = playlistWithSongs.playlist
                val fragment = CreatePlaylistFragment()
                fragment.setArguments(bundleOf("name_playlist" to playlistToEdit))
                this.addFragment(fragment)
            }
        }
    }

    /**
     * The current list is copied into a new ArrayList before it is queued, so later changes to the
     * LiveData's list do not reach the queue. If the value is null, no queue is set, but the
     * player still opens with the song.
     */
    override fun playSong(song: Song) {
        (viewModel.songs.value as ArrayList<Song>?)?.let { songs ->
            val listS = ArrayList(songs)
            musicViewModel.setQueue(listS)
        }
        (requireActivity() as MainActivity).openPlayer(song)
    }

    /**
     * Unlike playSong, a null song list means nothing happens at all.
     */
    override fun playSongFrom(song: Song) {
        (viewModel.songs.value as ArrayList<Song>?)?.let { songs ->
            val listS = ArrayList(songs)
            musicViewModel.playFrom(listS, song)

        }
    }

    override fun showSongOptions(song: Song) {
        // A playlist that is protected and not editable gets option type 4. Every other
        // combination, including null flags, gets type 2.
        if (playlist.isProtected == true && playlist.isEditable == false) {
            val dialog = OptionMoreDialog()
            dialog.setArguments(
                bundleOf(
                    "value_song" to song,
                    "type_option" to 4
                )
            )
            showChildDialog(dialog)
        } else {
            val dialog = OptionMoreDialog()
            dialog.setArguments(
                bundleOf(
                    "value_song" to song,
                    "type_option" to 2
                )
            )
            showChildDialog(dialog)
        }
    }

    /**
     * Option codes come from OptionMoreDialog. Any code not listed is ignored.
     */
    override fun onSongOption(option: OptionItem, song: Song) {
        when (option.type) {
            15 -> {
                musicViewModel.loadPlaylist(playlist.id, song.songId)
                // The row is removed from the adapter right away, so the list and the snackbar
                // change without waiting for a reload.
                songAdapter.removeItem(song)
                viewModel.songs.j(songAdapter.getSongs())
                val root = binding.root
                Snackbar.make(root, root.resources.getString(R.string.remove_from_playlist), Snackbar.LENGTH_LONG)
                    .setTextColor(requireActivity().getColor(R.color.gnt_main))
                    .setBackgroundTint(
                        requireActivity().getColor(R.color.bg_snack_bar)
                    ).show()
                musicViewModel.errorMessage.j(playlist)
            }

            1 -> musicViewModel.enqueueSongs(listOf(song))
            2 -> {
                musicViewModel.addToPlaylist(listOf(song))
                runAction(FragmentActionRunner(this, 0))
            }

            3 -> {
                // The snackbar count is always 1 here. Undo is handled by SongUndoAction, which
                // holds the song that was added.
                musicViewModel.addSongs(listOf(song))
                val snackbar = Snackbar.make(
                    binding.root,
                    getString(
                        R.string.add_song_to_queue, listOf(song).size
                    ),
                    Snackbar.LENGTH_LONG
                ).setTextColor(requireActivity().getColor(R.color.gnt_main))
                    .setBackgroundTint(
                        requireActivity().getColor(R.color.bg_snack_bar)
                    )
                snackbar.action(
                    R.string.action_undo, R.color.bg_song_default,
                    SongUndoAction(this, 2, song)
                )
                snackbar.show()
            }

            4 -> runAction(ActionDispatcher(this, 2, song))

            5 -> ShareHelper.shareSongs(
                requireContext(), listOf(song)
            )

            14 -> {
                val songInfoFragment = SongInfoFragment()
                songInfoFragment.setArguments(
                    bundleOf(
                        "value_song" to song
                    )
                )
                this.showChildDialog(songInfoFragment)
            }

            7 -> {
                val songEditDialog = SongEditDialog()
                songEditDialog.setArguments(
                    bundleOf(
                        "value_song" to song
                    )
                )
                this.showChildDialog(songEditDialog)
            }
        }
    }

    /**
     * Hides both ad containers whatever the value of isAdsEnabled.
     */
    override fun hideAds(isAdsEnabled: Boolean) {
        super.hideAds(isAdsEnabled)
        binding.layoutNoData.bigNativeNoResult.gone()
        binding.nativeAdLayout.gone()
    }

    override fun onSongClicked(song: Song) {
    }

    override fun getNoDataLayout() = binding.layoutNoData

    override fun getAdapter() = songAdapter

    override fun getSongRecyclerView() = binding.rvSongPlaylist

    override fun getSongList(): List<*> {
        // Returns a one-element list that holds the adapter itself, not the songs.
        return listOf(songAdapter)
    }

    override fun getBaseViewModel() = viewModel

    /**
     * Deletes the playlist the user confirmed (DeletePlaylistDialog), posts it, then closes this
     * screen.
     */
    override fun onPlaylistSelected(playlist: Playlist) {
        // Uses the id of the playlist the dialog passed in, not the `playlist` field.
        viewModel.delete(playlist.id)
        musicViewModel.errorMessage.j(playlist)
        closeScreen()
    }

    /**
     * Because this fragment also subscribes to FavSongEvent, its own post comes back to onFavSong
     * and refreshes that row here too.
     */
    override fun postSongEvent(song: Song) {
        EventBus.getDefault().post(
            FavSongEvent(song)
        )
    }

    override fun loadCover(playlist: Playlist) {
        // A new loader is created for each call and bound to the fragment's lifecycle.
        PlaylistCoverLoader(lifecycle).load(binding.ivPlaylist, playlist, null, 500)
    }

    /** The cover sheet stored a new cover of this playlist: the header shows it, and Home's row (errorMessage). */
    override fun onImageChangeCover(artwork: app.model2.ArtworkSource) {
        // Any ArtworkSource that is not a Playlist is ignored.
        if (artwork is Playlist) {
            loadCover(artwork)
            musicViewModel.errorMessage.j(artwork)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration lasts for the whole time the fragment is attached, not just the life of its
        // view. EventBus throws if the same subscriber registers twice, so this call and the
        // unregister in onDetach must stay paired.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavSong(event: FavSongEvent) {
        // Only the row matching the event's songId is refreshed. The rest of the list is left as
        // it is.
        songAdapter.refreshSongById(event.song.songId)
    }

}
