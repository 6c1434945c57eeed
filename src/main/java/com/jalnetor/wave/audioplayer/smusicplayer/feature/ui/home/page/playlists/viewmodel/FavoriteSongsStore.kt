package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.page.playlists.viewmodel

import app.database.PlaylistSongCrossRef
import app.model2.Song
import app.playback.viewmodel.PlaybackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The favourites are the default playlist with id 1. */
private const val FAVORITES_PLAYLIST_ID = 1L

/** The stored songs of the playlist [playlistId] (empty when there is no such playlist). */
suspend fun PlaybackViewModel.getFavoriteSongs(playlistId: Long): List<Song> = withContext(Dispatchers.IO) {
    playListHelper.playlistSongDao.getAllPlaylists()
        .firstOrNull { it.playlist.id == playlistId }?.songs ?: emptyList()
}

/** Adds the song to the favourites playlist, or takes it out of it. */
suspend fun PlaybackViewModel.setFavorite(songId: Long, isFavorite: Boolean) = withContext(Dispatchers.IO) {
    val dao = playListHelper.playlistSongDao
    if (isFavorite) dao.insertAll(PlaylistSongCrossRef(FAVORITES_PLAYLIST_ID, songId))
    else dao.deleteCrossRef(FAVORITES_PLAYLIST_ID, songId)
}
