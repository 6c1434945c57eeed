package app.entrypoint

import app.media.PlayerPrefs
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The shared PlayerPrefs; the singleton component (app.res.AppComponent2) implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PreferencesEntryPoint {
    fun getPreferences(): PlayerPrefs
}
