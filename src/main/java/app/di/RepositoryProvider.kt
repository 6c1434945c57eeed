package app.di

import app.database.PlaylistSongDao
import app.media.PlayerPrefs
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Playlist DAO and preferences for adapters and fragments that look them up by context; the
 * singleton component (app.res.AppComponent2) implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RepositoryProvider {
    fun playlistSongDao(): PlaylistSongDao

    /** The same DAO as playlistSongDao(). */
    val playlistRepository: PlaylistSongDao

    fun getPreferences(): PlayerPrefs
}
