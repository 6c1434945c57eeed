package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.scanmusic

import androidx.lifecycle.LiveData
import app.playback.viewmodel.PlaybackViewModel

/*
 * The library lists the scan screen counts, read from the song repository (its library LiveData:
 * songs, albums and artists as ReloadEffectsTask fills them).
 */

/** All songs of the library. */
val PlaybackViewModel.songs: LiveData<out List<*>?>
    get() = songsLiveData

/** The albums of the library. */
val PlaybackViewModel.albums: LiveData<out List<*>?>
    get() = albumsLiveData

/** The artists of the library. */
@Suppress("UNCHECKED_CAST")
val PlaybackViewModel.artists: LiveData<out List<*>?>
    get() = artistsLiveData as LiveData<out List<*>?>
