package app.di

import app.media.PlayerPrefs
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Preferences that hold the selected theme; the singleton component (app.res.AppComponent2)
 * implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ThemeEntryPoint {
    fun getPreferences(): PlayerPrefs
}
