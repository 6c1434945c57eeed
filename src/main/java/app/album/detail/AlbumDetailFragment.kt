/*
 * Shows one album's songs under a collapsing toolbar and lets the user sort, play, queue, share
 * and delete them. setupViews reads the saved sort from PlayerPrefs into the view model and asks
 * it to load the album named by the "album_id" argument. observeData then passes the album, the
 * filtered song list and the player's current song back in through observers. The album menu and
 * per-song menus act through playlistManager(), snackbars and child dialogs, while EventBus delete
 * and favorite events keep the adapter, the held album and the header in step. songAdapter is
 * lateinit and is only assigned in setupViews, so getSongs, updateSong and the event handlers need
 * that to have run first.
 */
package app.album.detail

import app.songlist.songList
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.tintImage
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAlbumDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.getSumDuration
import app.library.AlbumDetailViewModel
import app.core.AppTheme
import app.ui11.FilterHelper
import app.image.LazyValue
import app.media.PlayerPrefs
import app.model2.Album
import app.model2.DeleteSongEvent
import app.model2.FavSongEvent
import app.model2.OptionItem
import app.model2.Song
import app.model2.SortChangedEvent
import app.model2.SortOption
import app.navigation.BackPressListener
import app.player.PlayerHolder
import app.playlistdetail.AppBarOffsetListener
import app.playlistdetail.ToolbarMenuProvider
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import share.ShareUtils
import player.callbacks.SongActionListener
import app.songlist.SongListAdapter
import app.sort.dialog.BindingFragmentListener
import app.sort.dialog.ConfirmSortListener
import app.sort.dialog.OnOptionSongListener
import app.sort.dialog.OptionMoreDialog
import app.sort.dialog.SongInfoFragment
import storage.RingtoneFragment as SongPropertyDialog
import app.core.ThemeManager
import app.core.primaryColor
import app.ui.base.BaseAdViewModel
import app.ui.base.BindingAdapter
import app.ui2.ActionDispatcher
import app.ui2.AvoidDoubleClickListener
import app.ui2.BackPressHandler
import app.ui2.ScrollHandler
import app.ui6.SelectionListener
import app.ui6.DeleteAlbumDialog
import app.ui6.PlaylistActionListener
import app.album.SongSortComparator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment implements many listener interfaces so this one instance can be handed to each
 * helper and dialog, which call back into the overrides below.
 */
