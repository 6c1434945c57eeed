/*
 * A plain ViewModel with no Application. It exposes a read-only list of artist options, backed by
 * a private MutableLiveData, plus a mutable query string.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.artist.dialog

import app.playback.viewmodel.PlaybackViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OptionArtistViewModel(
   private val songRepository: PlaybackViewModel
) : ViewModel() {
    private val _artistOptions = MutableLiveData<List<Any>>()
    val artistOptions: LiveData<List<Any>> get() = _artistOptions

    var query: String = ""
}
