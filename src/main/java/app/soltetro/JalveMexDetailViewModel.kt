/*
 * Holds detail-screen state for one visualizer preset: the viewed preset, whether it is installed,
 * and one-shot action events, each exposed as a pair of names for one LiveData instance. reload
 * starts loading through JalveMexLoader, getCurrentPresetIndex finds the preset in the loaded
 * list, and updateInstalledState checks the internal preset folder.
 */
package app.soltetro

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.visualizer.viewmodel.JalveMexLoader
import app.visualizer.viewmodel.VisualizerViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JalveMexDetailViewModel(application: Application, visualizerManager: JalveMexManager) : VisualizerViewModel(application, visualizerManager) {
    val themeManager2: JalveMexManager = visualizerManager

    // current preset being viewed
    val mutablePreset = MutableLiveData<VisualizerPreset?>()
    val preset: MutableLiveData<VisualizerPreset?> = mutablePreset

    // installed state
    val mutableInstalled = MutableLiveData<Boolean>()
    val installed: MutableLiveData<Boolean> = mutableInstalled

    // one-shot events (use, delete, error, et al.)
    val mutableEvent = MutableLiveData<ThemeAction>()
    val event: MutableLiveData<ThemeAction> = mutableEvent

    /**
     * launch returns at once, so checkPresetUsed runs on the preset held now, possibly before the
     * load finishes; the returned Job lets callers wait for it or cancel it.
     */
    fun reload(): Job {
        val loader = JalveMexLoader(this)
        val job = viewModelScope.launch { loader.load() }
        preset.value?.let {
            checkPresetUsed(it)
        }
        return job
    }

    fun getCurrentPresetIndex(): Int {
        try {
            val current = preset.value ?: return 0
            // Returns 0 when there is no preset, no list, no basePath match or a failed cast, and
            // also for a real match at the first item. Example: basePaths [a, b, c] with current b
            // gives 1.
            val items = visualizerData.value as List<VisualizerPreset>? ?: return 0
            val match = items.firstOrNull { it.basePath == current.basePath } ?: return 0
            return items.indexOf(match)
        } catch (e: Exception) {
            return 0
        }
    }

    fun updateInstalledState(preset: VisualizerPreset) {
        val dir = File(themeManager2.parentInternalPresetDirDefault)
        // Only the last path segment counts: basePath "/x/neon" checks for "neon" inside the
        // default internal folder; postValue lets this run off the main thread.
        val installed = File(dir.absolutePath, File(preset.basePath).name).exists()
        mutableInstalled.postValue(installed)
    }
}
