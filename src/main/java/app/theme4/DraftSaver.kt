/*
 * Saves a draft of the visualizer screen and then starts the next save. When the screen is neither
 * paused nor unready to draw, it snapshots its layers, animation packs, effects, path and theme
 * version into a JalveMexExporter. It then writes that JSON into the view model's themeDir under
 * themeName, and in every case calls saveDraft again.
 */
package app.theme4

import app.visualization.VisualizerScreen
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.FileUtils
import kotlinx.coroutines.yield

class DraftSaver(
    private val app: VisualizerScreen,
    private val viewModel: VisualizerViewModel,
) {
    suspend fun save() {
        if (!app.isPause && app.readyForDraw) {
            val currentTimeSeconds = (System.currentTimeMillis() / 1000)
            // Whole seconds since the epoch, so 1700000000123 ms gives "draft_1700000000".
            val timestamp = "draft_$currentTimeSeconds"
            val mLayers = app.layers
            val mPacks = app.animationPacks
            val mEffects = app.effects
            // A null path is stored as an empty string.
            val path = app.pathState.value ?: ""
            val version = app.themeVersion
            val exporter = JalveMexExporter(
                timestamp,
                mLayers,
                mPacks,
                mEffects,
                path,
                version
            )
            val json = exporter.toJson().toString()
            FileUtils.writeTextFile(
                viewModel.themeDir as String,
                viewModel.themeName as String,
                json
            )
        }
        // If this save's job was cancelled by a newer saveDraft, yield throws
        // CancellationException here, so the cancelled loop does not schedule another save.
        yield()
        // Schedule the next save
        viewModel.saveDraft(app)
    }
}
