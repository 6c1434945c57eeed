/*
 * Shows one artist's detail screen: a header with name, song count, total duration and image, a
 * song list with a sort filter, and an album list. setupViews loads the saved song sort, asks the
 * view model to fetch the artist named by the "artist_id" argument, and builds both adapters.
 * observeViewModel then feeds artist, song, album and playback-state updates into callbacks.
 * Artist, album and single-song option menus route to the player controller, child dialogs,
 * sharing or deletion. EventBus delete and favourite events keep the song adapter and the cached
 * audioArtist in step, so audioArtist has to be assigned before a delete event arrives.
 */
package app.artist

import javax.inject.Inject
import app.ui2.ActionDispatcher
import app.ui2.BackPressHandler
import app.ui2.ScrollHandler
import actions.UndoQueueAction
import app.adapter.MultiItemAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.core.ThemeManager
import app.core.accentColor
import appearance.AppTheme
import app.artist.ArtistDetailCallback
import app.ui7.OnOptionArtistListener
import app.ui7.DeleteArtistDialog
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentArtistDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.DurationUtils
import app.sort.dialog.BindingFragment
import app.sort.dialog.ChangeCoverDialogFragment
import app.sort.dialog.ConfirmSortListener
import app.sort.dialog.OnOptionSongListener
import app.sort.dialog.OptionMoreDialog
import app.sort.dialog.SongInfoFragment
import image.ImageLoader
import player.callbacks.AlbumListener
import player.callbacks.SongActionListener
import app.playlistdetail.AppBarOffsetListener
import app.playlistdetail.ToolbarMenuProvider as FragmentMenuProvider
import app.model2.Album
import app.model2.Artist
import app.model2.ArtistThumb
import app.model2.DeleteSongEvent
import app.model2.FavSongEvent
import app.model2.OptionItem
import app.model2.Song
import model.SortChangedEvent
import app.model2.SortOption
import navigation.BackNavigationListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.player.PlayerHolder
import app.ui11.FilterHelper
import app.media.PlayerPrefs
import share.ShareUtils
import storage.RingtoneFragment as MoreOptionsFragment
import app.songlist.SongListAdapter
import app.album.SongSortComparator
import app.album.detail.ToolbarMenuListener
import app.sort.ArtistViewModel
/**
 * One instance serves as the listener for the base class, the adapters, the sort filter and the
 * option dialogs, so every callback below acts on this screen's binding and view model.
 */
