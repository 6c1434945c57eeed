/*
 * Connects the song library, the stored queue and the player service for the UI. Library LiveData
 * comes straight from SongRepository. Queue saves go through LocalSongProvider.updateQueue in
 * viewModelScope coroutines, and playback goes to the player holder imported as
 * MusicServiceHolder. updateQueue and playSongFrom both hand songs to the player; playSongFrom
 * always saves them first. The post methods publish lists to observers and may be called from
 * background threads.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.PlaylistSongDatabase
import kotlinx.coroutines.launch
import app.player.PlayerHolder as MusicServiceHolder
import playlist.PlaylistWithSongs
import repository.SongRepository
import app.model2.Song
import songprovider.LocalSongProvider
import visualizer.VisualizerDefaults

class MainViewModel(
    application        : Application,
    val localSongProvider     : LocalSongProvider,
    val playlistSongDatabase : PlaylistSongDatabase,
    private val songRepository: SongRepository
) : BaseViewModel(application) {

    val songsLive      = songRepository.songs
    val albumsLive     = songRepository.albums
    val artistsLive    = songRepository.artists
    val foldersLive    = songRepository.folders
    val genresLive     = songRepository.genres

    val playQueue        = MutableLiveData<ArrayList<Song>>()

    val sortOrder = MutableLiveData<String>()
    val sortOptionsLive by lazy(VisualizerDefaults.SORT_OPTIONS)


    fun updateQueue(playlistWithSongs: PlaylistWithSongs) {

        // With no loaded library the call does nothing, even if the playlist itself has songs.
        val songs = songsLive.value ?: return
        // An empty playlist falls back to the whole library. For example, 0 playlist songs and 120
        // library songs queues all 120 and saves them. A 5-song playlist is queued but not saved.
        val finalSongs = if (playlistWithSongs.songs.isEmpty()) {
            viewModelScope.launch { localSongProvider.updateQueue(songs) }
            songs
        } else playlistWithSongs.songs

        Log.d("updateQueue", "updateQueue: ${MusicServiceHolder.service}")
        // If no service is bound, the player is not updated. The thread keeps both calls off the
        // caller's thread and runs setPlayQueue before updateQueue; setPlayQueue receives a new
        // ArrayList copy.
        MusicServiceHolder.service?.let { service ->
            Thread {
                service.setPlayQueue(ArrayList(finalSongs))
                service.updateQueue(finalSongs)
            }.start()
        }
    }

    private val _pendingQueue    = MutableLiveData<ArrayList<Song>>()
    val pendingQueueLive: LiveData<ArrayList<Song>> = _pendingQueue

    fun saveQueue(songs: List<Song>) {
        viewModelScope.launch { localSongProvider.updateQueue(songs) }
    }

    /**
     * saveQueue, queueAll, playSongs and addSongs all do the same thing: launch updateQueue with
     * the given list.
     */
    fun queueAll(songs: List<Song>) {
        viewModelScope.launch {
            localSongProvider.updateQueue(songs)
        }
    }

    private val _playState       = MutableLiveData<Pair<Song, Boolean>>()
    val playStateLive: LiveData<Pair<Song, Boolean>> = _playState

    val lyrics = MutableLiveData<String?>()

    fun playSongFrom(song: Song, songs: List<Song>) {

        // The save is only launched, not awaited, so playQueue may start playback before the save
        // completes.
        saveQueue(songs)

        MusicServiceHolder.playQueue(songs, song)
    }

    private val _queueSongs = MutableLiveData<List<Song>>()
    val queueSongsLive      = _queueSongs

    private val _playlistSongs = MutableLiveData<List<Song>>()
    val playlistSongsLive      = _playlistSongs

    private val _playlistSongList = MutableLiveData<PlaylistWithSongs?>()

    private val _searchQuery = MutableLiveData<String?>()

    /** The songs a search runs over (the repository's device songs). */
    var searchableSongs: LiveData<List<Song>?>? = null

    /**
     * Set once at construction to the repository's searchResults.
     */
    init {
        searchableSongs = songRepository.searchResults
    }

    fun playSongs(songs: ArrayList<Song>) {
        viewModelScope.launch {
            localSongProvider.updateQueue(songs)
        }
    }


    fun refreshLibrary() {
        songRepository.refreshLibrary()
    }

    fun addSongs(songs: ArrayList<Song>) {
        viewModelScope.launch {
            localSongProvider.updateQueue(songs)
        }
    }

    /**
     * postValue lets this be called off the main thread; observers receive only the latest value
     * posted before delivery.
     */
    fun postSongs(songs: ArrayList<Song>) {
        _queueSongs.postValue(songs)
    }

    fun postSongList(songs: List<Song>) {
        _playlistSongs.postValue(songs)
    }


    /**
     * Suspends until the repository answers. A null result leaves the previous playlist value
     * unchanged.
     */
    suspend fun loadPlaylist(playlistId: Long) {
        songRepository.loadPlaylistWithSongs(playlistId)
            ?.let { _playlistSongList.postValue(it) }
    }
}
