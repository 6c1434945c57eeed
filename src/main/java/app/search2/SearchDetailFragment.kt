/*
 * Shows folder results of a search and acts on what is chosen for a folder. onViewInit builds a
 * MultiItemAdapter from the inherited viewModel's current folders, and observeData keeps it in
 * step through a CallbackDispatcher observer. Tapping a folder opens its detail screen by name.
 * Its options dialog reports back through onResult, which sorts the folder's songs and then plays,
 * queues or shares them.
 */
package app.search2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.database.CallbackDispatcher
import app.adapter.MultiItemAdapter
import player.callbacks.FolderSelectionListener
import app.model2.Folder
import app.model2.OptionItem
import app.model2.SortOption
import app.playlist.SongComparator
import share.ShareUtils
import app.sort.dialog.ConfirmSortListener
import app.ui.OptionFolderDialogFragment
import app.ui.ResultListener
import app.ui.base.SongListAdapter
import app.ui2.AvoidDoubleClickListener
import app.ui2.FolderDetailFragment
import app.visualizer.actions.DispatchedAction
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentSearchDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding

class SearchDetailFragment : HiltBindingFragmentC<FragmentSearchDetailBinding>(),
    FolderSelectionListener,
    ConfirmSortListener,
    ResultListener {

    /**
     * Assigned in onViewInit. The adapter getter throws before then.
     */
    lateinit var folderAdapter: MultiItemAdapter

    override fun onResult(
        optionItem: OptionItem,
        folder: Folder
    ) {
        // The sort is skipped for zero or one song. It works in place, so folder.songs itself
        // stays reordered after this call.
        if (folder.songs.size > 1) {
            folder.songs.sortWith(SongComparator(23))
        }
        val songs = folder.songs
        when (optionItem.type) {
            1 -> musicViewModel().enqueueSongs(songs)
            2 -> {
                musicViewModel().setRecentSongs(songs)
                dispatchAction(DispatchedAction(17, this@SearchDetailFragment))
            }

            3 -> {
                musicViewModel().addSongs(songs)

                // The message carries the number of songs just added. For a folder of 12 songs,
                // add_song_to_queue is formatted with 12.
                val snackbar = Snackbar.make(
                    binding.root, getString(
                        R.string.add_song_to_queue,
                        songs.size
                    ), Snackbar.LENGTH_LONG
                )

                snackbar.setTextColor(
                    requireActivity().getColor(R.color.gnt_main)
                )
                snackbar.setBackgroundTint(
                    requireActivity().getColor(
                        R.color.bg_snack_bar
                    )
                )
                // The undo button is wired to an AvoidDoubleClickListener that receives this
                // fragment and the same folder whose songs were just added.
                snackbar.action(
                    R.string.action_undo,
                    R.color.bg_song_default,
                    AvoidDoubleClickListener(this, 7, folder)
                )
                snackbar.show()
            }

            5 -> ShareUtils.shareSongs(
                requireContext(),
                songs
            )
        }
    }

    override val adapter: SongListAdapter get() {
        return folderAdapter
    }

    override val recyclerView: RecyclerView get() {
        return binding.rvSearch
    }

    override val noResultBinding: LayoutNoResultBinding get() {
        return binding.noResult
    }

    override fun createBinding(): FragmentSearchDetailBinding {
        return FragmentSearchDetailBinding.inflate(layoutInflater)
    }

    override fun onSortConfirmed(sortOption: SortOption) {
    }

    override fun showFolderOptions(folder: Folder) {
        showChildDialog(OptionFolderDialogFragment().apply {
            arguments = bundleOf("value_folder" to folder)
        })
    }

    override fun openFolderDetail(folder: Folder) {
        val nameFolder = folder.name
        addFragment(FolderDetailFragment().apply {
            // Only the folder name goes into the arguments, not the Folder itself, and
            // fragmentSearch is removed afterwards.
            arguments = bundleOf("name_folder" to nameFolder)
        })
        fragmentSearch.removeSelf()
    }

    override fun showsFooter(): Boolean {
        return false
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        folderAdapter = MultiItemAdapter(this)
        binding.rvSearch.adapter = folderAdapter
        // Fills the list at once from the folders already held, before the observer registered in
        // observeData reports.
        folderAdapter.submitList(viewModel.folders)
    }

    override fun observeData() {
        super.observeData()
        // The observer is tied to viewLifecycleOwner, so it stops along with the view.
        viewModel.foldersLiveData.observe(viewLifecycleOwner, CallbackDispatcher(10, this))
    }

    override fun onViewDestroyed() {
    }
}
