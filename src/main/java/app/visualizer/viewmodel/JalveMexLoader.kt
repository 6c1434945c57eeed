/*
 * Suspends while the view model's theme manager loads all visualizers.
 */
package app.visualizer.viewmodel

class JalveMexLoader(private val viewModel: VisualizerViewModel) {
    suspend fun load() {
        viewModel.themeManager.loadAllVisualizer()
    }
}
