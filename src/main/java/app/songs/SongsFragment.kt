/*
 * Shows the song library as a sortable list, with a toolbar, a sort bar, a play-all button and an
 * options sheet for each song. initViews restores the saved sort from PlayerPrefs, creates the
 * adapter and schedules the first sort. observeData then feeds viewModel.songs into the adapter
 * and redraws rows when the shared player's list or playing state changes. Sorts reach applySort
 * either from the sort dialog, which also saves them, or from a SortSongsDetailEvent, which does
 * not. EventBus delete and favourite events patch the adapter in place.
 */
package app.songs

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.addsong.AddSongsSelection
import app.core.ThemeManager
import player.callbacks.SongActionListener
import app.media.PlayerPrefs
import app.model2.DeleteSongEvent
import app.model2.FavSongEvent
import app.model2.OptionItem
import app.model2.Song
import app.model2.SortOption
import app.model2.SortSongsDetailEvent
import app.player.PlayerHolder
import app.sort.dialog.SongInfoFragment
import app.songlist.SongListAdapter
import app.sort.dialog.ConfirmSortListener
import app.sort.dialog.OnOptionSongListener
import app.sort.dialog.OptionMoreDialog
import app.sort.dialog.RingtoneDialog
import share.ShareUtils
import app.theme.AppTheme
import app.theme.textColor
import app.ui.base.BaseAdViewModel
import app.ui.base.BindingAdapter
import app.ui11.FilterHelper
import app.ui11.ToolbarHelper
import app.ui2.ScrollHandler
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentSongsBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class SongsFragment : BaseBindingFragment<FragmentSongsBinding>(),
    SongActionListener,
    ConfirmSortListener, OnOptionSongListener, AddSongsSelection, app.sort.dialog.OnImageChangeCoverListener {

    /** A row's new cover (Change cover, a sheet of this screen) shows in its row. */
    override fun onImageChangeCover(artwork: app.model2.ArtworkSource) = songAdapter.refreshMedia(artwork)

    /**
     * Both the base (a song's cover changed, from the shared view model) and the song row
     * (its cover tapped) report onSongClick; each gets it.
     */
    override fun onSongClick(song: Song) {
        // Kotlin makes a class that inherits onSongClick from two supertypes pick between them
        // explicitly, so both are called, the base's first.
        super<BaseBindingFragment>.onSongClick(song)
        super<SongActionListener>.onSongClick(song)
    }

    /**
     * Scoped to this fragment; it also serves as adViewModel below, so ad state and the sorted
     * song list live in one object.
     */
    val viewModel by viewModels<SongsViewModel>()

    override val showBottomBar: Boolean = true

    override val shouldShowBackButton: Boolean get() = false

    private val toolbarHelper = ToolbarHelper()

    private val filterHelper = FilterHelper()

    /**
     * Read in initViews and written in onSortConfirmed under the same two keys, "type_sort_song"
     * and "is_asc_song"; changing one side without the other would lose the saved sort.
     */
    @Inject
    lateinit var sharedPref: PlayerPrefs

    /**
     * Assigned only in initViews; any earlier access, such as through getAdapterList, the adapter
     * getter or an event handler, throws UninitializedPropertyAccessException.
     */
    lateinit var songAdapter: SongListAdapter

    override fun initViews(savedInstanceState: Bundle?) {

        toolbarHelper.bindToolbar(binding.toolbar, requireActivity())

        toolbarHelper.setupToolbar(
            title = getString(R.string.app_name),
            navBackRes = R.drawable.ic_nav_bar,
            playlistPlusRes = R.drawable.ic_store,
            lookupRes = R.drawable.ic_search,
            isShowAd = true,
            isMenuLookup = true,
            isMenuCash = true,
            navBackDes = R.raw.store,
            gradientColor = context?.color(R.color.bg_blur)
        )

        filterHelper.bindFilter(binding.filter, requireActivity())

        filterHelper.setupFilter(
            title = getString(R.string.sort_time_added),
            filterRes = R.drawable.ic_filter_main,
            checkOffRes = R.drawable.ic_grid,
            isUpDown = false,
            containerColor = context?.color(R.color.bg_blur)
        )

        filterHelper.update()


        // Restores the sort saved by onSortConfirmed so the tab reopens in the last order chosen.
        viewModel.sortSettings = sharedPref.getPageSort("type_sort_song", "is_asc_song")

        // The filter bar's sort type follows the restored setting, while its title is set just
        // above.
        filterHelper.setSortType(viewModel.sortSettings.sortType)

        songAdapter = SongListAdapter(1, this, lifecycle)
        binding.rvSongs.adapter = songAdapter

        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.primary3))

        binding.noResult.tvNoData.text = getString(R.string.no_data_x)

        // Posted to the main looper, so the first sort with the restored settings runs 2000 ms
        // after setup on the UI thread rather than inside initViews.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.sortSongs(viewModel.sortSettings)
        }, 2000)

    }

    override fun setupListeners() {

        binding.toolbar.ivButton.setOnClickListener {
            (requireActivity() as MainActivity).openDrawer()
        }

        binding.toolbar.lottieIconView.onAvoidDoubleClick {
            (requireActivity() as MainActivity).openStore()
        }

        toolbarHelper.setListener {
            (requireActivity() as MainActivity).openSearch()
        }

        binding.filter.cslActionFilter.onAvoidDoubleClick {
            (requireActivity() as MainActivity).showSortDialog()
        }

        binding.btnPlaySongs.setOnClickListener {
            // Plays the tab's current sorted list; a tap does nothing while viewModel.songs has no
            // value yet.
            viewModel.songs.value?.let {
                playerViewModel.play(it)
            }
        }

        binding.rvSongs.addOnScrollListener(ScrollHandler(this))

        binding.llPermission.root.onAvoidDoubleClick {
            (requireActivity() as MainActivity).requestStoragePermission()
        }
    }

    override fun observeData() {
        super.observeData()

        // Any change to the player's list redraws every row, so per-row state drawn from that list
        // stays current.
        playerViewModel.songsLiveData.observe(viewLifecycleOwner) {
            songAdapter.notifyDataSetChanged()
        }

        // The library's songs (each load) reach the tab through kind 1: shared list, then sorted here.
        playerViewModel.songRepository.songsLiveData.observe(viewLifecycleOwner) { songs ->
            if (songs != null) SongsFragmentActions(this, 1)(songs)
        }

        // viewModel.songs is the adapter's only list source; each sortSongs result reaches the
        // screen through here.
        viewModel.songs.observe(viewLifecycleOwner) { songs ->
            songAdapter.submitList(songs)
        }

        // The playing song is marked (and scrolled to) through kind 3, as the details mark theirs.
        PlayerHolder.liveData.observe(viewLifecycleOwner) {
            SongsFragmentActions(this, 3)(it)
        }

        // A play or pause change redraws every row, so the playing marker follows the player.
        playerViewModel.playingLiveData.observe(viewLifecycleOwner) {
            songAdapter.notifyDataSetChanged()
        }
    }

    override fun createBinding(): FragmentSongsBinding {
        return FragmentSongsBinding.inflate(layoutInflater)

    }

    override fun getAdapterList(): List<BindingAdapter> {
        return listOf(songAdapter)
    }

    override fun onSongClicked(song: Song) {

    }

    /** A long-pressed row opens the multi-select screen with that song selected (ActionDispatcher kind 7). */
    override fun onSongLongPress(song: Song) {
        app.ui2.ActionDispatcher(requireActivity(), 7, song)()
    }

    override fun applyThemeToViews(theme: AppTheme) {
        super.applyThemeToViews(theme)

        toolbarHelper.setColors(theme.textColor, theme.iconColor)
        // Custom themes swap in their own play icon, tinted with the transparent color; if that
        // fails, the default FAB icon and the theme's icon tint are used instead.
        if (theme.isCustom) {
            try {
                binding.btnPlaySongs.setImageResource(theme.playIcon)
                binding.btnPlaySongs.tintImage(requireContext().getColor(R.color.transparent))
            } catch (e: Exception) {
                e.printStackTrace()
                binding.btnPlaySongs.setImageResource(R.drawable.ic_fab_play)
                binding.btnPlaySongs.tintImage(ThemeManager.getIconTintColor(requireContext()))
            }
        }

    }

    override fun refreshViews() {

        toolbarHelper.refreshLayout()

        filterHelper.refreshLayout()
        filterHelper.update()

        // Resets the play button to its default icon, primary background and icon tint, then
        // redraws all rows with the current theme.
        songAdapter.notifyDataSetChanged()
        binding.btnPlaySongs.setImageResource(R.drawable.ic_fab_play)
        binding.btnPlaySongs.backgroundTintList =
            ColorStateList.valueOf(ThemeManager.getPrimaryBgColor(requireContext()))
        binding.btnPlaySongs.tintImage(ThemeManager.getIconTintColor(requireContext()))
    }

    override fun applyTheme(theme: AppTheme) {

        super.applyTheme(theme)

        toolbarHelper.applyTheme()

        filterHelper.applyTheme()

        filterHelper.update()

        // The list background follows the theme's backgroundColor, resolved through the activity.
        binding.rvSongs.setBackgroundColor(requireActivity().getColor(theme.backgroundColor))
    }

    override fun notifySongChanged(song: Song) {
        songAdapter.notifyItemChanged(song)
    }

    override val recyclerView: RecyclerView
        get() = binding.rvSongs
    override val noResultBinding: LayoutNoResultBinding
        get() = binding.noResult

    override fun playSongNow(song: Song) {

        // Copies the player's own list, not this tab's sorted one, into the playlist before
        // MainActivity starts the song; with no value the playlist is left as it was.
        playerViewModel.songsLiveData.value?.let {
            playerViewModel.setPlaylist(ArrayList(it))
        }

        (requireActivity() as MainActivity).playSong(song)

    }

    override val swipeRefreshLayout: SwipeRefreshLayout get() {
        return binding.swipeRefreshLayout
    }

    override fun playSongFromList(song: Song) {
        // Unlike playSongNow, this starts playback from a copy of this tab's sorted list at the
        // given song; nothing happens while that list has no value.
        viewModel.songs.value?.let {
            playerViewModel.playFromList(ArrayList(it), song)
        }
    }

    override val adapter: BindingAdapter get() {
        return songAdapter
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSong(event: DeleteSongEvent) {
        songAdapter.removeSong(event.song)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavSong(event: FavSongEvent) {
        songAdapter.refreshSongById(event.song.songId)
    }

    override fun onOptionSelected(option: OptionItem, song: Song) {
        // Ids not listed here fall through the when with no else branch, so they do nothing.
        when (option.type) {
            // play next
            1 -> playerViewModel.playNext(listOf(song))

            // add to queue with an undo snackbar
            3 -> {
                playerViewModel.addToQueue(listOf(song))
                binding.root.apply {
                    // The count passed to the message comes from a one-song list, so it is always
                    // 1.
                    val snackBar = Snackbar.make(
                        this,
                        getString(R.string.add_song_to_queue, listOf(song).size),
                        Snackbar.LENGTH_LONG
                    )
                    snackBar.setTextColor(requireActivity().getColor(R.color.gnt_main))
                    snackBar.setBackgroundTint(requireActivity().getColor(R.color.bg_snack_bar))
                    snackBar.action(R.string.action_undo, R.color.bg_song_default) {
                        // Undo removes the same single-song list that was just queued.
                        playerViewModel.removeFromQueue(listOf(song))
                    }
                    snackBar.show()
                }
            }

            // change cover (the sheet's id 4; ActionDispatcher kind 9)
            4 -> app.ui2.ActionDispatcher(this, 9, song)()

            // add to playlist
            2 -> showInterAd {
                (requireActivity() as MainActivity).addToPlaylist(song)
            }

            // share
            5 -> ShareUtils.shareSongs(requireContext(), listOf(song))

            // favorite
            6 -> {
                // Favourite toggling is left to the favourite view model; the row refresh comes
                // later through FavSongEvent.
                getFavoriteViewModel().setSong(song)
            }

            // song details (the sheet's "Information" is 14, "Set as ringtone" 7)
            14 -> {
                // The song travels in the "value_song" argument, the same key the ringtone and
                // options dialogs use.
                val dialog = SongInfoFragment().apply {
                    arguments = bundleOf("value_song" to song)
                }
                showChildDialog(dialog)
            }

            7 -> {
                val dialog = RingtoneDialog().apply {
                    arguments = bundleOf("value_song" to song)
                }
                showChildDialog(dialog)
            }

        }
    }

    /** The tab takes the deleted, favourite and sort events below (@Subscribe). */
    override fun usesEventBus() = true

    override val adViewModel: BaseAdViewModel
        get() = viewModel

    override fun showSongOptionsDialog(song: Song) {
        val dialog = OptionMoreDialog().apply {
            // The options sheet gets the song plus "type_option" 1; the ids it reports back come
            // to onOptionSelected.
            arguments = bundleOf("value_song" to song, "type_option" to 1)
        }
        showChildDialog(dialog)
    }

    override fun postFavEvent(song: Song) {
        // This fragment subscribes to FavSongEvent too, so when it is registered, its own post
        // also comes back to onFavSong and refreshes that row by songId.
        EventBus.getDefault().post(FavSongEvent(song))
    }

    override fun onSortConfirmed(sort: SortOption) {
        // Saves before sorting so the next initViews restores this choice; the
        // SortSongsDetailEvent path below sorts without saving.
        sharedPref.setPageSort(sort, "type_sort_song", "is_asc_song")
        applySort(sort)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSortSongsDetail(event: SortSongsDetailEvent) {
        applySort(event.sort)
    }

    private fun applySort(sort: SortOption) {
        // Only types 101, 102 and 105 change the filter title; any other type keeps the old title
        // but is still sorted. For example, sortType 105 sets the duration title and then calls
        // sortSongs.
        when (sort.sortType) {
            // alphabetical
            101 -> {
                binding.filter.tvTitle.text = getString(R.string.sort_alphabetical)
            }
            // time added
            102 -> {
                binding.filter.tvTitle.text = getString(R.string.sort_time_added)
            }
            // duration
            105 -> {
                binding.filter.tvTitle.text = getString(R.string.sort_duration)
            }
        }


        viewModel.sortSongs(sort)
    }

}
