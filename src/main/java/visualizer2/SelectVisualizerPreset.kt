/*
 * Selects the preset matching the stored base path, else the list's first entry, or null when the
 * list is empty.
 */
package visualizer2

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

internal fun VisualizerViewModel.selectVisualizerPreset(list: List<VisualizerPreset>) {
    themeManager.getSelectedVisualizer().setValue((
        list.find { it.basePath == prefs.getSelectedBasePath() } ?: list
            .takeIf { it.isNotEmpty() }
            ?.first()
        ))
}
