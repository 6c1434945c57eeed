package visualizer2

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

suspend fun VisualizerViewModel.saveVisualizerAndSelect(
    visualizers: List<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer>,
    name: String,
    author: String
) {
    themeManager.optimizeEditorDir(visualizers)
    // If saving returns null, nothing is selected; otherwise the loaded entry with the same
    // basePath is used.
    themeManager.saveVisualizer(name, author)?.let { visualizerPreset ->
        themeManager.getAllVisualizerData()
            .getValue()
            ?.firstOrNull { it.basePath == visualizerPreset.basePath }
            ?.let { themeManager.use(it) }
    }
    // The editor event and the end of saving are signalled even when the save returned null.
    getOpenEditorAfterReloadEvent.setValue(true)
    isSaving.setValue(false)
}
