/*
 * Backs a screen for adding songs to a playlist. The song list is exposed as LiveData, selection
 * is tracked as indices in selectedSongs, and helpers derive a total duration string and an
 * all-selected check. playlist is lateinit and must be assigned before it is read, or reading it
 * throws UninitializedPropertyAccessException.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.playlists.addsong.viewmodel

import app.playback.viewmodel.PlaybackViewModel
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.Playlist
import androidx.lifecycle.AndroidViewModel
import s4.TimeFormatter
import app.model2.Song
import te.UiState

class AddSongViewModel(
    application: Application,
    private val songRepository: PlaybackViewModel
) : AndroidViewModel(application) {
    lateinit var playlist: Playlist
    /**
     * Starts at -1, outside any valid list index.
     */
    var lastSelectedIndex = -1

    private val songs = MutableLiveData<ArrayList<Song>>()
    val songsLiveData: LiveData<ArrayList<Song>> get() = songs

    val filteredSongs = MutableLiveData<ArrayList<Song>>()

    var songsToAdd = arrayListOf<Song>()
    var songsInPlaylist = arrayListOf<Song>()

    private val addResult = MutableLiveData<Boolean?>()
    val addResultLiveData: LiveData<Boolean?> get() = addResult
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage

    private val loadingState = MutableLiveData<Boolean?>()
    val loadingStateLiveData: LiveData<Boolean?> get() = loadingState

    var uiState = UiState()

    private val doneEvent = MutableLiveData<Boolean>()
    val doneEventLiveData: LiveData<Boolean> get() = doneEvent

    var selectedSongs = arrayListOf<Int>()

    val selectionStateLiveData = MutableLiveData<ArrayList<Int>>()

    fun formatTotalDuration(songs: ArrayList<Song>): String {
        // Adds up each song's duration before formatting; for example, durations 1000 and 2500
        // give 3500.
        val totalDuration = songs.sumOf { it.duration }
        return TimeFormatter.formatDuration(totalDuration)
    }

    fun areAllSongsSelected(): Boolean {
        // Compares counts only, for example 3 selected of 3 loaded gives true. It gives false when
        // no song list has been posted yet.
        return songs.value?.let { selectedSongs.size == it.size } ?: false
    }
}
