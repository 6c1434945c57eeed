/*
 * Exposes a read-only LiveData list of playlist options, backed by a private MutableLiveData that
 * starts without a value. The PlaybackViewModel is kept as a private property.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.playlists.dialog

import app.playback.viewmodel.PlaybackViewModel
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel

class OptionPlaylistViewModel(
    application: Application,
    private val songRepository: PlaybackViewModel
) : AndroidViewModel(application) {
    private val _playlistOptions = MutableLiveData<List<Any>>()
    val playlistOptionsLiveData: LiveData<List<Any>> get() = _playlistOptions
}
