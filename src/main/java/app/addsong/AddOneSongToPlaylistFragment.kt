/*
 * Bottom sheet for picking one or more playlists and passing them to
 * AddSongViewModel.updatePlaylists, closing once the view model calls back. Selection lives on
 * each Playlist's selected flag, which the adapter rows, the select-all checkbox and
 * viewModel.playlists all share. Every path that changes the flag also rewrites the title and
 * turns the confirm button on or off. initViews has to run before setupListeners and observeData,
 * because both use the lateinit playlistAdapter and the toolbar it sets up. Sort choices come in
 * through onSortChanged, and newly created playlists come in through addNewPlaylist.
 */
package app.addsong

import adapter.PlaylistAdapter2
import app.media.PlayerPrefs
import app.core.ThemeManager
import app.database.Playlist
import app.database.PlaylistWithSongs
import listener.PlaylistListener
import app.model2.SortOption
import app.playlist.AddSongViewModel
import app.sort.dialog.PlaylistSongsView
import app.support.TaggedHolder
import app.toolbar.ToolbarController
import app.ui.base.BaseAdViewModel
import app.ui.base.SongListAdapter
import app.ui2.FunctionObserver
import app.ui2.ScrollHandler

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAddOneSongToPlaylistBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding

class AddOneSongToPlaylistFragment : BasePlaylistBottomSheetFragment<FragmentAddOneSongToPlaylistBinding>(),
    PlaylistListener, PlaylistSongsView {

    private val toolbarController = ToolbarController()

    lateinit var playlistAdapter: PlaylistAdapter2
    lateinit var pref: PlayerPrefs
    val viewModel: AddSongViewModel by viewModels()
    /**
     * Read from pref on every access, so pref must be assigned before this is first read;
     * otherwise the lateinit access throws.
     */
    override val savedLayoutMode: Int
        get() = pref.getScreenHeight()

    /**
     * Mirrors whether select-all is on. The checkbox handler toggles from it, and onCheckPlaylist
     * and the back handler set it back in line.
     */
    var selectAllActive = false

    override fun allowsMultiSelect(): Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {

        playlistAdapter = PlaylistAdapter2(lifecycle, 103, this)

        binding.rvPlaylist.adapter = playlistAdapter

        toolbarController.attach(binding.toolbar, requireActivity())

        toolbarController.setup(
            "",
            ic_back = R.drawable.ic_back,
            ic_fun = R.drawable.ic_sort,
            ic_fun2 = R.drawable.ic_check,
            visible1 = true,
            tintColor = context?.color(R.color.bg_toolbar)
        )

        binding.toolbar.ivButton2.setTint(ThemeManager.getIconTintColor(requireContext()))
        // The confirm button starts greyed with the icon tint and disabled. It is enabled only
        // once at least one playlist is selected.
        binding.toolbar.ivButton2.isEnabled = false

    }

    override fun setupListeners() {
        toolbarController.setOnMenuClick(requireActivity(), viewLifecycleOwner)
        {
            when (it.itemId) {
                R.id.iv_left -> dismiss()
                // Sends only the currently selected playlists. The sheet closes from the callback,
                // after the view model finishes, not straight away.
                R.id.iv_button_2 -> {
                    val playlistWithSongs = playlistAdapter.getSelectedItems()
                    viewModel.updatePlaylists(playlistWithSongs, callbackUI = {
                        dismiss()
                    })
                }
                // Opens the sort sheet preset to the view model's current sort, the same as the
                // sort row below.
                R.id.iv_function -> {
                    val pop = SortViewBottomSheetDialogFragment()
                    pop.setSortOption(viewModel.sort)
                    pop.show(
                        requireActivity().supportFragmentManager,
                        "SortViewBottomSheetDialogFragment"
                    )
                }
            }
        }

        binding.llSort.setOnClickListener {
            val pop = SortViewBottomSheetDialogFragment()
            pop.setSortOption(viewModel.sort)
            pop.show(
                requireActivity().supportFragmentManager,
                "SortViewBottomSheetDialogFragment"
            )
        }

        binding.svPlaylist.setOnQueryTextListener(TaggedHolder(5,this))

        // Select-all writes the flag directly onto every entry of viewModel.playlists and then
        // redraws the whole adapter, rather than going through onCheckPlaylist for each row.
        binding.cbSelectAll.setOnClickListener {
            if (!selectAllActive) {
                viewModel.playlists.forEach {
                    it.playlist.selected = true
                }
                playlistAdapter.notifyDataSetChanged()
                binding.cbSelectAll.isChecked = true
            } else {
                viewModel.playlists.forEach {
                    it.playlist.selected = false
                }
                playlistAdapter.notifyDataSetChanged()
                binding.cbSelectAll.isChecked = false
            }

            selectAllActive = !selectAllActive

            // The title counts the adapter's selected items. For example, 3 selected gives
            // most_playlist_selected filled with 3, exactly 1 gives one_playlist_selected, and 0
            // falls back to add_songs with the confirm button disabled.
            if (playlistAdapter.getSelectedItems().isNotEmpty()) {
                if (playlistAdapter.getSelectedItems().size == 1) {
                    binding.tvTitleAddSong.text = resources.getString(
                        R.string.one_playlist_selected,
                        playlistAdapter.getSelectedItems().size
                    )
                } else {
                    binding.tvTitleAddSong.text = resources.getString(
                        R.string.most_playlist_selected,
                        playlistAdapter.getSelectedItems().size
                    )
                }

                binding.toolbar.ivButton2.setTint(ThemeManager.getPrimaryBgColor(requireContext()))
                binding.toolbar.ivButton2.isEnabled = true
            } else {
                binding.tvTitleAddSong.text = resources.getString(R.string.add_songs)
                binding.toolbar.ivButton2.setTint(ThemeManager.getIconTintColor(requireContext()))
                binding.toolbar.ivButton2.isEnabled = false
            }
        }

        toolbarController.setOnBackPressed()
        {
            // Back first clears an active selection and resets the title, checkbox and confirm
            // button. Only a back press with nothing selected closes the sheet.
            if (playlistAdapter.getSelectedItems().isNotEmpty()) {
                playlistAdapter.clearSelection()
                selectAllActive = false
                binding.cbSelectAll.isChecked = false
                binding.tvTitleAddSong.text = resources.getString(R.string.add_songs)
                binding.toolbar.ivButton2.setTint(ThemeManager.getIconTintColor(requireContext()))
                binding.toolbar.ivButton2.isEnabled = false
            } else {
                dismiss()
            }
        }

        binding.btnCreatePlaylist.onAvoidDoubleClick {
            CreateNewPlaylistDialog().apply {
                setListener(this@AddOneSongToPlaylistFragment)
            }.show(parentFragmentManager, "CreateNewPlaylistDialog")
        }

        binding.rvPlaylist.addOnScrollListener(ScrollHandler(1,this))
    }

    override fun observeData() {
        super.observeData()
        // Each LiveData gets its own ActionDispatcher on this fragment, with a distinct index from
        // 0 to 3. All four are bound to viewLifecycleOwner, so they stop delivering when the view
        // is destroyed.
        musicViewModel.favoriteSongs.observe(viewLifecycleOwner, FunctionObserver(5,ActionDispatcher(this,0)))
        viewModel.playlistsData.observe(viewLifecycleOwner, FunctionObserver(5,ActionDispatcher(this,1)))
        viewModel.searchResults.observe(viewLifecycleOwner, FunctionObserver(5,ActionDispatcher(this,2)))
        viewModel.updateResult.observe(viewLifecycleOwner, FunctionObserver(5,ActionDispatcher(this,3)))
    }

    override fun createViewBinding(): FragmentAddOneSongToPlaylistBinding =
        FragmentAddOneSongToPlaylistBinding.inflate(layoutInflater)

    override fun onSortChanged(sort: SortOption) {
        // Codes 101, 102, 104 and 105 relabel the sort row. Any other code keeps the previous
        // label but is still passed to applySort.
        when (sort.sort) {
            101 -> binding.tvNameSort.text = getString(R.string.sort_alphabetical)
            102 -> binding.tvNameSort.text = getString(R.string.sort_time_added)
            104 -> binding.tvNameSort.text = getString(R.string.sort_song_number)
            105 -> binding.tvNameSort.text = getString(R.string.sort_duration)
            else -> {}
        }
        viewModel.applySort(sort)
    }

    override fun onCheckPlaylist(playlistWithSongs: PlaylistWithSongs) {
        playlistWithSongs.playlist.apply {
            // The !! requires selected to be non-null here; otherwise this throws
            // NullPointerException.
            selected = !selected!!
        }

        // Deselecting any row turns select-all off immediately.
        if (playlistWithSongs.playlist.selected == false)
            selectAllActive = false

        playlistAdapter.notifyItemChanged(playlistAdapter.items.indexOf(playlistWithSongs))

        // The checkbox is checked only when no adapter playlist has selected == false. A null flag
        // does not count as false, and an empty list leaves the box checked. selectAllActive is
        // then copied from the checkbox, so the next select-all click toggles from the matching
        // state.
        binding.cbSelectAll.setChecked(playlistAdapter.getPlaylists().none { it.playlist.selected == false })
        selectAllActive = binding.cbSelectAll.isChecked

        if (playlistAdapter.getSelectedItems().isNotEmpty()) {
            if (playlistAdapter.getSelectedItems().size == 1)
                binding.tvTitleAddSong.text = resources.getString(
                    R.string.one_playlist_selected,
                    playlistAdapter.getSelectedItems().size
                )
            else
                binding.tvTitleAddSong.text = resources.getString(
                    R.string.most_playlist_selected,
                    playlistAdapter.getSelectedItems().size
                )

            binding.toolbar.ivButton2.setTint(ThemeManager.getPrimaryBgColor(requireContext()))
            binding.toolbar.ivButton2.isEnabled = true
        } else {
            binding.tvTitleAddSong.text = resources.getString(R.string.add_songs)
            binding.toolbar.ivButton2.setTint(ThemeManager.getIconTintColor(requireContext()))
            binding.toolbar.ivButton2.isEnabled = false
        }
    }

    override fun onClickOption(playlistWithSongs: PlaylistWithSongs) {
    }

    override fun getAdapter(): SongListAdapter = playlistAdapter

    override fun getPlaylistViewModel(): BaseAdViewModel = viewModel

    override fun getRecyclerView(): RecyclerView = binding.rvPlaylist

    override fun getNoResultLayout(): LayoutNoResultBinding = binding.layoutNoData

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks that the parent is the expected host; a missing or different parent is ignored.
        try {
            requireParentFragment() as AddSongHostFragment
        } catch (_: Exception) {
        }
    }

    override fun onClickPlaylist(playlistWithSongs: PlaylistWithSongs) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the selected flags whenever the sheet is dismissed, whichever path dismissed it.
        playlistAdapter.clearSelection()
    }

    fun addNewPlaylist(newPlaylist: Playlist) {
        try {
            musicViewModel.refreshSongs()
            val newPlaylistWithSongs = PlaylistWithSongs(newPlaylist, mutableListOf())
            // Copies the current list into a new ArrayList, so the list observers already received
            // is not changed in place. If the value is null, the copy is null, the add is skipped
            // and playlistsData is set to null.
            val updatedPlaylists = viewModel.playlistsData.value?.let { ArrayList(it) }
            updatedPlaylists?.add(newPlaylistWithSongs)
            // The new entry also goes into viewModel.playlists, the list that select-all iterates,
            // so both lists hold it.
            viewModel.playlists.add(newPlaylistWithSongs)
            viewModel.playlistsData.value = updatedPlaylists
            // Re-sorts with the current option so the new playlist lands in its sorted position.
            viewModel.applySort(viewModel.sort)
            // Toggles the new playlist's flag through the normal path, so the title, checkbox and
            // confirm button all update. A playlist that starts unselected ends up selected.
            onCheckPlaylist(newPlaylistWithSongs)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
}
