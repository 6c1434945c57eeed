package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui

import androidx.lifecycle.LiveData
import app.database.PlaylistEntry
import app.media.TrackQuery
import app.model2.Album
import app.model2.Folder
import app.model2.Song
import app.playback.viewmodel.PlaybackViewModel
import app.res.AppComponent2
import dagger.hilt.EntryPoints

/*
 * The song repository (PlaybackViewModel, which the Hilt wiring hands to MainViewModel as its
 * SongRepository) and the track query (its LocalSongProvider) under the names MainViewModel reads.
 */

/** The device's songs of the last library load. */
val PlaybackViewModel.songs: LiveData<List<Song>?>
    get() = songsLiveData

val PlaybackViewModel.albums: LiveData<List<Album>?>
    get() = albumsLiveData

val PlaybackViewModel.artists: LiveData<Any?>
    get() = artistsLiveData

val PlaybackViewModel.folders: LiveData<List<Folder>?>
    get() = songsOfFolders

val PlaybackViewModel.genres: LiveData<Any?>
    get() = genresLiveData

/** The songs a search runs over: the device's songs of the last library load. */
val PlaybackViewModel.searchResults: LiveData<List<Song>?>
    get() = songsLiveData

private fun component(context: android.content.Context): AppComponent2 =
    EntryPoints.get(context.applicationContext, AppComponent2::class.java)

/** The stored playlist playlistId with its songs, or null when there is none. */
suspend fun PlaybackViewModel.loadPlaylistWithSongs(playlistId: Long): PlaylistEntry? =
    component(localSongProvider.context).playlistSongDatabase.get().playlistSongDao().getAllPlaylists()
        .firstOrNull { it.playlist.playlistId == playlistId }

/** Stores songs as the play queue (playlist 5), as the repository keeps it. */
suspend fun TrackQuery.updateQueue(songs: List<Song>) {
    component(context).songRepository.get().replacePlayingList(songs)
}
