package visualizer

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseAdViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

/**
 * Base of the store's theme view models (the installed-theme detail, the theme list and the
 * online theme detail): the preset manager, the installed preset list and the steps that load
 * the presets and mark the shown one.
 */
abstract class VisualizerBaseViewModel(
    application: Application,
    private val jalveMexManager: JalveMexManager
) : BaseAdViewModel(application) {

    /** Whether the preset last passed to applyPreset is the one in use. */
    val usedState: MutableLiveData<Boolean> = MutableLiveData()

    /** Every installed preset, as the manager last loaded them. */
    val presetList: LiveData<List<VisualizerPreset>>
        get() = jalveMexManager.allVisualizerData

    fun getJalveMexManager(): JalveMexManager = jalveMexManager

    /** Suspends until [viewModel]'s manager has loaded every installed preset again. */
    suspend fun loadPresets(viewModel: VisualizerBaseViewModel) {
        viewModel.getJalveMexManager().loadAllVisualizer()
    }

    /** Publishes to usedState whether [preset] is the one in use. */
    fun applyPreset(preset: VisualizerPreset) {
        usedState.value = jalveMexManager.isUse(preset)
    }
}
