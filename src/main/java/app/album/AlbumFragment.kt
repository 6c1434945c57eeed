/*
 * Shows albums in two recycler views at once, one filled by a grid adapter and one by a list
 * adapter, under a toolbar and a sort filter bar. onViewCreated builds both helpers, loads the
 * saved sort into the album view model and creates both adapters. Every later override that
 * touches albumAdapter or albumListAdapter therefore depends on onViewCreated having run first. A
 * sort chosen in the sort dialog comes back through onSortConfirmed, which saves it under the same
 * preference keys read at startup and passes it to the view model. Album taps and option picks
 * arrive from the adapters and the option sheet, and are routed to player, playlist and share
 * calls.
 */
package app.album

import app.media.PlayerPrefs
import app.ui.base.BaseAdViewModel
import app.ui.base.SongListAdapter
import app.album2.AlbumAdapter
import app.album2.AlbumListAdapter
import app.library.AlbumDetailViewModel
import app.model2.Album
import androidx.core.os.bundleOf
import app.model2.DeleteSongEvent
import app.model2.OptionItem
import app.model2.SortOption
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import app.res.ViewId
import app.ui11.FilterHelper
import app.ui11.ToolbarHelper
import share.ShareUtils
import app.sort.dialog.PlaylistSongsView
import app.sort.dialog.ConfirmSortListener
import app.ui6.AlbumActionCallback
import app.ui6.SelectionListener
import app.ui6.DeleteAlbumDialog
import app.visualizer.viewmodel.AppTheme
import player.callbacks.AlbumListener
import app.ui6.OptionAlbumDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAlbumBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.theme.textColor
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AlbumFragment : HiltAlbumFragment<FragmentAlbumBinding>(), PlaylistSongsView,SelectionListener, AlbumActionCallback, ConfirmSortListener, AlbumListener, app.sort.dialog.OnImageChangeCoverListener {
    override fun useToolbar(): Boolean = true

    private val toolbarHelper = ToolbarHelper()
    val albumViewModel: AlbumDetailViewModel by viewModels()
    private val filterHelper = FilterHelper()
    lateinit var sharedPref: PlayerPrefs

    /**
     * Returned by isItemsVisibleFlag; it starts as true and nothing in this class changes it.
     */
    var isThemeReady: Boolean = true;
    lateinit var albumAdapter: AlbumAdapter
    lateinit var albumListAdapter: AlbumListAdapter

    /**
     * Only onAlbumClicked sets this, and enqueueSelectedSongs reads it, so calling that before any
     * album was clicked throws UninitializedPropertyAccessException.
     */
    lateinit var albumSelected: Album;



    override fun onViewCreated(savedInstanceState: Bundle?) {
        toolbarHelper.bindToolbar(binding.toolbar,requireActivity());
        toolbarHelper.setupToolbar(
            title = getString(StringResources.app_name),
            navBackRes = DrawableRes.ic_nav_bar,
            playlistPlusRes = DrawableRes.ic_store,
            lookupRes = DrawableRes.ic_search,
            isShowAd = true,
            isMenuLookup = true,
            isMenuCash = true,
            navBackDes = ViewId.store,
            gradientColor = context?.color(ResourceIds.bg_blur),
        );
        filterHelper.bindFilter(binding.filter,requireActivity());
        filterHelper.setupFilter(
            title = getString(StringResources.sort_time_added),
            filterRes = DrawableRes.ic_filter_main,
            checkOffRes = DrawableRes.ic_grid,
            isUpDown = true,
            containerColor = context?.color(ResourceIds.bg_blur),
        );
        filterHelper.update();
        // The sort is read with the same two keys that onSortConfirmed writes, so a choice made in
        // the sort dialog is back in place when the view is created again.
        albumViewModel.songFilter = sharedPref.getPageSort("type_sort_album","is_asc_album")
        // type is forced to 1 after loading, whatever was stored, while the filter title below
        // still follows the stored sortBy.
        albumViewModel.songFilter.type= 1
        filterHelper.setSortType(albumViewModel.songFilter.sortBy)

        // The grid adapter gets its callback through its listener field, the list adapter through
        // its constructor; both are tied to the fragment's lifecycle.
        albumAdapter = AlbumAdapter(lifecycle).also { it.listener = this };
        binding.rvAlbum.adapter = albumAdapter;
        albumListAdapter = AlbumListAdapter(lifecycle, this);
        binding.rvAlbumList.adapter = albumListAdapter;

        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(ResourceIds.primary3))

    }


    override fun setupListeners() {

        // The toolbar and filter listeners are both AlbumFragmentAction, told apart only by the
        // index passed with the fragment: 2 here, 0 for the filter.
        toolbarHelper.setListener(AlbumFragmentAction(this,2));

        binding.toolbar.lottieIconView.onAvoidDoubleClick {
            // The icon navigates only when the root view is laid out right to left; in a
            // left-to-right layout the click does nothing.
            if (ViewCompat.getLayoutDirection(binding.root) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                findNavController().nextFragment(
                    this@AlbumFragment,
                    IndexFragment.homeMain,
                    false
                )
            }
        }

        binding.toolbar.ivButton.setOnClickListener {
            // Both the lookup screen and the sort dialog are opened inside saveCutSong's callback,
            // which supplies the ad object and ad listener they need.
            saveCutSong { baseAd,listener->
                findNavController().lookupFragment(this@AlbumFragment,baseAd,listener)
            }
        }

        binding.filter.cslActionFilter.onAvoidDoubleClick {
            saveCutSong { baseAd, adsListener ->
                childFragmentManager.showChildDialog(
                    SortDialog(),
                    this@AlbumFragment,
                    baseAd,
                    adsListener
                )
            }
        }

        filterHelper.setListener(AlbumFragmentAction(this,0))

        binding.llPermission.root.onAvoidDoubleClick {
            onRequestPermission();
        }

    }

    override fun observeData() {
        super.observeData()
        // Like the two observers below, refreshEvent is observed for as long as this view lives.
        playerViewModel.refreshEvent.observe(viewLifecycleOwner,Observer(AlbumFragmentCallback(this,0)));

        // The album list and the playing song get their own AlbumFragmentCallback, chosen by index
        // 2 and 3.
        albumViewModel.albumsLiveData.observe(viewLifecycleOwner,Observer(AlbumFragmentCallback(this,2)))

        playerViewModel.playingSong.observe(viewLifecycleOwner,Observer(AlbumFragmentCallback(this,3)))
    }

    override fun isItemsVisible(): Boolean = false;


    override fun onFirstShow(isItemsVisible: Boolean) {
        // Nothing happens unless isItemsVisible is true; then both adapters get null data.
        if (isItemsVisible){
            albumListAdapter.setData(null);
            // The two-column grid layout manager is attached only when albumAdapter.setData
            // reports true.
            if (albumAdapter.setData(null)){
                binding.rvAlbum.layoutManager = GridLayoutManager(context,2);
            }
        }
    }

    override fun applyTheme(appTheme: AppTheme)
    {
        super.applyTheme(appTheme);
        toolbarHelper.refreshLayout()
        filterHelper.refreshLayout()
        filterHelper.update()
        binding.rvAlbum.setBackgroundColor(requireActivity().getColor(appTheme.bgColor),)
        binding.rvAlbumList.setBackgroundColor(requireActivity().getColor(appTheme.bgColor),)
    }

    override fun onThemeChanged(appTheme: AppTheme) = with(appTheme)
    {
        // Inside with(appTheme), textColor and iconColor are read from the new theme before they
        // are handed to the toolbar.
        super.onThemeChanged(appTheme);
        toolbarHelper.setColors(textColor,iconColor);
    }

    /**
     * The helpers are themed first, then every row of both adapters is redrawn by
     * notifyDataSetChanged.
     */
    override fun refreshAdapters() {
        toolbarHelper.applyTheme();
        filterHelper.applyTheme()
        filterHelper.update();
        albumAdapter.notifyDataSetChanged()
        albumListAdapter.notifyDataSetChanged()
    }

    override fun getAlbumAdapter(): SongListAdapter = albumAdapter

    override fun getAlbumRecyclerView(): RecyclerView = binding.rvAlbum

    override fun isItemsVisibleFlag(): Boolean = isThemeReady

    override val noResultBinding: LayoutNoResultBinding get() = binding.noResult

    override fun getAlbumListAdapter(): SongListAdapter = albumListAdapter

    override fun getAlbumListRecyclerView(): RecyclerView  = binding.rvAlbumList

    override fun getAlbumDataSource(): BaseAdViewModel = albumViewModel

    /**
     * Each album goes into both adapters, so the grid and the list keep the same items.
     */
    override fun addAlbumToAdapters(audioAlbum: Album)
    {
        albumAdapter.add(audioAlbum);
        albumListAdapter.add(audioAlbum);
    }

    /** The cover sheet opened on an album tile stored a new cover: the tile redraws. */
    override fun onImageChangeCover(artwork: app.model2.ArtworkSource) {
        albumAdapter.refreshMedia(artwork)
        albumListAdapter.refreshMedia(artwork)
    }

    override fun onSortConfirmed(sort: SortOption)
    {
        // Only sortBy 101, 102, 104 and 105 change the filter title; any other value, such as 103,
        // keeps the old title but is still saved and applied. For example, 104 shows the
        // song-number title, is stored under type_sort_album and is_asc_album, and then reaches
        // setSort.
        when(sort.sortBy)
        {
            101->binding.filter.tvTitle.text = getString(StringResources.sort_alphabetical)
            102->binding.filter.tvTitle.text = getString(StringResources.sort_time_added)
            104->binding.filter.tvTitle.text = getString(StringResources.sort_song_number)
            105-> binding.filter.tvTitle.text = getString(StringResources.sort_duration)
        }
        sharedPref.setPageSort(sort,"type_sort_album","is_asc_album");
        albumViewModel.setSort(sort);
    }

    override fun onAlbumOption(option: OptionItem, album: Album)
    {
        // The sort works in place on album.songs, so the songs used below and the undo action both
        // see the sorted order; a list with zero or one song is left as it is.
        if(album.songs.size > 1)
            album.songs.sortWith(SongSortComparator(0));
        val songs = album.songs;
        // Types 1 to 6 each run one action on the album's songs or the album; any other type does
        // nothing.
        when(option.type)
        {
            1->{
                playerViewModel.playNext(songs)
            }
            2->{
                playerViewModel.addToPlaylist(songs);
                // The playlist action is deferred through doAfterLayout with AlbumFragmentAction
                // index 1.
                doAfterLayout(AlbumFragmentAction(this,1));
            }
            3->{
                playerViewModel.enqueue(songs);
                // A Snackbar duration of 0 is Snackbar.LENGTH_LONG, and the message is given the
                // number of songs just queued.
                Snackbar.make(binding.root,getString(StringResources.add_song_to_queue,songs.size),0)
                    .setTextColor(requireActivity().getColor(ResourceIds.gnt_main))
                    .setBackgroundTint(requireActivity().getColor(ResourceIds.bg_snack_bar))
                    .apply { action(StringResources.action_undo, ResourceIds.bg_song_default) { playerViewModel.removeToQueue(album.songs) } }
                    .show()
            }
            4->{
                // Option 4 and an album tap (onAlbumOptionSelected) share AlbumMediaAction, told
                // apart by its last argument, 0 here and 1 there.
                doAfterLayout(AlbumMediaAction(this,album,0));
            }
            5->{
                ShareUtils.shareSongs(requireContext(), songs)
            }
            6->{
                showChildDialog(DeleteAlbumDialog());
            }
        }
    }

    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefreshLayout

    /** A tapped album opens its detail screen, once its first song's file is found. */
    override fun onAlbumOptionSelected(album: Album) {
        doAfterLayout(AlbumMediaAction(this, album, 1))
    }

    /** The option button opens the album's option sheet; the album is kept for the sheet's actions. */
    override fun onAlbumClicked(album: Album) {
        albumSelected = album
        // The album travels to the sheet in its arguments under "value_album", while albumSelected
        // keeps it for enqueueSelectedSongs.
        showChildDialog(OptionAlbumDialogFragment().apply { arguments = bundleOf("value_album" to album) })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSong(event: DeleteSongEvent)
    {}

    override fun createBinding(): FragmentAlbumBinding = FragmentAlbumBinding.inflate(layoutInflater)

    override fun enqueueSelectedSongs()
    {
        // Songs from the album last opened in the option sheet are added to playlistViewModel one
        // at a time, in the list's current order.
        for(song in albumSelected.songs)
            playlistViewModel.addSong(song);
    }


}
