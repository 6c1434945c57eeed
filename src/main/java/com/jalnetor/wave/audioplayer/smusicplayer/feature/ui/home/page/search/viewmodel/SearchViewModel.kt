/*
 * Searches the device's songs by title. The first search scans them with SongScanner and caches
 * them in allSongs, and each query filters that cache off the main thread and posts the matching
 * songs to songsLiveData. Each new search cancels the previous job. The job runs in its own
 * CoroutineScope rather than viewModelScope, which is why onCleared cancels it explicitly.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.search.viewmodel

import app.playback.viewmodel.PlaybackViewModel
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.SearchHistoryDatabase
import app.media.SongScanner
import app.media.TrackQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.ensureActive
import androidx.lifecycle.AndroidViewModel
import format.TimeFormatter
import kotlinx.coroutines.CoroutineScope
import app.model2.Song
import te.UiState
import java.util.Locale

class SearchViewModel(
    private val localSongProvider: TrackQuery,
    private val searchHistoryDatabase: SearchHistoryDatabase,
    songRepository: PlaybackViewModel,
    application: Application
) : AndroidViewModel(application) {
    private var allSongs = ArrayList<Song>()
    private var searchJob: Job? = null

    private var matchedSongs = ArrayList<Song>()
    private var matchedAlbums = ArrayList<Any>()
    private var matchedArtists = ArrayList<Any>()
    private var matchedFolders = ArrayList<Any>()

    val songsLiveData = MutableLiveData<ArrayList<Song>>()
    val albumsLiveData = MutableLiveData<ArrayList<Any>>()
    val artistsLiveData = MutableLiveData<ArrayList<Any>>()
    val foldersLiveData = MutableLiveData<ArrayList<Any>>()
    val playlistsLiveData = MutableLiveData<ArrayList<Any>>()

    val historyLiveData = MutableLiveData<MutableList<Any>>()
    val suggestionsLiveData = MutableLiveData<MutableList<Song>>()
    val queryLiveData = MutableLiveData<String>()
    val loadingState = MutableLiveData<UiState>()

    var uiState = UiState()

    var currentPage = 1
    private val startPage = 1
    var sortMode = 0

    fun formatTotalDuration(songs: ArrayList<Song>): String {
        // The accumulator is an Int, so song.duration is added as an Int here; for example, 60000
        // and 90000 sum to 150000.
        var totalDuration = 0
        for (song in songs) {
            totalDuration += song.duration
        }
        return TimeFormatter.formatDuration(totalDuration)
    }

    fun search(search: String) {
        // Lowercases with the default locale, the same locale used for titles below.
        val query = search.lowercase(Locale.getDefault())
        val resultSongs = ArrayList<Song>()
        val resultAlbums = ArrayList<Any?>()
        val resultArtists = ArrayList<Any?>()
        val resultPlaylists = ArrayList<Any?>()
        val resultFolders = ArrayList<Any?>()

        // Cancelling the previous job lets it stop at ensureActive instead of posting stale
        // results.
        searchJob?.cancel()
        searchJob = CoroutineScope(Dispatchers.IO).launch {
            // The device's songs are read on the first search.
            if (allSongs.isEmpty()) allSongs = SongScanner(localSongProvider).scan()
            // Lọc bài hát
            for (s in allSongs) {
                // Both the query and the title are lowercased, so matching ignores case.
                if (query in s.title.orEmpty().lowercase(Locale.getDefault())) {
                    resultSongs.add(s)
                }
            }
            // The filter loop never checks for cancellation, so this check is what can stop a
            // cancelled search from posting. For example, typing "ab" and then "abc" cancels the
            // "ab" job, which throws here instead of overwriting the newer results.
            ensureActive()
            songsLiveData.postValue(resultSongs)
        }
    }

    override fun onCleared() {
        searchJob?.cancel()
        super.onCleared()
    }
}
