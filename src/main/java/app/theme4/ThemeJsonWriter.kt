/*
 * Writes the exporter's JSON to theme.json in the given directory while holding the view model's
 * monitor, so writes synchronized on the same view model never overlap.
 */
package app.theme4

import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.FileUtils

class ThemeJsonWriter(
    private val viewModel: VisualizerViewModel,
    private val path: String,
    private val exporter: JalveMexExporter,
) {
    fun write() = synchronized(viewModel) {
        val themeJsonString = exporter.toJson().toString()
        FileUtils.writeTextFile(path, "theme.json", themeJsonString)
    }
}
