package app.playlist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.database.Playlist
import app.database.PlaylistEntry
import app.playback.viewmodel.PlaybackViewModel
import app.model2.SortOption
import app.model2.Song
import app.ui.base.BaseAdViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class AddSongViewModel @Inject constructor(val songRepository: PlaybackViewModel,application: Application) :
    BaseAdViewModel(application) {
    lateinit var playlist: Playlist
    /**
     * -1 means no selection.
     */
    var selectedIndex = -1
    val songsLiveData = MutableLiveData<List<Song>>()
    val countLiveData = MutableLiveData<Int>()
    var songList = ArrayList<Song>()
    var selectedSongs = ArrayList<Song>()
    val durationLiveData = MutableLiveData<String>()
    val nameLiveData = MutableLiveData<String>()
    val stateLiveData = MutableLiveData<Int>()
    var sortSettings = SortOption()
    val timeLiveData = MutableLiveData<String>()
    var selectedList = arrayListOf<Song>()
    val totalLiveData = MutableLiveData<String>()

    /** The playback view model also keeps the playlists (playbackState) and writes their order. */
    val playListHelper: PlaybackViewModel
        get() = songRepository

    /** The playlists offered, favourites first, as the last filter or list build left them. */
    val playlistEntries = MutableLiveData<List<PlaylistEntry>>()
    var favoriteEntries: List<PlaylistEntry?> = ArrayList()
    var otherEntries: List<PlaylistEntry?> = ArrayList()

    /** The playlists whose name matched the last search. */
    val searchResults = MutableLiveData<ArrayList<PlaylistEntry?>>()

    /** The sort last chosen for the songs. */
    var sortOption = SortOption()

    /** The songs of the playlist being edited. */
    val songs: ArrayList<Song>
        get() = songList

    /**
     * Sums durations in milliseconds and renders them as minutes and seconds, e.g. 200000 ms gives
     * "03:20".
     */
    fun formatTotalDuration(songs: ArrayList<Song>): String {
        val duration = songs.sumOf { it.duration }
        // Locale.ENGLISH keeps digits ASCII whatever the device locale.
        val format = SimpleDateFormat("mm:ss", Locale.ENGLISH)
        val c = Calendar.getInstance()
        c.timeInMillis = duration.toLong()
        val time = c.time
        return format.format(time)
    }

    /**
     * False while songsLiveData has no value; true when both lists are empty.
     */
    fun isAllSelected() = selectedList.size == songsLiveData.value?.size
}
