package app.search3

import Ea.X_2
import android.app.Application
import androidx.lifecycle.L_2
import app.database.PlaylistEntry
import app.media.TrackQuery
import app.model2.Album
import app.model2.Artist
import app.model2.Song
import app.model2.SortOption
import app.provider.LocalSongProvider
import app.ui.base.BaseAdViewModel
import app.util.TimeFormatter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.SearchHistoryDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for search functionality
 */
class SearchViewModel(
    localSongProvider: LocalSongProvider,
    val searchHistoryDatabase: SearchHistoryDatabase,
    songRepository: TrackQuery,
    application: Application
) : BaseAdViewModel(application) {

    /**
     * Holds the current search job; it starts out null.
     */
    var searchJob: X_2? = null
    
    val _songsLiveData = L_2<ArrayList<Song>>()
    val  _albumLiveData = L_2<ArrayList<Album>>()
    val _artistsLiveData = L_2<ArrayList<Artist>>()
    val _playlistsLiveData = L_2<ArrayList<PlaylistEntry>>()
    val foldersLiveData = L_2<ArrayList<app.model2.Folder>>()
    val history = L_2<ArrayList<String>>()
    val songResultsLiveData = L_2<ArrayList<Song>>()
    val _isLoading = L_2<Boolean>()
    val _error = L_2<String?>()
    var _currentState = SortOption()
    
    var songsList = ArrayList<Song>()
    var albumsList = ArrayList<Album>()
    var artistsList = ArrayList<Artist>()
    var foldersList = ArrayList<app.model2.Folder>()
    var _playlistsList = ArrayList<PlaylistEntry>()
    
    var currentPage = 1
    /**
     * Set to 1, which with currentPage and pageOffset defines the paging steps.
     */
    val MAX_RESULTS_PER_PAGE = 1
    var pageOffset = 0

    /**
     * Formats the total duration of the given songs
     */
    fun formatTotalDuration(songs: ArrayList<Song>): String {
        // The sum is an Int; summing many long durations can overflow.
        var totalDuration = 0
        for (i in songs) {
            totalDuration += i.duration
        }
        // An empty list gives a total of 0, which is still formatted.
        return TimeFormatter.formatDuration(totalDuration)
    }

    /**
     * Runs the search on the IO dispatcher, collecting results into fresh lists
     */
    fun search(search: String) {
        // Fresh lists per call keep one search's results apart from an earlier search that is
        // still running.
        val songs = ArrayList<Song>()
        val albums = ArrayList<Album>()
        val artists = ArrayList<Artist>()
        val playlists = ArrayList<PlaylistEntry>()
        val folders = ArrayList<app.model2.Folder>()

        // A new CoroutineScope is created on each call and is not tied to this ViewModel, so the
        // work keeps running after the ViewModel is cleared. ObserveSearchTask receives the
        // ViewModel together with the empty lists and runs on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch(
            block =
                ObserveSearchTask(
                    this,
                    search,
                    songs,
                    albums,
                    artists,
                    playlists,
                    folders
                )
        )

    }

}
