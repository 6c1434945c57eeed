package app.viewmodel.songs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.PlaylistEntry
import app.repository.SongRepository
import app.ui.base.BaseAdViewModel
import app.util.TimeFormatter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.model.Song
import app.model2.SortOption
import kotlinx.coroutines.launch

/**
 * favoriteSongs and otherSongs are mutable shared state that filterSongs clears and refills on
 * every call.
 */
class SongViewModel(
    val songRepository: SongRepository,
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

    /**
     * Fire-and-forget; callers get no completion signal, and the job is cancelled if the ViewModel
     * is cleared first.
     */
    fun delete(id: Long) {
        viewModelScope.launch {
            songRepository.delete(id)
        }
    }

    // tổng thời lượng của các bài hát, đã định dạng
    fun formatTotalDuration(songs: ArrayList<Song>): String {
        var total = 0
        for (song in songs) {
            total += song.duration
        }
        return TimeFormatter.formatDuration(total)
    }

    /**
     * Asynchronous like delete; sortedSongsLiveData is not refreshed here after the change.
     */
    fun updateFavorite(id: Long, isFavorite: Boolean) {
        viewModelScope.launch {
            songRepository.updateFavorite(id, isFavorite)
        }
    }
}
