package exporter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.theme4.JalveMexExporter
import app.visualization.VisualizerScreen
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Writes an edited theme as theme.json. exportTheme writes into the editor project folder;
 * export into a given folder. exportState becomes true once a theme meant to close the editor is
 * written, and false when the write failed or the editor stays open. projectExported gets
 * true once the editor's project is written: the editor then asks for the preset's name.
 */
class ThemeExportViewModel(application: Application) : AndroidViewModel(application) {

    val exportState = MutableLiveData<Boolean>()
    val projectExported = MutableLiveData<Boolean>()

    private val manager by lazy { JalveMexManager(application) }
    private var editorState: VisualizerScreen? = null
    private var exportJob: Job? = null

    /**
     * The editor whose project is exported; an export is refused while it is still loading a
     * preset.
     */
    fun bindEditorState(state: VisualizerScreen) {
        editorState = state
    }

    fun exportTheme(exporter: JalveMexExporter, state: VisualizerScreen, isPreset: Boolean) {
        editorState = state
        if (state.isLoadingPreset) return
        write(manager.editorProjectDir, exporter, closeEditor = false, written = projectExported)
    }

    fun export(basePath: String, exporter: JalveMexExporter) {
        if (editorState?.isLoadingPreset == true) return
        write(basePath, exporter, closeEditor = true)
    }

    /**
     * Writes the theme into a preset folder that stays open (the simple editor saving a change):
     * exportState reports false, so nothing closes.
     */
    fun exportTheme(basePath: String, exporter: JalveMexExporter) {
        write(basePath, exporter, closeEditor = false)
    }

    private fun write(dir: String, exporter: JalveMexExporter, closeEditor: Boolean, written: MutableLiveData<Boolean>? = null) {
        // Only one write runs at a time; a newer export replaces the one still running.
        exportJob?.cancel()
        exportJob = viewModelScope.launch(Dispatchers.IO) {
            val ok = try {
                FileUtils.writeTextFile(dir, THEME_FILE, exporter.toJson().toString())
                true
            } catch (e: Exception) {
                false
            }
            exportState.postValue(ok && closeEditor)
            if (ok) written?.postValue(true)
        }
    }

    companion object {
        const val THEME_FILE = "theme.json"
    }
}
