package app.visualization

import android.util.Log
import com.badlogic.gdx.backends.android.AndroidGraphics
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.PixmapIO

import com.badlogic.gdx.Gdx

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Captures a single visualization frame and writes it, downscaled to a quarter, to [file].
 * [continuation] is resumed once the capture has finished or failed.
 */
class ScreenCaptureTask(
    private val screen: VisualizerScreen,
    private val file: String,
    private val continuation: Continuation<Unit>
) : () -> Unit {
    override fun invoke() {
        val w = (Gdx.graphics as AndroidGraphics).width
        val h = (Gdx.graphics as AndroidGraphics).height
        val asset = file
        try {
            // Because w and h equal the full surface size, both offsets here come out to 0.
            val x = (Gdx.graphics as AndroidGraphics).width / 2 - w / 2
            val y = (Gdx.graphics as AndroidGraphics).height / 2 - h / 2

            Gdx.gl.glPixelStorei(3333, 1)
            val pix = Pixmap(w, h, Pixmap.Format.RGBA8888)
            val buffer = pix.pixels
            Gdx.gl.glReadPixels(x, y, w, h, 6408, 5121, buffer)
            // The quarter-size copy is what gets written; a 1080x1920 frame is saved as 270x480.
            val downscaled = Pixmap(w / 4, h / 4, pix.format)
            downscaled.drawPixmap(
                pix,
                0,
                0,
                pix.width,
                pix.height,
                0,
                0,
                downscaled.width,
                downscaled.height
            )
            val alphaBuffer = pix.pixels
            // Sets every alpha byte of the captured RGBA buffer to opaque.
            val range = 3 until w * h * 4 step 4
            for (i in range) {
                alphaBuffer.put(i, 0xFF.toByte())
            }
            // Rows read from GL run bottom-up, so the PNG is written flipped.
            PixmapIO.writePNG(
                Gdx.files.absolute(asset),
                downscaled,
                java.util.zip.Deflater.DEFAULT_COMPRESSION,
                true
            )
            pix.dispose()
            downscaled.dispose()
        } catch (ex: Exception) {
            Log.e("ScreenCaptureTask", ex.localizedMessage ?: ex.toString())
        }
        // The continuation is resumed after both success and failure, so a waiting coroutine
        // always continues.
        continuation.resume(Unit)
    }
}
