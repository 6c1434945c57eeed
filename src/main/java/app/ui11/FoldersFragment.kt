/*
 * Shows the device's music folders in a list and wires folder actions, toolbar buttons and the
 * sort control to the shared main view model and this screen's LibraryViewModel. Data flows from
 * mainViewModel.folderList through FolderUiCallback index 0 into viewModel.loadAllSongs, and
 * viewModel.songsLiveDataView feeds index 1, which calls showItems. The sort choice is read from
 * PlayerPrefs when the filter is set up and written back under the same keys on each confirmed
 * sort. initViews must run before the adapter getters and refreshLayout, because it creates the
 * lateinit folderAdapter.
 */
package app.ui11

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.MultiItemAdapter
import app.ui.OptionFolderDialogFragment
import app.media.PlayerPrefs
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils
import app.model2.DeleteSongEvent
import app.model2.Folder
import app.ui2.FolderDetailFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import app.model2.OptionItem
import app.model2.SortOption
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import app.res.Style
import app.res.ViewId
import app.sort.dialog.PlaylistSongsView
import app.sort.dialog.ConfirmSortListener
import player.callbacks.FolderSelectionListener
import app.ui.base.AppTheme
import app.theme.F
import app.theme.M
import app.theme.P
import app.ui.base.BaseAdViewModel
import app.ui.ResultListener
import app.ui.base.SongListAdapter
import app.ui2.ActionDispatcher
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentFoldersBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import coroutine.LibraryViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment để hiển thị danh sách folders chứa nhạc
 * Hiển thị các thư mục trong thiết bị
 */
