package com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities

import app.database.PlaylistSongDao
import database.OpenHelperDatabase

/**
 * wavez_media.db: playlists, their songs (PlaylistSongCrossRef) and the covers kept for songs,
 * albums, artists and playlists. Built by the Hilt component with
 * Room.databaseBuilder(context, PlaylistSongDatabase::class.java, "wavez_media.db"), which
 * instantiates [PlaylistSongDatabase_Impl].
 */
abstract class PlaylistSongDatabase : OpenHelperDatabase() {
    abstract fun playlistSongDao(): PlaylistSongDao
}