class ArtistDetailFragment : AlbumFragment<FragmentArtistDetailBinding>(), SongActionListener,
    ConfirmSortListener, OnOptionSongListener,
    BindingFragment, AlbumListener, OnOptionArtistListener,
    BackNavigationListener {

    /**
     * Both the base (a song's cover changed, from the shared view model) and the song row
     * (its cover tapped) report onSongClick; each gets it.
     */
    override fun onSongClick(song: Song) {
        // The base class handling runs first, then the interface's own default handling.
        super<AlbumFragment>.onSongClick(song)
        super<SongActionListener>.onSongClick(song)
    }
    val viewModel: ArtistViewModel by viewModels()
    /**
     * Stays -1 when the fragment has no arguments; when arguments exist but lack "artist_id",
     * Bundle.getLong returns 0 instead.
     */
    private var artistId: Long? = -1
    private val sortPopup = FilterHelper()
    /**
     * The JvmName rename keeps this property's generated getter from clashing with the overridden
     * getSongAdapter() method below, which has the same JVM signature.
     */
    @get:JvmName("songAdapterValue") lateinit var songAdapter: SongListAdapter
    lateinit var albumAdapter: MultiItemAdapter
    /**
     * Holds the artist's mutable song list for onDeleteSong; as a lateinit it throws if read
     * before it is assigned.
     */
    lateinit var audioArtist: Artist
    @Inject
    lateinit var sharedPref: PlayerPrefs

    override fun hasBackNavigation(): Boolean {
        return true
    }

    /** The screen takes the deleted and favourite song events below (@Subscribe). */
    override fun usesEventBus() = true

    override fun createBinding(): FragmentArtistDetailBinding {
        return FragmentArtistDetailBinding.inflate(layoutInflater)
    }

    /**
     * Makes the toolbar the support action bar before enabling its up button, then replaces the
     * default up icon with the back drawable.
     */
    override fun setupViews(bundle: Bundle?) {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        sortPopup.bindFilter(binding.filter, requireActivity())
        sortPopup.setupFilter(
            getString(R.string.sort_time_added),
            R.drawable.ic_filter_main,
            R.drawable.ic_search_tiny,
            true,
            containerColor = context?.color(R.color.transparent)
        )
        sortPopup.update()
        // The saved sort is read before setSortType, so the filter row shows the stored order
        // instead of a default.
        viewModel.sortSong = sharedPref.getPageSort("type_sort_song", "is_asc_song")
        sortPopup.setSortType(viewModel.sortSong.sortBy)
        // Tying the menu provider to viewLifecycleOwner removes it when the view is destroyed, so
        // a recreated view does not stack a second provider.
        requireActivity().addMenuProvider(FragmentMenuProvider(this, 2), viewLifecycleOwner)
        // The artist is fetched only when arguments exist; otherwise the observers below receive
        // no artist.
        if (arguments != null) {
            artistId = arguments?.getLong("artist_id")
            viewModel.fetchArtistData(artistId)
        }
        // The song adapter must exist before getSongAdapter() is used on the next lines, because
        // the lateinit would throw otherwise.
        songAdapter = SongListAdapter(1, this, lifecycle)
        binding.rvSongArtist.run {
            adapter = getSongAdapter()
        }
        albumAdapter = MultiItemAdapter(lifecycle, this)
        binding.rvAlbumArtist.run {
            adapter = albumAdapter
        }
    }

    override fun setupListeners() {
        // The back callback is scoped to the view lifecycle, so it stops being called once the
        // view is gone.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(13, this))
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 0))
        binding.toolbar.setOnMenuItemClickListener(ToolbarMenuListener(this, 1))
        binding.filter.cslActionFilter.onAvoidDoubleClick(action = ArtistDetailCallbackImpl(this, 0))
        sortPopup.setListener(FragmentAction(this, 1))
        binding.btnPlaySongs.setOnClickListener(ActionClickListener(this, 1))
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this, 2))
        binding.rvSongArtist.addOnScrollListener(ScrollHandler(7, this))
    }

    override fun observeViewModel() {
        // Base observers are registered first, then this screen's own observers.
        super.observeViewModel()
        // The artist, song, album and playback-state observers all use the view lifecycle.
        viewModel.artist.observe(viewLifecycleOwner, Observer(ArtistDetailCallbackImpl(this, 1)))
        viewModel.songs.observe(viewLifecycleOwner, Observer(ArtistDetailCallbackImpl(this, 2)))
        viewModel.albums.observe(viewLifecycleOwner, Observer(ArtistDetailCallbackImpl(this, 3)))
        PlayerHolder.playbackState.observe(viewLifecycleOwner, Observer(ArtistDetailCallbackImpl(this, 4)))
    }

    /**
     * Always removes the fragment and returns true, so the press is never passed on to other
     * handlers.
     */
    override fun onBackPressed(): Boolean {
        removeSelf()
        return true
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Hides the no-result native view on every visibility change, whether the screen is shown
        // or hidden.
        binding.layoutNoData.bigNativeNoResult.gone()
    }

    override fun applyTheme(appTheme: AppTheme) {
        super.applyTheme(appTheme)
        // Only custom themes swap the play button icon. If that fails, the default play icon
        // tinted with the accent colour is used instead; other themes leave the button unchanged.
        if (appTheme.isCustomTheme) {
            try {
                binding.btnPlaySongs.setImageResource(appTheme.fabPlayIcon)
                binding.btnPlaySongs.tintImage(requireContext().getColor(R.color.transparent))
            } catch (e: Exception) {
                e.printStackTrace()
                binding.btnPlaySongs.setImageResource(R.drawable.ic_fab_play)
                binding.btnPlaySongs.tintImage(ThemeManager.accentColor(requireContext()))
            }
        }
    }

    override val noResultBinding: LayoutNoResultBinding get() = binding.layoutNoData
    override fun deleteAllSongs() {
        // Uses the artist held by the view model rather than the adapter's list; when no artist is
        // loaded, nothing is deleted.
        val songs = viewModel.artist.value?.songs
        songs?.forEach {
            songManager().deleteSong(it)
        }
    }

    override fun onArtistOptionSelected(option: OptionItem, artist: Artist) {
        val songs = getSongAdapter().getSongs()
        // Lists of zero or one song skip sorting.
        if (songs.size > 1) {
            songs.sortWith(SongSortComparator(18))
        }
        when (option.type) {
            1 -> {
                playerController().playSongs(songs)
            }
            2 -> {
                playerController().playNext(songs)
                performAction(FragmentAction(this@ArtistDetailFragment, 0))
            }
            3 -> {
                playerController().addToQueue(songs)
                // The snackbar count is read from the adapter again, so it matches the number of
                // songs just queued.
                val text = getString(R.string.add_song_to_queue, getSongAdapter().getSongs().size)
                Snackbar.make(
                    binding.root,
                    text,
                    Snackbar.LENGTH_LONG
                ).apply {
                    setTextColor(requireActivity().getColor(R.color.gnt_main))
                    setBackgroundTint(requireActivity().getColor(R.color.bg_snack_bar))
                    action(
                        R.string.action_undo,
                        R.color.bg_song_default,
                        UndoQueueAction(this@ArtistDetailFragment, 23, songs)
                    )
                    show()
                }
            }
            4 -> {
                performAction(ActionDispatcher(this@ArtistDetailFragment, 18, artist))
            }
            5 -> {
                ShareUtils.shareSongs(requireContext(), songs)
            }
            6 -> {
                // Only opens the dialog; this branch deletes nothing by itself.
                val dialog = DeleteArtistDialog()
                showChildDialog(dialog)

            }
        }

    }

    override fun onAlbumOptionSelected(album: Album) {
        performAction(ActionDispatcher(this@ArtistDetailFragment, 17, album))
    }


    /**
     * Handles the option picked for one song; each branch wraps that song in a one-item list where
     * the player or share API expects a list, and unknown types do nothing.
     */
    override fun onOptionSelected(option: OptionItem, song: Song) {
        when (option.type) {
            14 -> {
                val dialog = SongInfoFragment().apply {
                    arguments = bundleOf("value_song" to song)
                }
                showChildDialog(dialog)
            }

            2 -> {
                playerController().playNext(arrayListOf(song))
                performAction(FragmentAction(this@ArtistDetailFragment, 2))
            }

            1 -> {
                playerController().playSongs(arrayListOf(song))
            }

            3 -> {
                playerController().addToQueue(arrayListOf(song))
                // The count is always 1 here, since the list holds only this song.
                val text = getString(R.string.add_song_to_queue, arrayListOf(song).size)
                Snackbar.make(
                    binding.root,
                    text,
                    Snackbar.LENGTH_LONG
                ).apply {
                    setTextColor(requireActivity().getColor(R.color.gnt_main))
                    setBackgroundTint(requireActivity().getColor(R.color.bg_snack_bar))
                    action(
                        R.string.action_undo,
                        R.color.bg_song_default,
                        UndoQueueAction(this@ArtistDetailFragment, 22, song)
                    )
                    show()
                }
            }

            4 -> {
                val dialog = ChangeCoverDialogFragment().apply {
                    // Type 1 is passed with the song under "value_id" to the cover dialog.
                    arguments = bundleOf(
                        "value_id" to song,
                        "type_change_cover" to 1
                    )
                }
                showChildDialog(dialog)
            }

            5 -> {
                ShareUtils.shareSongs(requireContext(), arrayListOf(song))
            }

            6 -> {
                // Deletes at once through songManager, with no confirmation dialog.
                songManager().deleteSong(song)
            }

            7 -> {
                val dialog = MoreOptionsFragment().apply {
                    arguments = bundleOf("value_song" to song)
                }
                showChildDialog(dialog)
            }

            else -> {}
        }

    }

    override fun addSongToQueue(song: Song) {
        // Starts playback from song within a copy of the loaded artist's full song list; if no
        // artist is loaded yet, nothing plays.
        val artist = viewModel.artist.value
        artist?.let {
            // Copying gives the player its own list, separate from the artist's song list.
            val songInQueen = ArrayList(it.songs)
            playerController().playFrom(songInQueen, song)

        }

    }

    override fun getSongList() = listOf(songAdapter)

    override fun getSongAdapter() = songAdapter

    override fun getSongRecyclerView() = binding.rvSongArtist

    override fun getSortViewModel() = viewModel

    override fun onSortConfirmed(sort: SortOption) {
        // Maps the sort code to the filter title: for example, sortBy 105 shows the duration
        // label. Codes other than 101, 102 and 105 leave the title unchanged, but the sort is
        // still posted, saved and applied.
        if (sort.sortBy == 101) {
            binding.filter.tvTitle.text = getString(R.string.sort_alphabetical)
        } else if (sort.sortBy == 102) {
            binding.filter.tvTitle.text = getString(R.string.sort_time_added)
        } else if (sort.sortBy == 105) {
            binding.filter.tvTitle.text = getString(R.string.sort_duration)
        }
        EventBus.getDefault().post(SortChangedEvent(sort))
        // Saved under the same keys read in setupViews, so the next opening restores this order.
        sharedPref.setPageSort(
            sort,
            "type_sort_song",
            "is_asc_song"
        )
        viewModel.setSortSongInArtist(sort)
    }

    override fun onSongRemoved(song: Song) {
        // Removes the song from the adapter only; the header counts are not rebound here.
        getSongAdapter().removeItem(song)
    }

    override fun onSongMenuClicked(song: Song) {
        val dialog = OptionMoreDialog().apply {
            // Type 1 selects the option set used for songs on this screen.
            arguments = bundleOf(
                "value_song" to song,
                "type_option" to 1
            )
        }
        showChildDialog(dialog)
    }

    override fun onSongFavoriteToggled(song: Song) {
        // This fragment also subscribes to FavSongEvent in onFavSong, so its own adapter refreshes
        // through the bus as well.
        EventBus.getDefault().post(FavSongEvent(song))
    }

    override fun onSongClicked(song: Song) {

    }

    override fun onAlbumClicked(album: Album) {

    }

    override fun playSongFromList(song: Song) {
        // When the song list is loaded, it replaces the whole queue. The playing screen opens
        // either way, and the cast throws if the host activity is not MainActivity.
        val songs = viewModel.songs.value
        if (songs != null) {
            playerController().setQueue(ArrayList(songs))
        }
        (requireActivity() as MainActivity).openPlayingScreen(song)
    }

    override fun loadArtistImage(artist: ArtistThumb) {
        // Loads at size 400 with no fallback song, unlike bindArtistInfo.
        ImageLoader(lifecycle).load(binding.ivArtist, artist, null, 400)
    }

    fun bindArtistInfo(artist: Artist) {
            binding.collapsingToolbarLayout.title = artist.name
            binding.tvCountSong.text = getString(R.string.count_song, artist.songs.size.toString())
            binding.tvSumDuration.text =
                getString(R.string.sum_duration, DurationUtils.formatTotalDuration(artist.songs))
            // The first song serves as the image fallback; an empty artist passes null.
            val song = if (artist.songs.isNotEmpty()) {
                artist.songs[0]
            } else {
                null
            }
            ImageLoader(lifecycle).load(binding.ivArtist, artist.thumb(), song, 400)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSong(event: DeleteSongEvent) {
        getSongAdapter().removeSong(event.song)
        // Removing the song from the cached artist keeps the count and duration in bindArtistInfo
        // correct. For example, with 1 song left, the header shows 0 songs and onArtistEmpty runs.
        audioArtist.songs.remove(event.song)
        bindArtistInfo(audioArtist)
        if (audioArtist.songs.isEmpty()) {
            onArtistEmpty()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavSong(event: FavSongEvent) {
        // Matches the song by id, so the song object need not be the same instance the adapter
        // holds.
        getSongAdapter().updateFavorite(event.song.id)
    }

}
