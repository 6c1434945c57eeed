package visualizer

import android.app.Application
import androidx.lifecycle.LiveData
import app.visualizer.viewmodel.JalveMexLoader
import app.visualizer.viewmodel.VisualizerViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

/**
 * Base of the store's theme view models (the installed-theme detail and the theme list): the
 * visualizer view model plus the preset list and the steps that load and mark a preset.
 */
abstract class VisualizerBaseViewModel(
    application: Application,
    jalveMexManager: JalveMexManager
) : VisualizerViewModel(application, jalveMexManager) {

    /** Every installed preset, as the manager last loaded them. */
    val presetList: LiveData<List<VisualizerPreset>>
        get() = themeManager.allVisualizerData

    /** Suspends until the manager has loaded every installed preset again. */
    suspend fun loadPresets(viewModel: VisualizerViewModel) {
        JalveMexLoader(viewModel).load()
    }

    /** Publishes to usedState whether [preset] is the one in use. */
    fun applyPreset(preset: VisualizerPreset) {
        checkPresetUsed(preset)
    }
}
