package app.entrypoint

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The shared visualizer theme manager; the singleton component (app.res.AppComponent2)
 * implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ThemeManagerEntryPoint {
    fun getJalveMexManager(): JalveMexManager
}