class AlbumDetailFragment :
    HiltFragment<FragmentAlbumDetailBinding>(),
    SongActionListener,
    ConfirmSortListener,
    OnOptionSongListener,
    SelectionListener,
    BindingFragmentListener,
    PlaylistActionListener,
    BackPressListener {

    /**
     * Both the base (a song's cover changed, from the shared view model) and the song row
     * (its cover tapped) report onSongClick; each gets it.
     */
    override fun onSongClick(song: Song) {
        // Both supertypes supply an onSongClick body, so Kotlin requires the qualified super
        // calls; the base implementation runs before the SongActionListener one.
        super<HiltFragment>.onSongClick(song)
        super<SongActionListener>.onSongClick(song)
    }
    lateinit var album: Album
    lateinit var songAdapter:  SongListAdapter
    val sortFilter = FilterHelper()
    val viewModel by viewModels<AlbumDetailViewModel>()
    /**
     * Starts at -1L and is replaced only when the fragment has arguments.
     */
    var albumId: Long? = -1L
    /**
     * The JVM setter is renamed because the default name would have the same JVM signature as the
     * overridden setCurrentSong(Song) below.
     */
    @set:JvmName("assignCurrentSong") var currentSong: Song? = null
    lateinit var sharedPref: PlayerPrefs
    override fun keepsToolbar(): Boolean = true
    override fun usesEventBus() = true
    override fun createBinding() = FragmentAlbumDetailBinding.inflate(layoutInflater)
    override fun getSongs(): List<BindingAdapter> = listOf(songAdapter)

    override fun setupViews(bundle: Bundle?) {
        // Both not-null assertions throw if the hosting activity gives no toolbar host or no
        // support action bar.
        activityToolbarHost()!!.setSupportActionBar(binding.toolbar)
        activityToolbarHost()!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(DrawableRes.ic_back)
        sortFilter.bindFilter(binding.filter, requireActivity())
        sortFilter.setupFilter(getString(StringResources.sort_time_added),DrawableRes.ic_filter_main, DrawableRes.ic_search_tiny, true, context?.color(ResourceIds.transparent))
        sortFilter.update()
        // The same two keys are written back in onSortConfirmed, so a sort chosen here is restored
        // the next time the screen opens.
        viewModel.songFilter = sharedPref.getPageSort(
            "type_sort_song", "is_asc_song"
        )
        // Brings the filter widget's shown sort type in line with the restored sort, instead of
        // the default passed to setupFilter just above.
        sortFilter.setSortType(viewModel.songFilter.sortBy)

        // Passing viewLifecycleOwner lets the MenuHost remove the provider when the view is
        // destroyed, so providers do not pile up across view recreations.
        this.requireActivity().addMenuProvider(ToolbarMenuProvider(this@AlbumDetailFragment, 1), this.viewLifecycleOwner)
        if (arguments != null) {
            // Bundle.getLong returns 0L for a missing key, so arguments without "album_id" load
            // album 0 rather than keeping -1.
            albumId = arguments?.getLong("album_id")!!
            viewModel.loadAlbum(albumId!!)
        }
        songAdapter = SongListAdapter(1, this, lifecycle)
        binding.rvSongAlbum.adapter = songAdapter
    }

    override fun bindListeners() {
        // Bound to the view lifecycle, so the callback is dropped along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressHandler(11, this)
            )
        // The navigation icon and the play button use the same listener class, told apart only by
        // the integer passed in.
        binding.toolbar.setNavigationOnClickListener(
            BackOrPlayClickListener(
                this@AlbumDetailFragment,
                0
            )
        )
        binding.toolbar.setOnMenuItemClickListener(
            ToolbarMenuListener(
                this@AlbumDetailFragment,
                0
            )
        )
        binding.filter.cslActionFilter.onAvoidDoubleClick(
            action = DetailActionHandler(this@AlbumDetailFragment, 0)
        )
        sortFilter.setListener(
            FragmentLauncher(this@AlbumDetailFragment, 1)
        )
        binding.btnPlaySongs.setOnClickListener(
            BackOrPlayClickListener(
                this@AlbumDetailFragment,
                1
            )
        )
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarOffsetListener(
                this@AlbumDetailFragment,
                1
            ))
        binding.tvNameSinger.onAvoidDoubleClick(
            action = DetailActionHandler(this@AlbumDetailFragment, 1)
        )
        binding.rvSongAlbum.addOnScrollListener(ScrollHandler(6, this@AlbumDetailFragment))
    }

    override fun observeData() {
        super.observeData()
        // The album, song and current-song observers are all bound to the view lifecycle, so they
        // stop receiving values while the view is destroyed.
        viewModel.selectedAlbumLiveData.observe(
            this@AlbumDetailFragment.viewLifecycleOwner,
            Observer(DetailActionHandler(this@AlbumDetailFragment, 2))
        )

        viewModel.filteredSongsLiveData.observe(
            this@AlbumDetailFragment.viewLifecycleOwner,
            Observer(DetailActionHandler(this@AlbumDetailFragment, 3))
        )
        PlayerHolder.currentSong.observe(this@AlbumDetailFragment.viewLifecycleOwner,
            Observer(DetailActionHandler(this@AlbumDetailFragment, 4))
        )

    }

    /**
     * Returning true tells the dispatcher the press was handled here after resources are released.
     */
    override fun onBackPressed(): Boolean {
        releaseResources()
        return true
    }

    override fun updateNoResultAd(isAvailable: Boolean) {
        super.updateNoResultAd(isAvailable)
        // The big native view in the empty layout is hidden after the base handling, whatever
        // isAvailable was.
        binding.layoutNoData.bigNativeNoResult.gone()
    }

    override fun onThemeChanged(theme: AppTheme) {
        super.onThemeChanged(theme)
        sortFilter.applyTheme()
    }

    /**
     * Only custom themes change the play button here; other themes keep whatever the base call
     * set.
     */
    override fun applyThemeButton(theme: AppTheme) {
        super.applyThemeButton(theme)
        if (theme.isCustom) {
            try {
                binding.btnPlaySongs.setImageResource(theme.fabIcon)
                // If the themed icon or colour lookup throws, the catch falls back to the default
                // play icon tinted with the theme's primary colour.
                binding.btnPlaySongs.tintImage(
                    requireContext().getColor(ResourceIds.transparent)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                binding.btnPlaySongs.setImageResource(DrawableRes.ic_fab_play)
                binding.btnPlaySongs.tintImage(
                    ThemeManager.primaryColor(this.requireContext())
                )
            }
        }
    }

    /**
     * The header shows the playing song's artist, replacing the album artist that bindAlbumHeader
     * set.
     */
    override fun setCurrentSong(song: Song) {
        currentSong = song
        binding.tvNameSinger.text = song.artist
        val album = viewModel.selectedAlbumLiveData.value as Album?
        if (album != null) {
            // playlistAdd gets a fresh ArrayList copy of album.songs. When no album has been
            // loaded yet, only the artist text changes.
            val newList = ArrayList(album.songs)
            playlistManager().playlistAdd(newList, song)
        }
    }

    override fun onSongPlayed(song: Song) {

    }

    override fun loadAlbumArt(audioAlbum: Album) {
        // Unlike bindAlbumHeader, this passes no fallback song, only the album.
        LazyValue(lifecycle).load(
            binding.ivSong, audioAlbum, null, 400
        )
    }

    override fun onSortConfirmed(sort: SortOption) {
        // Only sort codes 101, 102 and 105 change the filter title. Any other code leaves the old
        // title, but the sort is still posted, saved and applied. For example, sortBy 105 shows
        // the duration label.
        when (sort.sortBy) {
            101 -> binding.filter.tvTitle.text =  getString(StringResources.sort_alphabetical)
            102 -> binding.filter.tvTitle.text =  getString(StringResources.sort_time_added)
            105 -> binding.filter.tvTitle.text =  getString(StringResources.sort_duration)
        }
        // The event is posted and the choice persisted before the view model re-sorts its list.
        EventBus.getDefault().post(SortChangedEvent(sort))
        sharedPref.setPageSort(sort, "type_sort_song", "is_asc_song")
        viewModel.sortSongs(sort = sort)
    }

    override val recyclerView: RecyclerView get() = binding.rvSongAlbum
    override fun getSongAdapter(): BindingAdapter {
        return songAdapter
    }

    override fun getMediaSource(): BaseAdViewModel {
        return viewModel
    }

    override val noResultBinding: LayoutNoResultBinding get() {
        return binding.layoutNoData
    }

    override fun updateSong(song: Song) {
        songAdapter.refreshSong(song)
    }

    override fun onAlbumOption(option: OptionItem, album: Album) {
        // The list is sorted in place with SongSortComparator(1) only when it has two or more
        // songs, since zero or one songs need no ordering.
        val songs = songAdapter.songList()
        if (songs.size>1) songs.sortWith(SongSortComparator(1))
        // Option types 1 to 6 each map to one album-wide action; any other type does nothing.
        when (option.type) {
            1 -> {
                playlistManager().playlistRemove(songs)
            }
            2 -> {
                playlistManager().addToPlaylist(songs)
                postAction(FragmentLauncher(this@AlbumDetailFragment, 2))
            }
            3 -> {
                playlistManager().enqueue(
                    songs
                )
                // The queued count shown comes from the adapter's list size, so queueing 12 songs
                // formats the message with 12. The undo listener receives the same songs list.
                val snackbar = Snackbar.make(
                    binding.root,
                    getString(
                        StringResources.add_song_to_queue,
                        songAdapter.songList().size
                    ),
                    Snackbar.LENGTH_LONG
                )
                snackbar.setTextColor(requireActivity().getColor(ResourceIds.gnt_main))
                snackbar.setBackgroundTint(requireActivity().getColor(ResourceIds.bg_snack_bar))
                snackbar.action(
                    StringResources.action_undo,
                    ResourceIds.bg_song_default,
                    AvoidDoubleClickListener(this@AlbumDetailFragment, 18, songs)
                )
                snackbar.show()
            }
            4 -> {
                postAction(ActionDispatcher(this@AlbumDetailFragment, 15, album))
            }

            5 -> {
                ShareUtils.shareSongs(requireContext(), songs)
            }
            6 -> {
                showChildDialog(DeleteAlbumDialog())
            }

            else -> {}
        }
    }

    override fun playAllSongs() {
        // Each song of the loaded album is passed to setPlayNext in album order, ignoring the
        // current filter. With no album loaded, nothing happens.
        val album = viewModel.selectedAlbumLiveData.value as Album?
        album?.songs?.let { songs ->
            for(s in songs){
                activityToolbarHost()!!.setPlayNext(s)
            }
        }

        }

    /**
     * These are the same option codes as the album menu, applied to one song wrapped in a
     * single-element list. Code 6 deletes through the host, 7 opens the property dialog and 14
     * opens the info dialog.
     */
    override fun onOptionSelected(option: OptionItem, song: Song) {
        when (option.type) {
            1 -> {
                playlistManager().playlistRemove(arrayListOf(song))
            }
            2 -> {
                playlistManager().addToPlaylist(arrayListOf(song))
                postAction(FragmentLauncher(this@AlbumDetailFragment, 0))
            }
            3 -> {
                playlistManager().enqueue(arrayListOf(song))
                val snackbar = Snackbar.make(
                    binding.root,
                    getString(
                        StringResources.add_song_to_queue,
                        arrayListOf(song).size
                    ),
                    Snackbar.LENGTH_LONG
                )
                snackbar.setTextColor(requireActivity().getColor(ResourceIds.gnt_main))
                snackbar.setBackgroundTint(requireActivity().getColor(ResourceIds.bg_snack_bar))
                snackbar.action(
                    StringResources.action_undo,
                    ResourceIds.bg_song_default,
                    AvoidDoubleClickListener(this@AlbumDetailFragment, 19, song)
                )
                snackbar.show()
            }
            5 -> {
                ShareUtils.shareSongs(requireContext(), arrayListOf(song))
            }
            6 -> {
                activityToolbarHost()!!.deleteSong(song)
            }
            7 -> {
                showChildDialog(
                    SongPropertyDialog().apply {
                        arguments = bundleOf("value_song" to song)
                    })
            }

            4 -> {
                postAction(ActionDispatcher(this@AlbumDetailFragment, 16, song))
            }

            14 -> {

                showChildDialog(
                    SongInfoFragment().apply {
                        arguments = bundleOf("value_song" to song)
                    })
            }
            else -> {}
        }
    }

    override fun playSongFromAlbum(song: Song) {
        // The playlist is replaced with a copy of the currently filtered and sorted list, so
        // playback follows what the user sees. If that list is null, the playlist is left alone
        // but the tapped song still plays.
        val songs = viewModel.filteredSongsLiveData.value as List<Song>?
        songs?.let { songs ->
            playlistManager().replacePlaylist(ArrayList(songs))
        }
        (requireActivity() as MainActivity).playSong(song)
    }

    /**
     * Rebuilds the whole header from the album, so it can be called again after songs are removed
     * to refresh the title, count, duration and art.
     */
    fun bindAlbumHeader(album: Album) {
        binding.collapsingToolbarLayout.title = album.name
        val songs = album.songs
        // the last remaining song may just have been deleted
        if (songs.isNotEmpty()) {
            currentSong = songs[songs.size-1]
        }
        binding.tvNameSinger.text = album.artist
        // For example, an album with 3 songs formats the count string with "3".
        binding.tvCountSong.text = getString(StringResources.count_song, songs?.size.toString())
        binding.tvSumDuration.text = getString(StringResources.sum_duration, songs?.let { it.getSumDuration() })
        var firstSong: Song? = null
        // The first song is passed to the art loader as a fallback image source. An empty album
        // passes null and leaves only the album itself.
        if (songs.isNotEmpty()) {
            firstSong = songs[0]
        }
        LazyValue(lifecycle).load(binding.ivSong, album, firstSong, 400)
    }

    override fun postFavSong(song: Song) {
        // The same event type is handled by onFavSong below, so a subscribed fragment also
        // refreshes its own adapter.
        EventBus.getDefault().post(
            FavSongEvent(song)
        )

    }

    override fun showSongDetail(song: Song) {
        showChildDialog(
            OptionMoreDialog()
                .apply {
                    // The song and option type are passed as arguments, so the dialog can rebuild
                    // them after recreation.
                    arguments = bundleOf(
                        "value_song" to song,
                        "type_option" to 1
                    )
                }
        )
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Delivered on the main thread because it touches the adapter and views. The song is removed
     * from the adapter and from the held album before the header is rebuilt. With 2 songs, one
     * delete shows a count of 1. Deleting the last song shows 0, leaves currentSong at its earlier
     * value because of the empty guard, and then releases resources.
     */
    fun onDeleteSong(event: DeleteSongEvent) {
        songAdapter.removeSong(event.song)
        album.songs.remove(event.song)
        bindAlbumHeader(album)
        if (album.songs.isEmpty()) {
            releaseResources()
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onFavSong(event: FavSongEvent) {
        // Matches by song id, so a different Song instance with the same id still refreshes the
        // row.
        songAdapter.refreshFavorite(event.song.id)
    }
}
