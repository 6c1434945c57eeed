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
import androidx.lifecycle.LiveData
import app.database.Playlist
import app.flow.ItemComparator
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

    /** The playlist the detail screen shows, with its stored songs (posted by [loadSong]). */
    val searchResults = MutableLiveData<PlaylistEntry?>()

    /** Same as [searchResults]. */
    val playlistLive: LiveData<PlaylistEntry?>
        get() = searchResults

    /** The detail screen's songs in the shown order. */
    val songs = MutableLiveData<ArrayList<Song>>()

    /** The detail screen's native ad. */
    val playlistDetail: MutableLiveData<NativeAd?>
        get() = nativeAdState

    /** The songs as the playlist holds them, newest added first, before any sort. */
    private var playlistOrder: List<Song> = emptyList()

    /**
     * Reads [playlist] from the database with its songs, taken from the loaded library in the
     * playlist's order (PlaylistLoader), and posts it to [searchResults] (the screen then shows its
     * songs, newest added first). A playlist that no longer exists posts nothing.
     */
    fun loadSong(playlist: Playlist) {
        viewModelScope.launch {
            val entry = songRepository.savePlayingList(playlist.id) as PlaylistEntry? ?: return@launch
            playlistOrder = entry.songs.reversed()
            searchResults.value = entry
        }
    }

    /**
     * Posts the songs again in [sortType]: 101 name, 102 time added, 105 duration, 106 (and any
     * other) the playlist's own order, newest added first; descending when sortType is not
     * ascending.
     */
    fun loadSongs() {
        val shown = songs.value ?: return
        val base = if (playlistOrder.size == shown.size) playlistOrder else shown
        val comparator: Comparator<Song>? = when (sortType.sortBy) {
            101 -> Comparator { a, b -> ItemComparator(22).compare(a, b) }
            102 -> Comparator { a, b -> ItemComparator(23).compare(a, b) }
            105 -> Comparator { a, b -> ItemComparator(24).compare(a, b) }
            else -> null
        }
        val sorted = when {
            comparator == null -> if (sortType.ascending) ArrayList(base) else ArrayList(base.reversed())
            sortType.ascending -> ArrayList(base.sortedWith(comparator))
            else -> ArrayList(base.sortedWith(comparator.reversed()))
        }
        songs.value = sorted
    }

    /** Pins ([selected] true) or unpins the playlist; the same as [updateFavorite]. */
    fun setSelected(playlistId: Long, selected: Boolean) = updateFavorite(playlistId, selected)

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
