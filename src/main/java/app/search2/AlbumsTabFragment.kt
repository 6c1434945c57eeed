/*
 * A search results tab that lists songs, starting from viewModel.albums and replaced by each
 * resultsAllTab update through updateResults. Row callbacks and the option menu are turned into
 * view model calls, child dialogs, a share action or EventBus posts, depending on the action.
 * Favourite and delete events reach the list through this fragment's own subscribers, so a
 * favourite posted here also refreshes its own row. songAdapter is lateinit, so the adapter
 * getter, onSongRemoved and both subscribers need setupAdapter to have run first.
 */
package app.search2

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.ui.base.SongListAdapter as BaseSongAdapter
import app.addsong.AddOneSongToPlaylistFragment
import app.addsong.AddSongListener
import app.model2.DeleteSongEvent
import app.model2.FavSongEvent
import app.model2.OptionItem
import app.model2.Song
import app.model2.SortOption
import app.res.ResourceIds
import app.res.StringResources
import share.ShareUtils
import app.sort.dialog.SongInfoFragment
import app.songlist.SongListAdapter
import app.sort.dialog.ChangeCoverDialogFragment
import app.sort.dialog.ConfirmSortListener
import app.sort.dialog.OnOptionSongListener
import storage.RingtoneFragment
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentSearchDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.callbacks.SongActionListener

class AlbumsTabFragment : HiltBindingFragmentE<FragmentSearchDetailBinding>(), SongActionListener,
    ConfirmSortListener, OnOptionSongListener, AddSongListener {

    /**
     * Both the base (a song's cover changed, from the shared view model) and the song row
     * (its cover tapped) report onSongClick; each gets it.
     */
    override fun onSongClick(song: Song) {
        super<HiltBindingFragmentE>.onSongClick(song)
        super<SongActionListener>.onSongClick(song)
    }

    /**
     * Set only in setupAdapter; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var songAdapter: SongListAdapter

    override fun createBinding(): FragmentSearchDetailBinding {
        return FragmentSearchDetailBinding.inflate(layoutInflater)
    }

    override fun shouldShowMiniPlayer(): Boolean = true

    /** The tab takes the deleted and favourite song events below (@Subscribe). */
    override fun usesEventBus() = true

    override fun setupAdapter(savedInstanceState: Bundle?) {
        // The fragment itself is passed in, so the adapter can call back into the listener methods
        // below.
        songAdapter = SongListAdapter(1, this, lifecycle)
        binding.rvSearch.adapter = songAdapter
        // These first items stay until resultsAllTab emits and updateResults replaces them.
        songAdapter.replaceAllItems(viewModel.albums)
    }

    /**
     * The same adapter instance is exposed under the base type, so base class code and this class
     * act on one list.
     */
    override val adapter: BaseSongAdapter get() = songAdapter
    override val recyclerView: RecyclerView get() = binding.rvSearch
    override val noResultBinding: LayoutNoResultBinding get() = binding.noResult

    override fun noOpCallback() {
    }

    override fun observeResults() {
        super.observeResults()
        // The observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and never writes to a stale binding.
        viewModel.resultsAllTab.observe(viewLifecycleOwner) { updateResults(it) }
    }

    override fun onTrackAdded(song: Song) {
        // launchWhenCreated holds the block until the fragment is at least CREATED and cancels it
        // when the fragment is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.addSong(song)
        }
    }

    override fun onTrackSelected(song: Song) {
        // Any subscriber gets this event, including onFavSong below, which refreshes the row by
        // id.
        EventBus.getDefault().post(FavSongEvent(song))
    }

    /** A tapped result plays, the song results becoming the queue (as a tapped row on the songs tab). */
    override fun onTrackPlayed(song: Song) {
        // If resultsAllTab has no value yet, nothing plays; the results are copied into a new
        // ArrayList before being handed over.
        viewModel.resultsAllTab.value?.let { playerViewModel.playFromList(ArrayList(it), song) }
    }

    override fun onTrackRemoved(song: Song) {

    }

    override fun onTrackUpdated(song: Song) {
        lifecycleScope.launchWhenCreated {
            viewModel.updateSong(song)
        }
    }

    override fun isSortEnabled(): Boolean {
        return false
    }

    override fun onSongRemoved(song: Song) {
        // The adapter is only given the song here; removing a row from the list happens in
        // onDeleteSong.
        songAdapter.refreshMedia(song)
    }

    override fun onSortConfirmed(sort: SortOption) {
    }

    override fun showSongInfoDialog(song: Song) {
        SongOptionsLauncher(this, song).launch()
    }

    override fun onOptionSelected(option: OptionItem, song: Song) {
        // Type codes: 1 play next, 2 add to playlist, 3 queue with undo, 4 change cover,
        // 5 share, 6 delete, 7 ringtone, 14 song info. Any other value does nothing.
        when (option.type) {

            1 -> playerViewModel.playNext(
                mutableListOf(
                    song
                )
            )

            2 -> {
                playerViewModel.addToPlaylist(
                    mutableListOf(
                        song
                    )
                )
                runAfterPlay { AddOneSongToPlaylistFragment().showIfNotAdded(childFragmentManager) }
            }

            3 -> {
                playerViewModel.addToQueue(
                    mutableListOf(
                        song
                    )
                )

                // The count passed to the string is the size of a one-element list, so the message
                // is always formatted with 1.
                val snackbar = Snackbar.make(
                    binding.root,
                    getString(
                        StringResources.add_song_to_queue,
                        mutableListOf(
                            song
                        ).size
                    ),
                    Snackbar.LENGTH_LONG
                )
                snackbar.setTextColor(requireActivity().getColor(ResourceIds.gnt_main))
                snackbar.setBackgroundTint(requireActivity().getColor(ResourceIds.bg_snack_bar))
                // Undo removes only this song from the queue.
                snackbar.action(
                    StringResources.action_undo,
                    ResourceIds.bg_song_default
                ) {
                    playerViewModel.removeFromQueue(song)
                }
                snackbar.show()
            }

            4 -> {
                showChildDialog(ChangeCoverDialogFragment().apply {
                    // The Song object itself goes under "value_id"; bundleOf throws
                    // IllegalArgumentException unless Song is a type a Bundle can hold, such as
                    // Parcelable or Serializable.
                    arguments = bundleOf(
                        "value_id" to song,
                        "type_change_cover" to 1
                    )
                })
            }

            5 -> ShareUtils.shareSongs(requireContext(), mutableListOf(song))

            // Delete goes to mainViewModel.removeFromPlaylist, not playerViewModel.
            6 -> mainViewModel.removeFromPlaylist(song)
            14 -> {
                showChildDialog(SongInfoFragment().apply {
                    arguments = bundleOf(
                        "value_song" to song
                    )
                })
            }

            7 -> {
                showChildDialog(RingtoneFragment().apply {
                    arguments = bundleOf(
                        "value_song" to song
                    )
                })
            }
        }
    }

    /**
     * MAIN delivery keeps adapter changes on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSong(event: DeleteSongEvent) {
        songAdapter.removeSong(event.song)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavSong(event: FavSongEvent) {
        // Rows are matched by songId, so a different Song instance with the same id still
        // refreshes the row.
        songAdapter.refreshSongById(event.song.songId)
    }

}
