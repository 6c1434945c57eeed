package app.playlist.dialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.Playlist
import app.database.PlaylistSongDao
import app.database.PlaylistWithSongs
import app.playback.viewmodel.PlaybackViewModel
import app.ui.base.BaseAdViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class PlaylistViewModel @Inject constructor(songRepository: PlaybackViewModel, application: Application) :
    BaseAdViewModel(application) {
    val repository: PlaybackViewModel = songRepository
    val playlists = MutableLiveData<PlaylistWithSongs?>()

    /** The stored playlists, as loadPlaylists read them last (the name check compares against them). */
    val storedPlaylists = MutableLiveData<List<Playlist>>()

    val playlistSongDao: PlaylistSongDao
        get() = repository.playListHelper.playlistSongDao

    /**
     * The result is posted on the main thread through viewModelScope. Each call launches a new
     * load, and the last one to finish wins.
     */
    fun loadArrayList(uid: Long) {
        viewModelScope.launch {
            playlists.value = repository.savePlayingList(uid) as PlaylistWithSongs?
        }
    }

    /** Reads the stored playlists into [storedPlaylists]. */
    fun loadPlaylists() {
        viewModelScope.launch {
            storedPlaylists.value = playlistSongDao.getPlaylists()
        }
    }

    /** True when a stored playlist already has this name (case and surrounding blanks ignored). */
    suspend fun checkNameExists(name: String): Boolean {
        val wanted = name.trim()
        return playlistSongDao.getPlaylists().any { it.name?.trim().equals(wanted, ignoreCase = true) }
    }

    /** How many playlists the user made (the default playlists 1 to 5 not counted). */
    suspend fun countPlaylists(): Int = playlistSongDao.getPlaylists().count { it.isDefault != true && it.isQueue != true }

    /** The number for the next default name "My Playlist n": one more than the user's playlists. */
    suspend fun nextPlaylistNumber(): Int = countPlaylists() + 1

    /** Stores a new, empty user playlist with this name and returns its id. */
    suspend fun insertPlaylist(name: String): Long {
        val playlist = Playlist(
            playlistId = 0L,
            name = name,
            countSongs = 0,
            dateCreate = System.currentTimeMillis().toString(),
            isPin = false,
            isFavorite = false,
            isDefault = false,
            isSelected = false,
            isQueue = false
        )
        return playlistSongDao.insertPlaylist(playlist)
    }

    suspend fun createPlaylist(name: String): Long = insertPlaylist(name)
}
