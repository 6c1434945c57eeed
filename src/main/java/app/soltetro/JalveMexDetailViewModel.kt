package app.soltetro

import android.app.Application
import androidx.lifecycle.L_2
import androidx.lifecycle.viewModelScope
import app.visualizer.viewmodel.JalveMexLoader
import app.visualizer.viewmodel.VisualizerViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import files.FileExtensions
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JalveMexDetailViewModel(application: Application, visualizerManager: JalveMexManager) : VisualizerViewModel(application, visualizerManager) {
    val themeManager2: JalveMexManager = visualizerManager

    // current preset being viewed
    val mutablePreset = L_2<VisualizerPreset?>()
    val preset: L_2<VisualizerPreset?> = mutablePreset

    // installed state
    val mutableInstalled = L_2<Boolean>()
    val installed: L_2<Boolean> = mutableInstalled

    // one-shot events (use, delete, error, et al.)
    val mutableEvent = L_2<ThemeAction>()
    val event: L_2<ThemeAction> = mutableEvent

    /**
     * launch returns without waiting, so checkPresetUsed may run before the loader finishes. It is
     * skipped when no preset is set.
     */
    fun reload(): Job {
        val job = viewModelScope.launch(
            block = JalveMexLoader(this)
        )
        preset.d()?.let {
            checkPresetUsed(it)
        }
        return job
    }

    /**
     * Returns 0 when no preset is set, no list is loaded, no item has the same basePath, or any
     * exception occurs. Matching uses basePath only.
     */
    fun getCurrentPresetIndex(): Int {
        try {
            val current = preset.d() ?: return 0
            val items = visualizerData.d() as List<VisualizerPreset>? ?: return 0
            val match = items.firstOrNull { it.basePath == current.basePath } ?: return 0
            return items.indexOf(match)
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * Only the file name taken from basePath is looked up under the default internal preset
     * directory. The parent path is ignored.
     */
    fun updateInstalledState(preset: VisualizerPreset) {
        val dir = File(themeManager2.parentInternalPresetDirDefault)
        val installed = File(dir.absolutePath, FileExtensions.fileName(File(preset.basePath))).exists()
        mutableInstalled.j(installed)
    }
}
