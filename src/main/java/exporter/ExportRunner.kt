package exporter

import android.graphics.Bitmap
import android.graphics.Matrix
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.glutils.FrameBuffer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.viewmodel.export.VisualizeExporterViewModel
import exportapp.ExportApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume

/**
 * The export that [VisualizeExporterViewModel.startExport] runs: the visualizer [app] draws one
 * frame off screen, at the size of its view, and that frame is written as a picture to the view
 * model's outputPath plus the exportFormat's extension ("png", "webp", anything else JPEG), at
 * exportQuality percent (default 100). exporting is true while it runs. [onDone] gets the written
 * file's path, or null when the visualizer could not draw or the file could not be written.
 */
@Suppress("FunctionName")
fun ExportRunner(
    app: ExportApp,
    viewModel: VisualizeExporterViewModel,
    onDone: ((String?) -> Unit)?
): suspend CoroutineScope.() -> Unit = {
    viewModel.exporting = true
    val path = try {
        val frame = drawFrame(app)
        if (frame == null) null else writePicture(frame, viewModel)
    } finally {
        viewModel.exporting = false
    }
    onDone?.invoke(path)
}

/** Draws the app's layers into a frame buffer on the render thread and reads it back. */
private suspend fun drawFrame(app: ExportApp): Bitmap? = suspendCancellableCoroutine { continuation ->
    Gdx.app.postRunnable {
        val bitmap = try {
            if (!app.readyForDraw) {
                null
            } else {
                val width = Gdx.graphics.width
                val height = Gdx.graphics.height
                val frameBuffer = FrameBuffer(Pixmap.Format.RGBA8888, width, height, false)
                val pixmap = try {
                    frameBuffer.begin()
                    app.draw(true)
                    Pixmap.createFromFrameBuffer(0, 0, width, height)
                } finally {
                    frameBuffer.end()
                    frameBuffer.dispose()
                }
                try {
                    // GL rows start at the bottom: the read frame is turned right side up.
                    val upsideDown = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    upsideDown.copyPixelsFromBuffer(pixmap.pixels)
                    val flip = Matrix().apply { preScale(1f, -1f) }
                    Bitmap.createBitmap(upsideDown, 0, 0, width, height, flip, false)
                } finally {
                    pixmap.dispose()
                }
            }
        } catch (e: Exception) {
            null
        }
        if (continuation.isActive) continuation.resume(bitmap)
    }
}

private fun writePicture(frame: Bitmap, viewModel: VisualizeExporterViewModel): String? {
    val extension = viewModel.exportFormat.value?.lowercase()?.takeIf { it.isNotEmpty() } ?: "png"
    val format = when (extension) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }
    val quality = (viewModel.exportQuality.value ?: 100).coerceIn(0, 100)
    val file = File(viewModel.outputPath + "." + extension)
    return try {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { frame.compress(format, quality, it) }
        file.absolutePath
    } catch (e: Exception) {
        null
    } finally {
        frame.recycle()
    }
}
