/*
 * Holds the song list as read-only LiveData over a private mutable holder, plus a mutable sort
 * option that starts as a default SortOption.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.songs

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.model2.Song
import app.model2.SortOption
class SongViewModel(application: Application): BaseViewModel(application) {

    private val mutableSongs = MutableLiveData<List<Song>>()
    val songs: LiveData<List<Song>> = mutableSongs

    var sortOption: SortOption = SortOption()
}
