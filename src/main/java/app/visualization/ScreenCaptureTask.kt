/*
 * Reads the current GL frame into a pixmap, makes it opaque, shrinks it to a quarter in each
 * dimension and passes it, along with the resolved file, to m_2.c. Both pixmaps are disposed in
 * finally blocks, and any Exception is logged and swallowed, so continuation.resume runs both
 * after success and after a caught failure.
 */
package app.visualization

import capture.ScreenCapture

import com.badlogic.gdx.backends.android.l_2
import com.badlogic.gdx.graphics.k
import com.badlogic.gdx.graphics.m_2
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.logError

import engine.AppServices

import storage.AppFiles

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
        val w = (AppServices.graphics as l_2).b
        val h = (AppServices.graphics as l_2).c
        val asset = file
        try {
            // Because w and h come from the same b and c, x and y both work out to zero and the
            // read starts at the origin.
            val x = (AppServices.graphics as l_2).b / 2 - w / 2
            val y = (AppServices.graphics as l_2).c / 2 - h / 2

            AppServices.gl.glPixelStorei(3333, 1)
            val pix = com.badlogic.gdx.graphics.l_2(w, h, k.RGBA8888)
            try {
                val buffer = pix.o()
                AppServices.gl.glReadPixels(x, y, w, h, 6408, 5121, buffer)
                val alphaBuffer = pix.o()
                // Sets every alpha byte of the captured RGBA buffer to opaque.
                val range = 3 until w * h * 4 step 4
                // For a 2x1 capture the loop writes bytes 3 and 7, the fourth byte of each
                // four-byte pixel.
                for (i in range) {
                    alphaBuffer.put(i, 0xFF.toByte())
                }
                // Integer division drops remainders, so a 1080x1920 capture becomes 270x480.
                val downscaled = com.badlogic.gdx.graphics.l_2(w / 4, h / 4, pix.n())
                try {
                    // drawPixmap stretches the full source rectangle onto the full destination
                    // rectangle, and that stretch performs the downscale.
                    downscaled.c.drawPixmap(
                        pix.c,
                        0,
                        0,
                        pix.c.width,
                        pix.c.height,
                        0,
                        0,
                        downscaled.c.width,
                        downscaled.c.height
                    )
                    m_2.c(
                        (AppServices.files as AppFiles).resolve(asset),
                        downscaled,
                        true
                    )
                } finally {
                    downscaled.dispose()
                }
            } finally {
                pix.dispose()
            }
        } catch (ex: Exception) {
            ScreenCapture.logger.logError(ex.localizedMessage)
        }
        continuation.resume(Unit)
    }
}
