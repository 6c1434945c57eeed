/*
 * Handles one callback type for the artist detail fragment, choosing the work by kind. Kind 0
 * opens a sort sheet, 1 binds artist info, 2 passes loaded songs to the player view model and the
 * fragment, 3 fills the album list, and any other kind marks the playing song. The meaning of the
 * value argument depends on kind, so each branch casts it to the type it expects.
 */
package app.artist

import app.album.setData
import androidx.core.os.bundleOf

import app.model2.Album
import app.model2.Artist
import app.model2.Song

import app.sort.dialog.SortSongBottomSheet

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible

class ArtistDetailCallback(private val fragment: ArtistDetailFragment, private val kind: Int): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val sort = fragment.viewModel.sortSong
                val sortSongBottomSheet = SortSongBottomSheet()
                sortSongBottomSheet.arguments = bundleOf(
                    "value_sort" to sort
                )
                fragment.showChildDialog(sortSongBottomSheet)
            }
            1 -> {
                // A null artist is ignored. Otherwise the views are bound before audioArtist is
                // stored.
                val artist = value as Artist?
                if (artist != null) {
                    fragment.bindArtistInfo(artist)
                    fragment.audioArtist = artist
                }
            }
            2 -> {
                // Unlike the other branches, this cast is non-null, so a null value throws here.
                val listSongs = value as List<Song?>
                // The setFavoriteSongs call receives a new ArrayList built from the list, not the
                // list object itself.
                fragment.playerViewModel().setFavoriteSongs(ArrayList(listSongs))
                fragment.onSongsLoaded(listSongs)
            }
            3 -> {
                val listAlbums = value as ArrayList<Album?>?
                if (listAlbums != null) {
                    fragment.albumAdapter.setData(listAlbums)
                    // a single album needs no album row
                    if (listAlbums.size == 1) fragment.binding.rvAlbumArtist.gone() else fragment.binding.rvAlbumArtist.visible()
                }
            }
            else -> {
                val song = value as Song?
                if (song != null) fragment.songAdapter.updatePlayingSong(song)
            }
        }
    }
}
