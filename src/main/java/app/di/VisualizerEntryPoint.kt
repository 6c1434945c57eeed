package app.di

import app.media.PlayerPrefs
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The visualizer theme manager and preferences for the visualizer editor; the singleton component
 * (app.res.AppComponent2) implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface VisualizerEntryPoint {
    fun getPreferences(): PlayerPrefs

    fun getJalveMexManager(): JalveMexManager
}
