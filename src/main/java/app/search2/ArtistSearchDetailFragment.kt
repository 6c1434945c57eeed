/*
 * Lists artist search results from the shared search view model and acts on the artist option
 * sheet. setupViews creates the adapter and submits the artists the view model already holds, and
 * observeViewModel resubmits on each artistsLiveData change. onOptionClick stores the artist in
 * selectedArtist before opening the more-options dialog, and playAllSongs reads that stored
 * artist, so it depends on that click coming first. onArtistOptionSelected sorts the artist's
 * songs, then dispatches on the option type.
 */
package app.search2

import androidx.core.os.bundleOf
import app.addsong.AddOneSongToPlaylistFragment
import share.ShareUtils
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.artist.ArtistDetailFragment
import app.model2.Artist
import app.model2.ArtistThumb
import app.model2.OptionItem
import app.model2.Song
import app.model2.SortOption
import app.search.SearchFragment
import app.ui.artist2.ArtistListAdapter
import app.ui.base.BindingAdapter
import app.ui7.OnOptionArtistListener
import player.callbacks.QueueListener
import app.ui7.ArtistOptionMoreDialog
import app.ui7.ArtistOptionMoreListener
import app.ui7.DeleteArtistDialog
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentSearchDetailBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutNoResultBinding
import app.res.ResourceIds
import app.res.StringResources
import app.sort.dialog.ChangeCoverDialogFragment
import app.sort.dialog.ConfirmSortListener
import app.sort.dialog.OnOptionSongListener
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.action
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.google.android.material.snackbar.BaseTransientBottomBar

class ArtistSearchDetailFragment : HiltBindingFragmentB<FragmentSearchDetailBinding>(),
    QueueListener, ConfirmSortListener, OnOptionArtistListener, ArtistOptionMoreListener,
    OnOptionSongListener {

    /**
     * Created in setupViews; songAdapter reads it, so using songAdapter earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var artistAdapter: ArtistListAdapter
    /**
     * Assigned only in onOptionClick and checked with isInitialized in playAllSongs.
     */
    private lateinit var selectedArtist: Artist
    override val hasHeader: Boolean get() = false
    override val noResultBinding: LayoutNoResultBinding get() = binding.noResult
    override val songAdapter: BindingAdapter get() = artistAdapter
    override val recyclerView: RecyclerView get() = binding.rvSearch

    override fun setupViews(bundle: Bundle?) {
        artistAdapter = ArtistListAdapter(lifecycle, this)
        binding.rvSearch.adapter = artistAdapter
        // Fills the list from artists the view model already holds, so results show before the
        // LiveData emits.
        artistAdapter.submit(viewModel.artists)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; each emission
        // replaces the adapter's whole list.
        viewModel.artistsLiveData.observe(viewLifecycleOwner) {
            artistAdapter.submit(it)
        }
    }

    override fun onArtistOptionSelected(item: OptionItem, artist: Artist) {
        // sortWith reorders artist.songs in place by Song.VIEW_ALBUM, so every later use of this
        // artist sees the new order; lists of zero or one song skip the sort.
        if (artist.songs.size > 1) {
            artist.songs.sortWith(SongComparator(Sort.Asc(Song.VIEW_ALBUM)))
        }
        // Types other than 1 to 6 fall through with no action.
        when (item.type) {
            1 -> {
                queueAdapter.enqueueSongs(artist.songs)
            }

            2 -> {
                queueAdapter.addToPlaylist(artist.songs)
                // The add-to-playlist sheet opens with these songs.
                AddOneSongToPlaylistFragment().showIfNotAdded(childFragmentManager)
            }

            3 -> {
                queueAdapter.addSongs(artist.songs)
                // The snackbar formats the song count into its text, e.g. an artist with 8 songs
                // shows add_song_to_queue with 8, and its undo action hands this artist to
                // CoverListenerAction.
                SnackbarCompat.make(
                    binding.root, getString(StringResources.add_song_to_queue, artist.songs.size),
                    BaseTransientBottomBar.LENGTH_LONG
                ).setTextColor(requireActivity().getColor(ResourceIds.gnt_main))
                    .setBackgroundTint(requireActivity().getColor(ResourceIds.bg_snack_bar))
                    .action(
                        StringResources.action_undo,
                        ResourceIds.bg_song_default,
                        CoverListenerAction(this, 6, artist)
                    ).show()
            }

            4 -> {
                // The dialog gets the artist's thumb form under value_id, not the Artist itself,
                // with 4 as type_change_cover.
                showChildDialog(ChangeCoverDialogFragment().apply {
                    arguments = bundleOf(
                        "value_id" to artist.toThumb(),
                        "type_change_cover" to 4
                    )
                })
            }

            5 -> {
                ShareUtils.shareSongs(requireContext(), artist.songs)
            }

            6 -> {
                showChildDialog(DeleteArtistDialog())
            }
        }
    }

    override fun setupListeners() {

    }

    override fun onOptionClick(artist: Artist) {
        // Stored before the dialog shows, so a playAllSongs call made afterwards has an artist to
        // queue; the dialog itself receives only the name.
        this.selectedArtist = artist
        showChildDialog(ArtistOptionMoreDialog().apply {
            arguments = bundleOf(
                "value_artist" to artist.name
            )
        })
    }

    /**
     * Redraws the row for this artist when its image arrives.
     */
    override fun loadArtistImage(artist: ArtistThumb) =
        artistAdapter.updateItem(artist)

    override fun createBinding() = FragmentSearchDetailBinding.inflate(layoutInflater)

    /**
     * Sort choices have no effect on this list.
     */
    override fun onSortConfirmed(sort: SortOption) {

    }

    override fun onArtistClick(artist: Artist) {
        // Uses the first song's artistId, so an artist with no songs throws
        // IndexOutOfBoundsException; the search page is then removed through the SearchFragment
        // cast.
        addFragment(ArtistDetailFragment().apply {
            arguments = bundleOf(
                "artist_id" to artist.songs[0].artistId
            )
        })
        (parentFragmentLazy.value as SearchFragment).removeSelf()
    }

    /**
     * Needs onOptionClick to have run first; otherwise nothing is queued.
     */
    override fun playAllSongs() {
        // Returns without queueing anything when no artist option has been clicked yet.
        if (!::selectedArtist.isInitialized) return
        selectedArtist.songs.forEach {
            playerViewModel.addSongToQueue(it)
        }
    }
}
