/*
 * Lists album search results from the shared search view model and acts on the album option sheet.
 * setupViews creates the adapter and submits the albums the view model already holds, and
 * observeViewModel resubmits on each albumsLiveData change. onAlbumClicked stores the album in
 * selectedAlbum before opening the option dialog, and playAllSongs reads that stored album, so it
 * depends on a click coming first. onAlbumOption sorts the album's songs, then dispatches on the
 * option type.
 */
package app.search2

import androidx.core.os.bundleOf
import app.addsong.AddOneSongToPlaylistFragment
import share.ShareUtils
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.album.detail.AlbumDetailFragment
import app.album2.AlbumListAdapter
import app.model2.Album
import app.model2.Song
import app.model2.SortOption
import app.model2.OptionItem
import app.search.SearchFragment
import app.ui.base.BindingAdapter
import app.ui6.DeleteAlbumDialog
import app.ui6.OptionAlbumDialogFragment
import app.ui6.OptionAlbumDialogListener
import app.ui6.SelectionListener
import player.callbacks.AlbumListener
import app.sort.dialog.ChangeCoverDialogFragment
import app.sort.dialog.ConfirmSortListener
import app.sort.dialog.OnOptionSongListener
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentSearchDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import app.res.StringResources
import app.res.ResourceIds
import com.google.android.material.snackbar.BaseTransientBottomBar

class AlbumSearchDetailFragment : HiltBindingFragmentA<FragmentSearchDetailBinding>(),
    AlbumListener, ConfirmSortListener, SelectionListener, OptionAlbumDialogListener,
    OnOptionSongListener {

    /**
     * Created in setupViews; songAdapter reads it, so using songAdapter earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var albumAdapter: AlbumListAdapter
    /**
     * Assigned only in onAlbumClicked and checked with isInitialized in playAllSongs.
     */
    private lateinit var selectedAlbum: Album
    override val hasHeader: Boolean get() = false
    override val noResultBinding: LayoutNoResultBinding get() = binding.noResult
    override val songAdapter: BindingAdapter get() = albumAdapter
    override val recyclerView: RecyclerView get() = binding.rvSearch

    override fun setupViews(bundle: Bundle?) {
        albumAdapter = AlbumListAdapter(lifecycle, this)
        binding.rvSearch.adapter = albumAdapter
        // Fills the list from albums the view model already holds, so results show before the
        // LiveData emits.
        albumAdapter.submit(viewModel.albums)
    }

    override fun createBinding() = FragmentSearchDetailBinding.inflate(layoutInflater)

    override fun loadAlbumArt(audioAlbum: Album) {
        albumAdapter.updateItem(audioAlbum)
    }

    /**
     * Sort choices have no effect on this list.
     */
    override fun onSortConfirmed(sort: SortOption) {

    }

    override fun onAlbumOption(item: OptionItem, album: Album) {
        // sortWith reorders album.songs in place, so every later use of this album sees the new
        // order; lists of zero or one song skip the sort.
        if (album.songs.size > 1) {
            album.songs.sortWith(SongComparator(Sort.Asc(Song.ARTIST)))
        }
        // Types other than 1 to 6 fall through with no action.
        when (item.type) {
            1 -> {
                queueAdapter.enqueueSongs(album.songs)
            }

            2 -> {
                queueAdapter.addToPlaylist(album.songs)
                // The add-to-playlist sheet opens with these songs.
                AddOneSongToPlaylistFragment().showIfNotAdded(childFragmentManager)
            }

            3 -> {
                // The snackbar formats the song count into its text, e.g. a 12-song album shows
                // add_song_to_queue with 12, and its undo action hands this album to
                // CoverListenerAction.
                queueAdapter.addSongs(album.songs)
                SnackbarCompat.make(
                    binding.root, getString(StringResources.add_song_to_queue, album.songs.size),
                    BaseTransientBottomBar.LENGTH_LONG
                ).setTextColor(requireActivity().getColor(ResourceIds.gnt_main))
                    .setBackgroundTint(requireActivity().getColor(ResourceIds.bg_snack_bar))
                    .action(
                        StringResources.action_undo,
                        ResourceIds.bg_song_default,
                        CoverListenerAction(this, 5, album)
                    ).show()
            }

            4 -> {
                // The album goes to the dialog under value_id, with 3 as type_change_cover.
                showChildDialog(ChangeCoverDialogFragment().apply {
                    arguments = bundleOf(
                        "value_id" to album,
                        "type_change_cover" to 3
                    )
                })
            }

            5 -> {
                ShareUtils.shareSongs(requireContext(), album.songs)
            }

            6 -> {
                showChildDialog(DeleteAlbumDialog())
            }
        }
    }

    /**
     * Needs onAlbumClicked to have run first; otherwise nothing is queued.
     */
    override fun playAllSongs() {
        // Returns without queueing anything when no album has been clicked yet.
        if (!::selectedAlbum.isInitialized) return
        selectedAlbum.songs.forEach {
            playerViewModel.addSongToQueue(it)
        }
    }

    override fun setupListeners() {

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; each emission
        // replaces the adapter's whole list.
        viewModel.albumsLiveData.observe(viewLifecycleOwner) {
            albumAdapter.submit(it)
        }
    }

    override fun onAlbumOptionSelected(album: Album) {
        // Uses the first song's albumId, so an album with no songs throws
        // IndexOutOfBoundsException; the search page is then removed through the SearchFragment
        // cast.
        addFragment(AlbumDetailFragment().apply {
            arguments = bundleOf(
                "album_id" to album.songs[0].albumId
            )
        })
        (parentFragmentLazy.value as SearchFragment).removeSelf()
    }

    override fun onAlbumClicked(album: Album) {
        // Stored before the dialog shows, so a playAllSongs call made afterwards has an album to
        // queue.
        selectedAlbum = album
        showChildDialog(OptionAlbumDialogFragment().apply {
            arguments = bundleOf(
                "value_album" to album
            )
        })
    }
}
