/*
 * Backs the playlist screens. It holds the playlist list, the current playlist and its songs as
 * LiveData, and hands favorite reads and writes to the PlaybackViewModel inside viewModelScope, so
 * pending work is cancelled when the ViewModel is cleared. Loaded favorites are kept in
 * favoriteSongs, and that same list object is what gets posted to observers.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.playlists.viewmodel

import app.playback.viewmodel.PlaybackViewModel
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.Playlist
import kotlinx.coroutines.launch
import androidx.lifecycle.AndroidViewModel
import s4.TimeFormatter
import app.model2.Song
import te.UiState

class PlaylistViewModel(
    application: Application,
    private val songRepository: PlaybackViewModel
) : AndroidViewModel(application) {
    private val _playlists = MutableLiveData<ArrayList<Playlist>>()
    val playlistsLiveData: LiveData<ArrayList<Playlist>> get() = _playlists

    private val _playlist = MutableLiveData<Playlist?>()
    val playlistLiveData: LiveData<Playlist?> get() = _playlist

    private val _songs = MutableLiveData<ArrayList<Song>>()
    val songsLiveData: LiveData<ArrayList<Song>> get() = _songs

    private val songs: ArrayList<Song> = ArrayList()
    val selectedSongs = ArrayList<Song>()

    private val _isFavorite = MutableLiveData<Boolean>()
    val isFavorite: LiveData<Boolean> get() = _isFavorite

    // Playlist List UI
    var playlistUiState = UiState()

    private val _detailState = MutableLiveData<UiState>()
    val detailState: LiveData<UiState> get() = _detailState

    private val favoriteSongs: ArrayList<Song> = ArrayList()
    private val recentSongs: ArrayList<Song> = ArrayList()

    fun loadFavorite(playlistId: Long) {
        viewModelScope.launch {
            val songs = songRepository.getFavoriteSongs(playlistId)
            // Clearing first makes a reload replace the earlier result instead of appending to it.
            // Because the posted list is favoriteSongs itself, observers hold a reference that a
            // later reload changes in place.
            favoriteSongs.clear()
            favoriteSongs.addAll(songs)
            _songs.postValue(favoriteSongs)
        }
    }

    fun formatTotalDuration(songs: ArrayList<Song>): String {
        val totalDuration = songs.sumOf { it.duration }
        // Formats with formatDurationText, unlike AddSongViewModel, which uses formatDuration.
        return TimeFormatter.formatDurationText(totalDuration)
    }

    fun setFavorite(songId: Long, isFavorite: Boolean) {
        viewModelScope.launch {
            songRepository.setFavorite(songId, isFavorite)
        }
    }
}
