/*
 * Dispatches one (Any?) -> Unit callback to five album-detail actions chosen by the constructor
 * mode: the sort sheet, the artist page, a header refresh, a favourites sync and a playing-song
 * highlight. Each branch casts the value to the type it needs, so a mismatched argument throws
 * ClassCastException.
 */
package app.album.detail

import android.view.View
import androidx.core.os.bundleOf
import app.artist.ArtistDetailFragment
import app.model2.Album
import app.model2.Song
import app.sort.dialog.SortSongBottomSheet
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog

/** Shared callback for the album detail screen; [mode] selects the action performed. */
class DetailActionHandler(private val host: AlbumDetailFragment, private val mode: Int) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    when (mode) {
      0 -> {
        value as View
        // Xử lý sự kiện click
        val sortOrder = host.getViewModel().sortOption
        val bottomSheet = SortSongBottomSheet().apply {
          arguments = bundleOf("value_sort" to sortOrder)
        }
        host.showChildDialog(bottomSheet)
      }
      1 -> {
        value as View
        val artistId = host.songToArtist.artistId
        val fragment = ArtistDetailFragment().apply {
          arguments = bundleOf("artist_id" to artistId)
        }
        host.addFragment(fragment)
      }
      2 -> {
        // A null album returns early, leaving both the header and host.album unchanged.
        val updatedAlbum = value as Album? ?: return
        host.bindAlbumHeader(updatedAlbum)
        host.album = updatedAlbum
      }
      3 -> {
        val songs = value as List<Song>
        // The list is copied into a new ArrayList for the music view model, while the host
        // receives the original list.
        host.getMusicViewModel().setFavoriteSongs(ArrayList(songs))
        host.updateSongs(songs)
      }
      else -> {
        val _song = value as Song?
        _song?.let { host.songAdapter.updatePlayingSong(it) }
      }
    }
  }
}
