package app.search3

import kotlinx.coroutines.Job
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.database.PlaylistEntry
import app.media.TrackQuery
import app.model2.Album
import app.model2.Artist
import app.model2.Song
import app.model2.SearchHistoryItem
import app.model2.SortOption
import app.playback.viewmodel.PlaybackViewModel
import app.ui.base.BaseAdViewModel
import format.TimeFormatter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.SearchHistoryDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for search functionality
 */
class SearchViewModel(
    localSongProvider: TrackQuery,
    val searchHistoryDatabase: SearchHistoryDatabase,
    songRepository: PlaybackViewModel,
    application: Application
) : BaseAdViewModel(application) {

    /**
     * Holds the current search job; it starts out null.
     */
    var searchJob: Job? = null

    // What a query is matched against: the library lists, set by the search screen as the main
    // view model publishes them.
    var songs = ArrayList<Song>()
    var albums = ArrayList<Album>()
    var artists = ArrayList<Artist>()
    var playlists = ArrayList<PlaylistEntry>()
    var folders = ArrayList<app.model2.Folder>()

    // What the last query matched, one list per result tab.
    val songsLiveData = MutableLiveData<ArrayList<Song>>()
    val albumsLiveData = MutableLiveData<ArrayList<Album>>()
    val artistsLiveData = MutableLiveData<ArrayList<Artist>>()
    val playlistsLiveData = MutableLiveData<ArrayList<PlaylistEntry>>()
    val foldersLiveData = MutableLiveData<ArrayList<app.model2.Folder>>()

    /** The last query searched for. */
    val searchQueryLiveData = MutableLiveData<String>()

    /** Stored search history, newest first. */
    val suggestionsLiveData = MutableLiveData<List<SearchHistoryItem>>()

    /** Set to true when the stored history changed and has to be read again. */
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()

    /** The query typed in the search box, under the name the result tabs read. */
    val searchQuery: MutableLiveData<String> get() = searchQueryLiveData

    /** Stores the query typed in the search box (the result tabs highlight it in their rows). */
    fun setKeySearch(query: String) {
        searchQueryLiveData.value = query
    }

    /** Order of the result lists. */
    var sortOption = SortOption()

    /** Non-zero while a query is active (the history panel is hidden then). */
    var searchCount = 0
    val firstPage = 1
    var currentPage = 1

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
        CoroutineScope(Dispatchers.IO).launch {
            observeSearch(search, playlists, songs, albums, artists, folders)
        }

    }


    /** Records whether the search pages' native ad was shown (the base keeps the flag protected). */
    fun markAdShown(shown: Boolean) {
        adShown = shown
    }

    /** Whether the search pages' native ad was shown. */
    fun isAdShown(): Boolean = adShown
}
