/*
 * Optimizes the editor directory for the given layers, then saves it as a named preset. On the
 * main thread it selects the saved preset from the loaded list by base path, fires the
 * reopen-editor event and clears isSaving.
 */
package visualizer2

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VisualizerViewModel.saveVisualizerAndSelect(
    visualizers: List<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer>,
    name: String,
    author: String
) {
    themeManager.optimizeEditorDir(visualizers)
    val saved = themeManager.saveVisualizer(name, author)
    // On the main thread, after the list update that saving posted: LiveData is set there only.
    withContext(Dispatchers.Main) {
        // A null save result or no listed match skips selection, but the event and isSaving reset
        // still happen.
        saved?.let { visualizerPreset ->
            themeManager.getAllVisualizerData()
                .getValue()
                ?.firstOrNull { it.basePath == visualizerPreset.basePath }
                ?.let { themeManager.use(it) }
        }
        getOpenEditorAfterReloadEvent.setValue(true)
        isSaving.setValue(false)
    }
}
