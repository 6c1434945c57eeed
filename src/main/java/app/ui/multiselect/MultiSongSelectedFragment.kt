package app.ui.multiselect

import app.sort.dialog.ConfirmSortListener
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.core.ThemeManager
import share.ShareUtils
import app.model2.AllowShowDetailEvent
import app.model2.DeleteSongEvent
import app.model2.SortOption
import app.model2.Song
import app.songlist.SongListAdapter
import player.callbacks.SongActionListener
import app.sort.dialog.PlaylistSongsView
import app.ui.base.BaseAdViewModel
import app.ui.base.SongListAdapter as BaseSongAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentMultiSongSelectedBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch

/**
 * Screen for acting on several songs at once: selection lives in SongSelectViewModel, and the four
 * action buttons are enabled only while at least one song is selected.
 */
class MultiSongSelectedFragment : BaseBindingFragment<FragmentMultiSongSelectedBinding>(), SongActionListener, ConfirmSortListener,
    PlaylistSongsView {

    /**
     * Both the base (a song's cover changed, from the shared view model) and the song row
     * (its cover tapped) report onSongClick; each gets it.
     */
    override fun onSongClick(song: Song) {
        super<BaseBindingFragment>.onSongClick(song)
        super<SongActionListener>.onSongClick(song)
    }

    val viewModel: SongSelectViewModel by viewModels()
    var selectedSong: Song? = null
    lateinit var songAdapter: SongListAdapter

    /**
     * The songs the running action (play, queue, delete, share) works on: a copy of the selection
     * taken by [saveSongs], so (un)selecting while the action runs does not change it.
     */
    var songList: ArrayList<Song> = ArrayList()
        private set

    /** Takes the copy of [songs] that the next action reads as [songList]. */
    fun saveSongs(songs: List<Song>) {
        songList = ArrayList(songs)
    }

    /** The context of the attached screen (the actions only run from its buttons, so it is attached). */
    val safeContext: android.content.Context
        get() = requireContext()

    /**
     * Runs [action] (e.g. leaving the screen) after the action just handed to the player: it is
     * posted to the screen's view, and dropped when the screen is gone by then.
     */
    fun runAfterAction(action: () -> Any?) {
        val root = view ?: return
        root.post {
            if (isAdded && !isStateSaved) action()
        }
    }

    /** The songs selected now (the view model's selection, shared with its observers). */
    val selectedSongs: ArrayList<Song>
        get() = viewModel.selectedSongs

    /**
     * Takes the check off [song]; the selection list itself is reset by the caller afterwards
     * (it may be iterating it).
     */
    fun unselectSong(song: Song) {
        song.isSelected = false
    }

    /**
     * The system confirmation of a delete (Android 11 and later, for songs this app may not write):
     * when the user allows it, each song of [songList] is handled as one deleted directly.
     */
    val deleteLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            songList.forEach { song ->
                onSongDeleted(song)
                removeFromAdapter(song)
            }
        }
    }

    /**
     * A song file was deleted: as after MainActivity's delete, the song leaves the queue (the player
     * stops when it was playing, the library is read again, so the tabs drop it) and a DeleteSongEvent
     * is posted.
     */
    fun onSongDeleted(song: Song) {
        (requireActivity() as com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity).requestSongAction(song)
        EventBus.getDefault().post(DeleteSongEvent(song))
    }

    /** Takes a deleted [song] out of the selection and out of the list shown. */
    fun removeFromAdapter(song: Song) {
        song.isSelected = false
        viewModel.selectedSongs.removeAll { it.songId == song.songId }
        songAdapter.removeSong(song)
        viewModel.selectionChanged.postValue(true)
    }

    override fun createBinding() = FragmentMultiSongSelectedBinding.inflate(layoutInflater)

    override fun setupViews(savedInstanceState: Bundle?) {
        // The song passed in by the caller; if it is still set when back is pressed, an
        // UnSelectSongEvent is posted for it.
        selectedSong = arguments?.getParcelable(ARG_SONG_SELECTED)
        // Buttons start disabled because nothing is selected yet.
        updateActionButtons(false)
        updateSortLabel(viewModel.sortOption)
        songAdapter = SongListAdapter(0, this, lifecycle)
        binding.rvSong.adapter = songAdapter
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener {
            if (selectedSong != null) {
                EventBus.getDefault().post(UnSelectSongEvent(selectedSong!!))
            }
            selectedSong = null
            onBackPressedHandler()
        }
        // Bound to viewLifecycleOwner so the callback is dropped when the view is destroyed and
        // does not outlive this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The system back path posts UnSelectSongEvent, as the toolbar back button does.
                if (selectedSong != null) {
                    EventBus.getDefault().post(UnSelectSongEvent(selectedSong!!))
                }
                // Cleared before leaving so a second back press cannot post the event again.
                selectedSong = null
                onBackPressedHandler()
            }
        })
        binding.llSort.setOnClickListener { showSortDialog(viewModel.sortOption, false) }

        binding.svSong.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null or empty query replaces the list with an empty one rather than restoring
                // every song.
                if (query != null && query.isNotEmpty()) {
                    searchSongs(query)
                } else {
                    viewModel.setSearch(ArrayList())
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        binding.cbSelectAll.setOnClickListener {
            // Acts as a toggle: when every song is selected it clears all, otherwise it selects
            // each song not yet selected.
            if (viewModel.isAllSelected) {
                viewModel.clearSelection()
            } else {
                // toggleSelection flips a song, so only songs not yet selected are flipped here.
                val songs = viewModel.songs.value
                if (songs != null) {
                    songs.forEach { song ->
                        if (!song.isSelected) viewModel.toggleSelection(song)
                    }
                }
            }
        }
        // Deletes the selected songs' files (the system asks first where the app may not write them).
        binding.btnDelete.setOnClickListener(MultiSongClickListener(this, 5))
        binding.btnShare.setOnClickListener {
            ShareUtils.shareMultipleSongsFiles(requireContext(), ArrayList(viewModel.selectedSongs), object : ShareUtils.ShareCallback {
                override fun onReadyToShare(song: ArrayList<Uri?>) {

                }
            })
        }
        binding.btnAddToPlaylist.setOnClickListener {
            // Copied so later selection changes do not alter the list handed to the playlist
            // callbacks.
            val songs = ArrayList(viewModel.selectedSongs)
            if (!songs.isNullOrEmpty()) {
                val dialog = AddPlaylistBottomSheetDialog.Builder()
                    .configConfirmAddPlaylistSheetDialog(
                        listener = object : AddNewPlaylistSheetDialog.Callback {
                            override fun confirmSaveNewPlaylist(
                                newPlayList: PlayList,
                                onComplete: () -> Unit
                            ) {
                                // Appends the new playlist to the shared playlist LiveData so
                                // other observers see it before the songs are written.
                                val playLists =
                                    getPlaylistSongsViewModel()?.playLists?.value?.toMutableList()
                                        ?: mutableListOf()
                                playLists.add(newPlayList)
                                getPlaylistSongsViewModel()?.playLists?.value = playLists
                                PlaylistManager.getInstance()?.addSongsToPlaylist(
                                    requireContext(),
                                    newPlayList,
                                    songs
                                ) {
                                    onComplete()
                                    // The event and the toast run inside the interstitial
                                    // callback, so they happen only after showInterAndExecute
                                    // calls back.
                                    ibHelper?.showInterAndExecute(requireActivity(), false, R.id.frm_ads_splash_sub, layoutInflater,true){

                                        EventBus.getDefault().post(AddToPlayListEvent(songs))
                                        showToast(requireContext(), R.string.added_song_success)
                                    }
                                }
                            }
                        }).configShowAddPlaylistSheetDialog(
                        listener = object : AddPlaylistBottomSheetDialog.Callback {
                            override fun onPlaylistSelected(playlist: PlayList) {
                                PlaylistManager.getInstance()?.addSongsToPlaylist(
                                    requireContext(),
                                    playlist,
                                    songs
                                ) {
                                    ibHelper?.showInterAndExecute(requireActivity(), false, R.id.frm_ads_splash_sub, layoutInflater,true){
                                        EventBus.getDefault().post(AddToPlayListEvent(songs))
                                        showToast(requireContext(), R.string.added_song_success)
                                    }
                                }
                            }

                            override fun showCreatePlaylistSheetDialog() {
                                // The create-playlist sheet is opened through the same dialog,
                                // whose callback above adds the songs to the new playlist.
                                AddPlaylistBottomSheetDialog.showCreatePlaylist(childFragmentManager)
                            }
                        }
                    ).build()
                dialog.show(
                    childFragmentManager,
                    AddPlaylistBottomSheetDialog.Builder.TAG
                )
            }
        }
        binding.btnAddToQueue.setOnClickListener {
            val songs = ArrayList(viewModel.selectedSongs)
            viewModel.addSongsToQueue(requireContext(),songs,false){

                showToast(requireContext(), R.string.added_song_success)
            }
        }
    }

    override fun observeData() {
        super.observeData()
        // Bound to the fragment, not the view lifecycle, so it may run after the view is gone.
        viewModel.selectionChanged.observe(this) { isSelected ->
            songAdapter.notifyDataSetChanged()
            // Any selection change redraws every row so the checkboxes match the isSelected flags;
            // kind 0 sets the buttons, the select-all box and the title's count.
            MultiSongSelectedObserver(this, 0)(isSelected)
        }
        getMainViewModel().isAllowAction.observe(this) { isAllow ->
            if (isAllow == true) {
                selectedSong = null
            }
        }
        // When the duration filter is on, songs shorter than FILTER_SONG_DURATION_VALUE are
        // removed from the list in place before it is shown.
        viewModel.songs.observe(viewLifecycleOwner) { songs ->
            if(!songs.isNullOrEmpty() && AppConstants.FILTER_SONG_DURATION){
                songs.removeAll{
                    it.duration < AppConstants.FILTER_SONG_DURATION_VALUE
                }
            }
            songAdapter.differ.submitList(songs)
            // A new non-empty list drops the current selection; an empty result keeps it.
            if(!songs.isNullOrEmpty())
                selectedSongs.clear()
            updateActionButtons(selectedSongs.isNotEmpty())
        }
        // The device's songs are listed here, the song the screen was opened with selected (kind
        // 2) on the first list only: a later list (after a delete) is listed as it is (kind 3), so
        // an unticked song is not ticked again. Observed after the list above, which drops the
        // selection of a new list first.
        getMainViewModel().allSongs.observe(viewLifecycleOwner) { MultiSongSelectedObserver(this, if (viewModel.songs.value == null) 2 else 3)(it) }
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading == true) {
                binding.pbLoading?.visibility = View.VISIBLE
                binding.noResult.root.visibility = View.GONE
                binding.rvSong.visibility = View.GONE
            } else {
                // The non-null assertion throws if the layout has no pbLoading view, even though
                // the line that shows it tolerates null.
                binding.pbLoading!!.visibility = View.GONE
            }
        }

        viewModel.isEmpty.observe(viewLifecycleOwner){ isEmpty ->
            visibilityElement(isEmpty)
        }
    }

    private fun searchSongs(string: String) {
        // Runs in the view model's scope, so the search keeps going even if this fragment is
        // destroyed.
        viewModel.viewModelScope.launch {
            searchSongs(viewModel, string)
        }
    }

    override fun onSortConfirmed(sortOption: SortOption) {
        updateSortLabel(sortOption)

        // Sort songs
        viewModel.setSort(sortOption)
    }

    override fun onSongPlay(song: Song) {

    }

    override fun onSongToggle(song: Song) {
        viewModel.toggleSelection(song)
    }

    override fun onSongMore(song: Song) {

    }

    override fun onSongLongPress(song: Song) {

    }

    override fun onSongMenu(song: Song) {
    }

    override val noResultBinding: LayoutNoResultBinding get() {
        return binding.noResult
    }

    override val adapter: BaseSongAdapter get() {
        return songAdapter
    }

    override val recyclerView: RecyclerView get() {
        return binding.rvSong
    }

    override val adViewModel: BaseAdViewModel get() {
        return viewModel
    }

    override fun deleteSelectedSongs() {
        // Each song is unselected, reported with a DeleteSongEvent and removed from the adapter,
        // then the selection is reset once after the loop.
        for (song in selectedSongs) {
            unselectSong(song)
            EventBus.getDefault().post(DeleteSongEvent(song))
            songAdapter.removeSong(song)
        }
        viewModel.clearSelection()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears flags on the shared view model and tells listeners that the detail view may be
        // shown again.
        viewModel.clearSelection()
        EventBus.getDefault().post(AllowShowDetailEvent.EVENT_ALLOW_SHOW_DETAIL)
    }

    override fun onDestroyView() {
        // Resets only the songs still selected; clearSelection in onDestroy resets every song in
        // the list.
        viewModel.selectedSongs.forEach { song ->
            song.isSelected = false
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    private fun onBackPressedHandler() {
        // If the flag is set, closing is delegated to whoever handles the close event, with
        // isAllowExecuteAction cleared first. Otherwise the flag is set back to true and this
        // fragment removes itself.
        if (AppConstants.IS_MULTI_SONG_SELECTED) {
            CloseMultiSongSelectedEvent.isAllowExecuteAction = false
            EventBus.getDefault().post(CloseMultiSongSelectedEvent.EVENT_CLOSE_MULTI_SONG_SELECTED)
        } else {
            AppConstants.IS_MULTI_SONG_SELECTED = true
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    fun updateActionButtons(enable: Boolean) {
        if (enable) {
            binding.btnDelete.setTint(ThemeManager.getPrimaryBgColor(requireContext()))
            binding.btnDelete.isEnabled = true
            binding.btnShare.setTint(ThemeManager.getPrimaryBgColor(requireContext()))
            binding.btnShare.isEnabled = true
            binding.btnAddToPlaylist.setTint(ThemeManager.getPrimaryBgColor(requireContext()))
            binding.btnAddToPlaylist.isEnabled = true
            binding.btnAddToQueue.setTint(ThemeManager.getPrimaryBgColor(requireContext()))
            binding.btnAddToQueue.isEnabled = true
        } else {
            binding.btnDelete.setTint(ThemeManager.getIconTintColor(requireContext()))
            binding.btnDelete.isEnabled = false
            binding.btnShare.setTint(ThemeManager.getIconTintColor(requireContext()))
            binding.btnShare.isEnabled = false
            binding.btnAddToPlaylist.setTint(ThemeManager.getIconTintColor(requireContext()))
            binding.btnAddToPlaylist.isEnabled = false
            binding.btnAddToQueue.setTint(ThemeManager.getIconTintColor(requireContext()))
            binding.btnAddToQueue.isEnabled = false
        }
    }

    private fun updateSortLabel(sortOption: SortOption) {
        // Matches the sort type codes in SongSelectViewModel.sortSongs; any other type leaves the
        // label unchanged.
        when (sortOption.sortBy) {
            101 -> binding.tvNameSort.setText(getString(R.string.sort_alphabetical))
            102 -> binding.tvNameSort.setText(getString(R.string.sort_time_added))
            105 -> binding.tvNameSort.setText(getString(R.string.sort_duration))
        }
    }

    companion object {
        private const val ARG_SONG_SELECTED = "arg_song_selected"
    }
}
