/*
 * Holds album screen state. Each private MutableLiveData is written inside the class and exposed
 * read-only through a LiveData property. The albums, selected albums, loading state and error
 * message start with no value until something posts to them.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.album.viewmodel

import app.playback.viewmodel.PlaybackViewModel
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import te.UiState

class AlbumViewModel(
    application: Application,
    private val songRepository: PlaybackViewModel
) : AndroidViewModel(application) {
    /**
     * A plain mutable field, not LiveData, so changing it notifies no observer.
     */
    var uiState = UiState()

    private val _albums = MutableLiveData<ArrayList<Any>>()
    val albumsLiveData: LiveData<ArrayList<Any>> = _albums

    private val _selectedAlbums = MutableLiveData<ArrayList<Any>>()
    val selectedAlbumsLiveData: LiveData<ArrayList<Any>> get() = _selectedAlbums

    private val _loadingState = MutableLiveData<UiState>()
    val loadingState: LiveData<UiState> get() = _loadingState
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage
}
