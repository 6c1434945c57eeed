/*
 * Suspends while the theme manager loads all creator preset templates.
 */
package visualizer2

internal suspend fun VisualizerViewModel.loadCreatorTemplates() {
    themeManager.loadAllCreatorPresetTemplates()
}