class FoldersFragment : ArtistDetailFragment<FragmentFoldersBinding>(), PlaylistSongsView,
        ResultListener,FolderSelectionListener, ConfirmSortListener {
        /**
         * Scoped to this fragment by viewModels(); it also serves as adViewModel and holds
         * currentFilter.
         */
        val  viewModel: LibraryViewModel by viewModels()

    /**
     * Field-injected; it must be set before initViews, because configFilter reads the saved sort
     * from it.
     */
    @Inject
    lateinit var sharedPref: PlayerPrefs

    /**
     * Adapter để hiển thị danh sách folders
     */
    private lateinit var folderAdapter: MultiItemAdapter

    /**
     * Helpers cho toolbar và filter
     */
    private val toolbarHelper = ToolbarHelper()
    private val filterHelper = FilterHelper()

    /**
     * Callback khi user tap vào item menu trong options
     */
    override fun onResult(optionItem: OptionItem, folder: Folder) {
        // Option type 1 plays the folder's songs next, 3 queues them with an undo snackbar, 2
        // opens the add-to-playlist sheet and 5 shares them; any other type does nothing.
        val CallbackAction = folder.songs
        // sortBy sorts in place, so the folder's own songs list is reordered by title, and that
        // same instance goes to every action below.
        CallbackAction.sortBy { it.title }
        when (optionItem.type) {
            1 -> mainViewModel.playNext(CallbackAction)
            3 -> {
                mainViewModel.addQueue(CallbackAction)
                // The message is formatted with the number of songs added; a folder of 12 songs
                // gives the count 12.
                val snackBar = Snackbar.make(binding.root, getString(StringResources.add_song_to_queue, CallbackAction.size), Snackbar.LENGTH_LONG)
                snackBar.setTextColor(requireActivity().getColor(ResourceIds.gnt_main))
                snackBar.setBackgroundTint(requireActivity().getColor(ResourceIds.bg_snack_bar))
                // Undo takes the folder's songs just added back out of the queue.
                snackBar.action(StringResources.action_undo, ResourceIds.bg_song_default){
                    mainViewModel.removeFromQueue(CallbackAction)
                }
                snackBar.show()
            }
            2 -> {
                // The title-sorted songs become mainViewModel.currentSongs before
                // FolderDialogAction index 0 shows the add-to-playlist sheet.
                mainViewModel.currentSongs = CallbackAction
                runAction( FolderDialogAction(this,0))
            }
            5 -> {
                StorageUtils.shareSongs(requireContext(), CallbackAction)
            }
        }
    }

    /**
     * Hiển thị bottom sheet tùy chọn của folder
     */
    override fun showFolderOptions(folder: Folder) {
        val folderOptionBottomSheet = OptionFolderDialogFragment()

        // bundleOf throws for types a Bundle cannot hold, so this works only if Folder is
        // Parcelable or Serializable.
        folderOptionBottomSheet.setArguments( bundleOf("value_folder" to folder))

        showChildDialog(  folderOptionBottomSheet)
    }

    /**
     * Opens the detail screen of the folder (its songs); the screen finds them by the folder name.
     */
    override fun openFolderDetail(folder: Folder) {
        addFragment(FolderDetailFragment().apply {
            arguments = bundleOf("name_folder" to folder.name)
        })
    }

    /**
     * Danh sách adapter của màn hình
     */
    override fun getAdapters(): List<RecyclerView.Adapter<*>> {
        // The one adapter is folderAdapter, so setupFolderAdapter must already have run.
        return listOf(folderAdapter)
    }

    /**
     * Fragment không hiển thị background
     */
    override fun showsBackground(): Boolean {
        return false
    }

    /**
     * Fragment có hiển thị filter
     */
    override fun showsFilter(): Boolean {
        return true
    }

    /**
     * Lấy list adapter
     */
    override val adapter: SongListAdapter get() {
        // Returns the same instance as getAdapters.
        return folderAdapter
    }

    /**
     * Lấy view model
     */
    override val adViewModel: BaseAdViewModel get() {
        // The screen's LibraryViewModel also serves as the ad view model.
        return viewModel
    }

    /**
     * Lấy recycler view
     */
    override val recyclerView: RecyclerView get() {
        return binding.rvFolder
    }

    /**
     * Lấy no result binding
     */
    override val noResultBinding: LayoutNoResultBinding get() {
        return binding.layoutNoData
    }

    /**
     * Lấy swipe refresh layout
     */
    override val swipeRefreshLayout: SwipeRefreshLayout get() {
        return binding.swipeRefreshLayout
    }
    /**
     * Tạo view binding
     */
    override fun createBinding(): FragmentFoldersBinding {
        return FragmentFoldersBinding.inflate(layoutInflater)
    }

    /**
     * Cấu hình view sau khi tạo
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // setupFolderAdapter must finish before anything reads folderAdapter; the toolbar and
        // filter setup here do not touch it.
        configToolbar()
        configFilter()
        setupFolderAdapter()
    }

    /**
     * Cấu hình toolbar
     */
    private fun configToolbar() {
        toolbarHelper.bindToolbar(binding.toolbar, requireActivity())
        // The title is the app name; the gradient color is null if the fragment has no context.
        toolbarHelper.setupToolbar(
            getString(StringResources.app_name),
            DrawableRes.ic_nav_bar,
            DrawableRes.ic_store,
            DrawableRes.ic_search,
            true,
            true,
            true,
            gradientColor = context?.color(ResourceIds.bg_blur),
            navBackDes = ViewId.store
        )
    }

    /**
     * Cấu hình filter
     */
    private fun configFilter() {
        filterHelper.bindFilter(binding.filter,requireActivity())
        filterHelper.setupFilter(
            getString(StringResources.sort_time_added),
            DrawableRes.ic_filter_main,
            DrawableRes.ic_grid,
            false,
            containerColor = context?.color(ResourceIds.bg_blur)
        )
        filterHelper.update()
        // The saved sort is loaded under the folder-specific keys that onSortConfirmed writes,
        // replacing any filter the view model held.
        viewModel.currentFilter = sharedPref.getPageSort("type_sort_folder", "is_asc_folder")
        // type is set to 1 after loading, whatever value was stored.
        viewModel.currentFilter.type = 1
        // The filter gets the loaded sortBy, so its state matches the saved choice.
        filterHelper.setSortType(viewModel.currentFilter.sortBy)
    }

    /**
     * Setup folder adapter
     */
    private fun setupFolderAdapter() {
        folderAdapter = MultiItemAdapter(this)
        binding.rvFolder.adapter = folderAdapter
        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(ResourceIds.primary3))
    }

    /**
     * Cấu hình click listeners
     */
    override fun setupListeners() {
        binding.toolbar.ivButton.setOnClickListener { mainActivity.openDrawer() }
        // Index 4 opens the GetMoreThemeVisualizerActivity screen.
        binding.toolbar.lottieIconView.onAvoidDoubleClick { FolderUiCallback(this, 4).invoke(it) }

        // Index 1 makes the toolbar listener add the search screen with value_page 4.
        toolbarHelper.setListener(FolderDialogAction(this, 1))
        binding.filter.cslActionFilter.onAvoidDoubleClick { FolderUiCallback(this, 5).invoke(it) }
        binding.ivScan.onAvoidDoubleClick { FolderUiCallback(this, 6).invoke(it) }
        // Index 7 falls into FolderUiCallback's else branch and asks for permission.
        binding.llPermission.root.onAvoidDoubleClick { FolderUiCallback(this, 7).invoke(it) }

    }

    /**
     * Observe view model
     */
    override fun observeViewModel() {
        // super runs first, so the base observers are registered before the folder ones.
        super.observeViewModel()
        // These four observers use viewLifecycleOwner, so they stop when the view is destroyed.
        // They chain the folder list into song loading, the loaded songs into showItems,
        // permission into which container is visible, and scanning into the scan button state.
        mainViewModel.folderList.observe(viewLifecycleOwner, FolderUiCallback(this, 0))
        viewModel.songsLiveDataView.observe(viewLifecycleOwner, FolderUiCallback(this, 1))
        mainViewModel.permissionGranted.observe(viewLifecycleOwner, FolderUiCallback(this, 2))
        mainViewModel.isScanning.observe(viewLifecycleOwner, FolderUiCallback(this, 3))
    }

    /**
     * Áp dụng theme
     */
    override fun applyTheme(appTheme: AppTheme) {
        super.applyTheme(appTheme)
        toolbarHelper.applyTheme()
        filterHelper.applyTheme()
        filterHelper.update()
        // The list and the scan button take the same theme color.
        binding.rvFolder.setBackgroundColor(requireActivity().getColor(appTheme.F))
        binding.ivScan.setBackgroundColor(requireActivity().getColor(appTheme.F))
    }

    /**
     * Cập nhật màu theme
     */
    override fun updateThemeColors(appTheme: AppTheme) {
        super.updateThemeColors(appTheme)
        toolbarHelper.setColors(appTheme.P, appTheme.M)
    }

    /**
     * Refresh layout
     */
    override fun refreshLayout() {
        toolbarHelper.refreshLayout()
        filterHelper.refreshLayout()

        filterHelper.update()
        // Rebinds every row, so layout changes reach items already on screen.
        folderAdapter.notifyDataSetChanged()
        binding.tvScan.setTextAppearance( Style.header_14)
    }
    override fun onSortConfirmed(sortSongOption: SortOption) {
        // Only sortBy 101, 102, 104 and 105 change the filter title; for example, 104 shows the
        // song-number label. Any other value keeps the old title but is still saved and applied.
        when (sortSongOption.sortBy) {
            101 -> binding.filter.tvTitle.setText(getString(StringResources.sort_alphabetical))
            102 -> binding.filter.tvTitle.setText(getString(StringResources.sort_time_added))
            104 -> binding.filter.tvTitle.setText(getString(StringResources.sort_song_number))
            105 -> binding.filter.tvTitle.setText(getString(StringResources.sort_duration))
        }
        // Saved under the same keys that configFilter reads, so the next setup restores this
        // choice.
        sharedPref.setPageSort(sortSongOption, "type_sort_folder", "is_asc_folder")
        // Applying the option to the view model comes after saving it.
        viewModel.setSongFilter(sortSongOption)
    }
    /**
     * Subscribe delete song event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSong(event: DeleteSongEvent) {
    }


    /**
     * Handle a delete request for the folder
     */
    override fun onFolderDeleteRequested(folder: Folder) {
        // The folder's songs and the folder itself are passed to deleteSongs inside the block
        // handed to runAction.
        runAction { viewModel.deleteSongs(folder.songs, folder) }
    }

}
