/*
 * Republishes the theme manager's visualizer data and tracks whether a preset is in use. useTheme
 * applies an unlocked preset and, if that succeeds, refreshes usedState through checkPresetUsed; a
 * locked preset is stored in pendingTheme instead.
 */
package app.visualizer.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseAdViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

abstract class VisualizerViewModel(
    application: Application, val themeManager: JalveMexManager
) : BaseAdViewModel(application) {
    val mediator = MediatorLiveData<Any>()
    val visualizerData: MediatorLiveData<Any> = mediator
    val usedState: MutableLiveData<Boolean> = MutableLiveData()
    val pendingTheme : MutableLiveData<VisualizerPreset> = MutableLiveData()

    init {
        // Each emission is forwarded unchanged; visualizerData and mediator are the same object.
        visualizerData.addSource(themeManager.allVisualizerData) { presets ->
            visualizerData.value = presets
        }
    }

    fun checkPresetUsed(preset: VisualizerPreset): Boolean {
        val isUsed = themeManager.isUse(preset)
        // Setting value must happen on the main thread.
        usedState.value = isUsed
        Log.d("heheheg", "checkUsed isUsed: ${usedState.value}")
        return isUsed
    }

    fun useTheme(theme: VisualizerPreset) {
        val tm = themeManager
        if (tm.isJalveMexUnlocked(theme)) {
            val isUse = tm.use(theme)
            if (isUse) {
                checkPresetUsed(theme)
            }
        } else {
            // Locked presets are not applied; they are only stored for observers to act on.
            pendingTheme.value = theme
        }
    }
}
