package visualizer2

import androidx.lifecycle.MutableLiveData
import app.media.PlayerPrefs
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexMigration
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import java.util.WeakHashMap

/*
 * The names the view model's step functions (InitializeVisualizers, LoadVisualizers, ...) use
 * for its parts.
 */

internal val VisualizerViewModel.themeManager: JalveMexManager
    get() = manager

internal val VisualizerViewModel.migration: JalveMexMigration
    get() = jalveMexMigration

internal val VisualizerViewModel.prefs: PlayerPrefs
    get() = pref

/** Raised after a save, so the editor opens again once the presets have reloaded. */
internal val VisualizerViewModel.getOpenEditorAfterReloadEvent: MutableLiveData<Boolean>
    get() = savingDoneState.value

internal val VisualizerViewModel.isSaving: MutableLiveData<Boolean>
    get() = isSavingState.value

private val creatablePresetFolders = WeakHashMap<VisualizerViewModel, MutableLiveData<VisualizerPreset?>>()

/** The editor folder prepared from a creator template (null when preparing failed). */
internal val VisualizerViewModel.getCreatablePresetFolder: MutableLiveData<VisualizerPreset?>
    get() = synchronized(creatablePresetFolders) {
        creatablePresetFolders.getOrPut(this) { MutableLiveData<VisualizerPreset?>() }
    }

internal fun JalveMexManager.getSelectedVisualizer(): MutableLiveData<VisualizerPreset> = selectedVisualizer

internal fun JalveMexManager.getAllVisualizerData(): MutableLiveData<List<VisualizerPreset>> = allVisualizerData

/** The base path of the preset the user selected last. */
internal fun PlayerPrefs.getSelectedBasePath(): String = getSelectedPreset()
