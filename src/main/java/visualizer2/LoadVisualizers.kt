/*
 * Loads all visualizers again without first installing the default one.
 */
package visualizer2

internal suspend fun VisualizerViewModel.loadVisualizers() {
    themeManager.loadAllVisualizer()
}
