package app.di

import app.media.PlayerPrefs
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Reaches the shared PlayerPrefs from code that Hilt does not inject; the singleton component
 * (app.res.AppComponent2) implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PrefsEntryPoint {
    fun playerPrefs(): PlayerPrefs
}
