/*
 * Holds folder screen state as private MutableLiveData exposed through read-only LiveData:
 * folders, selected folders, loading state and error message, plus a plain UiState field. The
 * TrackQuery is a bare constructor parameter, not a property, so only initializers or init blocks
 * could read it.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.folders.viewmodel

import app.playback.viewmodel.PlaybackViewModel
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.TrackQuery
import androidx.lifecycle.AndroidViewModel
import te.UiState

class FolderViewModel(
    localSongProvider: TrackQuery,
    application: Application,
    private val songRepository: PlaybackViewModel
) : AndroidViewModel(application) {
    var uiState = UiState()

    private val _folders = MutableLiveData<ArrayList<Any>>()
    val foldersLiveData: LiveData<ArrayList<Any>> = _folders

    private val _selectedFolders = MutableLiveData<ArrayList<Any>>()
    val selectedFoldersLiveData: LiveData<ArrayList<Any>> get() = _selectedFolders

    private val _loadingState = MutableLiveData<UiState>()
    val loadingState: LiveData<UiState> get() = _loadingState
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage
}
