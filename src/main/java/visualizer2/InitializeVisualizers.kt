/*
 * Updates migration's support version, installs the default visualizer, then loads all
 * visualizers.
 */
package visualizer2

internal suspend fun VisualizerViewModel.initializeVisualizers() {
    migration.updateSupportVersion()
    themeManager.installDefaultVisualizer()
    themeManager.loadAllVisualizer()
}
