/*
 * Rewrites the theme JSON and replaces its thumbnail, then restores the view model's state. The
 * exporter's JSON goes to themeName in themeDir, and an existing thumb.* file there is deleted.
 * With a screen given, the method suspends until capture into thumb.png finishes. Afterwards it
 * publishes enabled through stateLiveData (setValue is only valid on the main thread), clears
 * updating and restarts draft saving for pendingApp.
 */
package app.theme4

import androidx.lifecycle.MutableLiveData
import com.badlogic.gdx.Gdx
import app.visualization.ScreenCaptureTask
import app.visualization.VisualizerScreen
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.FileUtils
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ThumbnailUpdater(
    private val exporter: JalveMexExporter,
    private val viewModel: VisualizerViewModel,
    private val app: VisualizerScreen?,
    private val enabled: Boolean,
) {
    suspend fun update() {

        val themeJsonString = exporter.toJson().toString()

        FileUtils.writeTextFile(viewModel.themeDir as String, viewModel.themeName as String, themeJsonString)



        val root = File(viewModel.themeDir as String)
        // dir is null when themeDir is missing or not a directory, which skips the old-thumbnail
        // lookup.
        val dir = root.takeIf { it.exists() && it.isDirectory }

        // Only the first file whose name starts with "thumb." is found and removed.
        val oldThumb = dir?.listFiles()?.find { it.name.startsWith("thumb.") }

        oldThumb?.let { file ->
            if (file.exists()) file.delete()
        }

        if (app != null) {
            val path = "${viewModel.themeDir}/thumb.png"
            // Resumes once the screen has captured the thumbnail, or at once when there is nothing to capture with
            suspendCancellableCoroutine<Unit> {
                if (Gdx.app == null) {
                    it.resume(Unit)
                } else {
                    // The continuation goes to a ScreenCaptureTask stored as the screen's
                    // pendingCallback.
                    app.pendingCallback = ScreenCaptureTask(app,path,it)
                }
            }
        }

        (viewModel.stateLiveData as MutableLiveData<Any?>).setValue(enabled)
        viewModel.updating = false
        // A screen recorded by an earlier saveDraft gets its draft loop restarted.
        viewModel.pendingApp?.let {
            viewModel.saveDraft(it)
        }
    }
}
