/*
 * Holds one shared OpenSL visualizer and seven reusable band vectors, which bands exposes as the
 * same array. startVisualizer resets the vectors, builds the visualizer from the listener's player
 * context and registers a capture listener.
 */
package audio.visualizer

import android.media.audiofx.Visualizer
import app.billing.consume.DelegatingAdapter
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayerContext
import com.h6ah4i.android.media.opensl.audiofx.OpenSLHQVisualizer
import kotlin.jvm.internal.Ref
import com.badlogic.gdx.math.Vector2
import app.util2.PresetListener

object VisualizerManager {

    var visualizer: OpenSLHQVisualizer ?=
        null

    fun startVisualizer(factory: PresetListener) {

            // Each entry gets a fresh zero vector, so bands from an earlier session are cleared
            // before capture restarts.
            for (index in 0 until captureBuffers.size)
                captureBuffers[index] = Vector2()

            try {
                visualizer = OpenSLHQVisualizer(factory.playerContext as OpenSLMediaPlayerContext)

                visualizer.apply {

                    this?.setEnabled(false)
                    // The largest capture size gives the 1024 FFT values that the spectrum reads.
                    this?.setCaptureSize(captureSizeRange[1])
                    // Only FFT data is requested (waveform false, fft true), at the platform's
                    // maximum capture rate. The adapter gets the start time in a mutable long
                    // holder.
                    this?.setDataCaptureListener(DelegatingAdapter(
                        1,
                        Ref.LongRef().apply {
                            this.element = System.currentTimeMillis()
                        }), Visualizer.getMaxCaptureRate(), false, true)

                    this?.setEnabled(true)
                }

            }
          catch (e: Exception) {
            // Any failure is only printed, including a player context that is not an
            // OpenSLMediaPlayerContext, and the method returns normally.
            e.printStackTrace()
        }
    }


    val captureBuffers = arrayOf<Vector2>(Vector2(), Vector2(),Vector2(),Vector2(),Vector2(),Vector2(),Vector2())

    /**
     * The seven frequency bands: x is the loudest bin of the band, y its magnitude.
     */
    val bands: Array<Vector2>
        get() = captureBuffers

    val waveform = FloatArray(64)
}
