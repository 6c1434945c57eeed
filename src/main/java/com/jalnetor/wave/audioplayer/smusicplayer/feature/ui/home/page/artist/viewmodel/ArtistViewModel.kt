/*
 * Holds artist screen state in private MutableLiveData fields, each exposed to observers as
 * read-only LiveData, next to a plain UiState field. Besides artists, selection, loading state and
 * error message, it carries an empty-state value typed Any?, so any object or null can be posted
 * to it.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.artist.viewmodel

import app.playback.viewmodel.PlaybackViewModel
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import te.UiState

class ArtistViewModel(
    application: Application,
    private val songRepository: PlaybackViewModel
) : AndroidViewModel(application) {
    var uiState = UiState()

    private val _artists = MutableLiveData<ArrayList<Any>>()
    val artistsLiveData: LiveData<ArrayList<Any>> get() = _artists

    private val _selectedArtists = MutableLiveData<ArrayList<Any>>()
    /**
     * Assigned once from _selectedArtists, which is a val, so this refers to the same object that
     * a getter would return.
     */
    val selectedArtistsLiveData: LiveData<ArrayList<Any>> = _selectedArtists

    private val _loadingState = MutableLiveData<UiState>()
    val loadingState: LiveData<UiState> get() = _loadingState
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage
    private val _emptyState = MutableLiveData<Any?>()
    val emptyState: LiveData<Any?> get() = _emptyState
}
