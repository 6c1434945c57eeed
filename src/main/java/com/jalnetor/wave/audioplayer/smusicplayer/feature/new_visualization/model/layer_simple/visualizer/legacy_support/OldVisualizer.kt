/*
 * Base for older visualizer skins. It holds the window of FFT bins they read (start, length and
 * size), the point arrays sized from it, and the wave size, pps and spectrumScale they edit.
 * onCreateModel clamps the spectrum values from the preset JSON and then allocates the point
 * arrays, so the arrays match spectrumLength and pps only after it runs. toJsonObject writes the
 * three spectrum values back. The editor shows one combined wave entry in place of a separate pps
 * entry.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support

import app.visualizer3.EditProp
import app.visualizer3.WaveEditValue
import com.badlogic.gdx.math.Vector2
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getIntOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.BaseVisualizer
import visualizer3.GdxApp
import org.json.JSONObject
import kotlin.math.absoluteValue

open class OldVisualizer(
    gdxApp: GdxApp,
) : BaseVisualizer(gdxApp) {

    override var spectrumScale: Float = 0.5F

    /**
     * The combined entry sets width and height both to waveSize, so the model stays square. A
     * "size" entry with an Int value does the same.
     */
    override fun applyEditProps(editorProps: EditProp) {
        super.applyEditProps(editorProps)
        when (editorProps.key) {
            ModelProps.KEY_WAVE_SIZE_AND_PPS -> {
                val waveEditValue = editorProps.value
                if (waveEditValue is WaveEditValue) {
                    width = waveEditValue.waveSize
                    height = waveEditValue.waveSize
                    ppsInput = waveEditValue.pps
                    spectrumScale = waveEditValue.spectrumScale
                }
            }

            "size" -> {
                val size = editorProps.value
                if (size is Int) {
                    width = 1F * size
                    height = 1F * size
                }
            }
        }
    }

    object ModelProps {
        const val KEY_SPECTRUM_START = "spectrumStart"
        const val KEY_SPECTRUM_LENGTH = "spectrumLength"
        const val KEY_SPECTRUM_SIZE = "spectrumSize"
        const val KEY_WAVE_SIZE_AND_PPS = "wave_and_pps"
    }

    /** The middle of the drawing area (the frame buffer's size, which follows the screen). */
    val centerScreen: Vector2
        get() = Vector2(gdxApp.frameBufferSize.x / 2F, gdxApp.frameBufferSize.y / 2F)

    /**
     * The wave size given to a model whose preset stores none (width 0); each skin names its own,
     * and this is the size for those that do not.
     */
    open val defaultVisualizerSize: Float
        get() = 50f

    var spectrumStart = 0
    var vtx = 0f
    var spectrumLength = 20
    var spectrumSize = 64

    var oo: Array<Vector2?> = arrayOfNulls(0)
    var aa: Array<Vector2?> = arrayOfNulls(0)
    var pp1: Array<Vector2?> = arrayOfNulls(0)
    var pp1_: Array<Vector2?> = arrayOfNulls(0)
    var pp2: Array<Vector2?> = arrayOfNulls(0)

    /**
     * oo and aa get one slot per spectrum bin in the window, and the other three get one slot per
     * pps. All slots start null. The arrays are replaced rather than resized, so earlier points
     * are dropped.
     */
    fun createPointArrays() {
        oo = arrayOfNulls(spectrumLength)
        aa = arrayOfNulls(spectrumLength)
        pp1 = arrayOfNulls(pps)
        pp1_ = arrayOfNulls(pps)
        pp2 = arrayOfNulls(pps)
    }

    private fun legacyDefaultVisualizerSize(): Float {
        return 5F
    }

    override fun getEditProps(): MutableList<EditProp> {
        return super.getEditProps().apply {
            add(
                EditProp(
                    ModelProps.KEY_WAVE_SIZE_AND_PPS,
                    WaveEditValue().apply {
                        waveSize = width
                        pps = this@OldVisualizer.pps
                        spectrumScale = this@OldVisualizer.spectrumScale
                    },
                    9,
                    StringResources.size_of_the_wave,
                ),
            )
            // The plain pps entry from the base list is removed because the combined entry added
            // above already carries pps.
            firstOrNull {
                it.key == "pps"
            }?.let { remove(it) }
        }
    }

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        // Values of 64 or more become 64. Smaller values, including zero and negatives, are kept
        // as read.
        getIntOrNull(jsonObject, ModelProps.KEY_SPECTRUM_LENGTH)?.let {
            spectrumLength = it.toInt().takeIf { t ->
                t < 64
            } ?: 64
        }
        // Read after the length because a start must be below it, and larger values are ignored. A
        // kept value is stored as its absolute value mod 64, so -5 with length 20 becomes 5, and
        // vtx starts at the same bin.
        getIntOrNull(jsonObject, ModelProps.KEY_SPECTRUM_START)?.let {
            it.toInt().takeIf { t ->
                t < spectrumLength
            }?.let { v ->
                spectrumStart = v.absoluteValue % 64
                vtx = spectrumStart.toFloat()
            }
        }
        // The size is accepted only from spectrumLength up to 64 (the bins of the FFT data), so
        // the window of spectrumLength bins wraps within the data. For example, with length 20,
        // 64 is kept and 0, 5 or 128 is ignored.
        getIntOrNull(jsonObject, ModelProps.KEY_SPECTRUM_SIZE)?.let {
            it.takeIf { t ->
                t in spectrumLength..64
            }?.let { v ->
                spectrumSize = v.absoluteValue
            }
        }
        // Runs last so the arrays use the length just read.
        createPointArrays()
    }

    override fun toJsonObject(): JSONObject {
        // Adds only the three spectrum keys to what the base class writes.
        return super.toJsonObject().apply {
            put(ModelProps.KEY_SPECTRUM_SIZE, spectrumSize)
            put(ModelProps.KEY_SPECTRUM_LENGTH, spectrumLength)
            put(ModelProps.KEY_SPECTRUM_START, spectrumStart)
        }
    }
}
