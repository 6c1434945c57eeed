/*
 * Renames the playlist held in _playlist through the playlist-song DAO and reports the outcome
 * through renameResult. renamePlaylist is a suspend function that switches to Dispatchers.IO, so
 * it must be called from a coroutine.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.playlists.rename.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.PlaylistSongDatabase
import app.database.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.AndroidViewModel

class RenamePlaylistViewModel(
    private val playlistSongDatabase: PlaylistSongDatabase,
    application: Application
) : AndroidViewModel(application) {
    private val _playlist = MutableLiveData<Playlist?>()
    val playlist: LiveData<Playlist?> get() = _playlist

    private val _renameResult = MutableLiveData<Boolean>()
    val renameResult: LiveData<Boolean> get() = _renameResult

    suspend fun renamePlaylist(name: String) = withContext(Dispatchers.IO) {
        // Renames the playlist this screen holds; false when it holds none.
        val success = _playlist.value?.let {
            playlistSongDatabase.playlistSongDao().renamePlaylist(name, it.id)
            true
        } ?: false
        // Uses postValue rather than setValue because this runs on an IO thread; observers receive
        // the result on the main thread.
        _renameResult.postValue(success)
    }
}
