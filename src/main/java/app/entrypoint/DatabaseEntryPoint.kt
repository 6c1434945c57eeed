package app.entrypoint

import app.database.PlaylistSongDao
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The shared playlist DAO; the singleton component (app.res.AppComponent2) implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DatabaseEntryPoint {
    fun playlistSongDao(): PlaylistSongDao
}
