/*
 * Publishes the folder that the theme manager prepares for the named creator template.
 */
package visualizer2

suspend fun VisualizerViewModel.prepareCreatorTemplate(templateName: String) {
    getCreatablePresetFolder.setValue(
        themeManager.prepareCreatorTemplate(templateName)
    )
}
