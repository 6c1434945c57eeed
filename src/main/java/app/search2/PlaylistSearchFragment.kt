/*
 * Shows playlist results of a search in the search list and turns taps and option choices into
 * playback, queue, favorite, cover, edit and delete actions. onViewInit fills the adapter from the
 * inherited viewModel's current playlists, and observeData keeps it updated through a
 * CallbackDispatcher observer. Choices from the options sheet arrive through onOptionPlaylist and
 * are routed by option type in onPlaylistOptionSelected. Delete events reach onDeletePlaylist on
 * the main thread, which drops the matching row from the adapter in place.
 */
package app.search2

import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import adapter.PlaylistAdapter2
import app.database.CallbackDispatcher
import app.database.Playlist
import app.database.PlaylistEntry
import listener.PlaylistListener
import app.model2.DeletePlaylistEvent
import app.model2.DeleteSongEvent
import app.model2.OptionItem
import app.model2.SortOption
import app.model2.Song
import app.playlist.dialog.DeletePlaylistDialog
import app.playlist.dialog.PlaylistActionListener
import app.playlist.dialog.PlaylistOptionListener
import app.playlist.dialog.PlaylistOptionsDialog
import app.playlist2.CreatePlaylistFragment
import app.playlistdetail.PlaylistDetailFragment
import share.ShareUtils
import app.sort.dialog.ChangeCoverDialogFragment
import app.sort.dialog.ConfirmSortListener
import app.sort.dialog.OptionSelectionListener
import app.ui.base.SongListAdapter
import app.ui2.ActionDispatcher
import app.viewmodel.songs.SongViewModel
import app.visualizer.actions.DispatchedAction
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentSearchDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlaylistSearchFragment :
    HiltBindingFragmentD<FragmentSearchDetailBinding>(),
    PlaylistListener,
    ConfirmSortListener,
    PlaylistOptionListener,
    PlaylistActionListener,
    OptionSelectionListener,
    app.playlist.dialog.OnOptionPlaylistListener {

    /** The playlist options sheet reports a choice here; it runs as onPlaylistOptionSelected. */
    override fun onOptionPlaylist(option: OptionItem, playlist: PlaylistEntry?) {
        playlist?.let { onPlaylistOptionSelected(option, it) }
    }

    /**
     * Set in onViewInit. Reading adapter or running any handler that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playlistAdapter: PlaylistAdapter2

    /**
     * This fragment-scoped SongViewModel loads songs and stores favorite flags. It is a separate
     * property from the inherited viewModel, which supplies the playlist list.
     */
    private val viewModelDelegate by viewModels<SongViewModel>()


    override fun showsSearchHeader(): Boolean {
        return true
    }

    /** The tab takes the deleted playlist event below (@Subscribe). */
    override fun usesEventBus() = true

    override fun onViewInit(savedInstanceState: Bundle?) {
        playlistAdapter = PlaylistAdapter2(lifecycle, 102, this)
        binding.rvSearch.adapter = playlistAdapter
        // Seeds the list from the playlists already held, so rows show at once instead of waiting
        // on the observer registered in observeData.
        playlistAdapter.submitList(viewModel.playlists)
    }

    override fun observeData() {
        super.observeData()
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not stacked up again after the view is recreated.
        viewModel.playlistsLiveData.observe(
            viewLifecycleOwner,
            CallbackDispatcher(11, this)
        )
    }

    override fun onViewDestroyed() {
    }

    override fun showsFooter(): Boolean {
        return false
    }

    /**
     * Hands the playlist adapter to the base class, which works with it only through the
     * SongListAdapter type.
     */
    override val adapter: SongListAdapter get() {
        return playlistAdapter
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

    override fun updatePlaylist(playlist: Playlist) {
        playlistAdapter.onPlaylistChanged(playlist)
    }

    override fun onPlaylistClicked(playlist: Playlist) {
        // Loads the playlist's songs into the SongViewModel, then posts a DeletePlaylistEvent for
        // the playlist on the default EventBus.
        viewModelDelegate.loadSong(playlist)
        EventBus.getDefault().post(DeletePlaylistEvent(playlist))
    }

    override fun onPlaylistLongClicked(playlistWithSongs: PlaylistEntry) {
    }

    override fun showPlaylistOptions(playlistWithSongs: PlaylistEntry) {
        // Only the playlist id goes into the dialog's bundle, under value_playlist.
        val playlistId = playlistWithSongs.playlist.id
        showChildDialog(PlaylistOptionsDialog().apply {
            arguments = bundleOf("value_playlist" to playlistId)
        })
    }

    override fun openPlaylistDetail(playlistWithSongs: PlaylistEntry) {
        val playlist = playlistWithSongs.playlist
        // The detail screen gets the whole Playlist in its arguments, and fragmentSearch is then
        // removed.
        addFragment(PlaylistDetailFragment().apply {
            arguments = bundleOf("key_playlist" to playlist)
        })
        fragmentSearch.removeSelf()
    }

    override fun onPlaylistOptionSelected(optionItem: OptionItem, playlistWithSongs: PlaylistEntry) {
        // The option's integer type picks the branch. Types with no branch, such as 7 and 8, fall
        // through the when and do nothing.
        val kind = optionItem.type
        val playlist = playlistWithSongs.playlist

        when (kind) {
            0 -> {
                // Favorite here and unfavorite under -1 work the same way. Each stores the flag
                // through the view model, sets it on the in-memory Playlist, and redraws only that
                // row. The row is found by indexOf on the same PlaylistEntry instance that was
                // passed in.
                viewModelDelegate.updateFavorite(playlist.id, true)
                playlist.isFavorite = true
                playlistAdapter.notifyItemChanged(playlistAdapter.items.indexOf(playlistWithSongs))

            }

            1 -> {
                // At runtime playlistWithSongs.songs must be an ArrayList for this cast and the
                // share cast below.
                musicViewModel().enqueueSongs(playlistWithSongs.songs as ArrayList<Song>)
            }

            2 -> {
                // The songs are stored before the action is dispatched, so whatever handles the
                // action finds them already in place.
                musicViewModel().setRecentSongs(playlistWithSongs.songs)
                dispatchAction(DispatchedAction(18, this@PlaylistSearchFragment))
            }

            3 -> {
                musicViewModel().addSongs(playlistWithSongs.songs)
                Toast.makeText(requireContext(), R.string.add_to_queue, Toast.LENGTH_SHORT)
                    .show()
            }

            5 -> ShareUtils.shareSongs(requireContext(), playlistWithSongs.songs as ArrayList<Song>)
            9 -> {
                if (playlist.isDeletable == false || playlist.isSystem == true) {
                    dispatchAction(ActionDispatcher(this@PlaylistSearchFragment, 8, playlistWithSongs))
                }
            }

            4 -> {
                showChildDialog(ChangeCoverDialogFragment().apply {
                    arguments =
                        bundleOf(
                            "value_id" to playlist,
                            "type_change_cover" to 2
                        )
                })
            }

            -1 -> {
                viewModelDelegate.updateFavorite(playlist.id, false)
                playlist.isFavorite = false
                playlistAdapter.notifyItemChanged(playlistAdapter.items.indexOf(playlistWithSongs))
            }

            6 -> {
                if (playlist.isDeletable == false) {
                    showChildDialog(DeletePlaylistDialog().apply {
                        arguments = bundleOf("value_playlist" to playlist)
                    })
                }
            }

            10 -> {
                if (playlist.isDeletable == false) {
                    addFragment(CreatePlaylistFragment().apply {
                        arguments = bundleOf("name_playlist" to playlist)
                    }, R.id.frContainer, true)
                }
            }
        }
    }

    /**
     * Runs on the main thread because it changes the adapter's items and notifies the
     * RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletePlaylist(event: DeletePlaylistEvent) {
        val playlist = event.playlist
        try {
            // Matches by playlist id, not by instance, so a Playlist copy carried in the event
            // still finds its row. Items that are not PlaylistEntry are skipped.
            val index = playlistAdapter.items.indexOfFirst {
                it is PlaylistEntry && it.playlist.id == playlist.id
            }
            if (index != -1) {
                if (playlistAdapter.items[index] !is PlaylistEntry) return

                // Removing the row and then notifying the shifted range keeps the positions after
                // it current. For example, removing index 2 from 5 items notifies a removal at 2,
                // then a change over 2 items starting at 2, since the size is now 4 and 4 minus 2
                // is 2.
                playlistAdapter.items.removeAt(index)
                playlistAdapter.notifyItemRemoved(index)
                playlistAdapter.notifyItemRangeChanged(
                    index,
                    playlistAdapter.items.size - index
                )
            }
        } catch (e: Exception) {
            // Fall back to a full refresh if the list got out of sync
            playlistAdapter.notifyDataSetChanged()
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSong(event: DeleteSongEvent) {
    }
}
