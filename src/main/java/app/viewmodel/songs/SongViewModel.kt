package app.viewmodel.songs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.PlaylistEntry
import app.playback.viewmodel.PlaybackViewModel
import app.ui.base.BaseAdViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplayFromMillis
import app.model2.Song
import app.model2.SortOption
import kotlinx.coroutines.launch

/**
 * favoriteSongs and otherSongs are mutable shared state that filterSongs clears and refills on
 * every call.
 */
class SongViewModel(
    val songRepository: PlaybackViewModel,
    application: Application
) : BaseAdViewModel(application) {

    val playlistsLiveData = MutableLiveData<List<PlaylistEntry>>()
    val albumSongsLiveData = MutableLiveData<List<Song>>()
    val sortedSongsLiveData = MutableLiveData<List<PlaylistEntry>>()
    val favoriteSongs = ArrayList<PlaylistEntry>()
    val otherSongs = ArrayList<PlaylistEntry>()
    var sortType = SortOption()
    val filteredLiveData = MutableLiveData<List<PlaylistEntry>>()
    val filteredFavoriteSongs = ArrayList<PlaylistEntry>()
    val filteredOtherSongs = ArrayList<PlaylistEntry>()

    /** True while the playlists page shows its grid, false for the list. */
    val pendingLiveData = MutableLiveData<Boolean>(true)

    /**
     * Fire-and-forget; callers get no completion signal, and the job is cancelled if the ViewModel
     * is cleared first.
     */
    fun delete(id: Long) {
        viewModelScope.launch {
            // Deletes the playlist (a default one stays) and its song links.
            songRepository.refreshPlaylistSongs(id)
        }
    }

    // tổng thời lượng của các bài hát, đã định dạng
    fun formatTotalDuration(songs: ArrayList<Song>): String {
        var total = 0
        for (song in songs) {
            total += song.duration
        }
        return total.getDurationDisplayFromMillis()
    }

    /**
     * Asynchronous like delete; sortedSongsLiveData is not refreshed here after the change.
     */
    fun updateFavorite(id: Long, isFavorite: Boolean) {
        viewModelScope.launch {
            // Pins or unpins the playlist; a pinned one keeps the time it was pinned.
            songRepository.playListHelper.playlistSongDao.updatePin(isFavorite, if (isFavorite) System.currentTimeMillis().toString() else null, id)
        }
    }
}
