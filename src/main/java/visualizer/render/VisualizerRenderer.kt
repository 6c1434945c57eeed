/*
 * Renders a visualizer preset through one shared instance: getInstance builds it once, and create
 * copies the initial preset and raises PresetChangeState.changed. When prepareForDraw sees that
 * flag, it discards old effects, layers and animation packs and rebuilds them from the preset's
 * JSON. It also smooths VisualizerManager.waveform into fftArray while assets report ready, feeds
 * that array to every layer and lets layers draw offscreen with frameProjector. draw renders the
 * same layers with screenProjector, and dispose releases everything and clears instance.
 */
package visualizer.render

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import com.badlogic.gdx.Gdx
import audio.visualizer.VisualizerManager
import com.google.gson.Gson
import com.badlogic.gdx.utils.JsonReader
import com.badlogic.gdx.utils.JsonWriter
import android.opengl.GLES20
import com.badlogic.gdx.graphics.Color
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import visualizer3.GdxApp
import org.json.JSONObject

class VisualizerRenderer : GdxApp() {

    companion object {
        /**
         * Cleared in dispose, so the next getInstance call builds a fresh renderer with whatever
         * preset it is given.
         */
        var instance: VisualizerRenderer? = null

        /**
         * The one renderer; the preset is only applied when it is first created.
         */
        @JvmStatic
        fun getInstance(visualizerPreset: VisualizerPreset?): VisualizerRenderer {
            return instance ?: VisualizerRenderer().also {
                it.initialPreset = visualizerPreset
                instance = it
            }
        }
    }

    override fun create() {
        super.create()
        // With no initial preset the shared flag is left untouched, so no layers are built from
        // here.
        val visualizerPreset = initialPreset ?: return
        this.visualizerPreset = visualizerPreset
        PresetChangeState.changed = true
    }

    override fun dispose() {
        super.dispose()
        // Layers and animation packs are disposed before their lists are cleared, so a repeated
        // dispose finds nothing left to release.
        instance = null
        layers.forEach {
            it.dispose()
        }
        layers.clear()

        disposeAllAnimation()
        // Reading value creates the lazy scope if it was never used, then cancels it.
        scope.value.cancel()
    }

    fun disposeAllAnimation() {
        animationPacks.forEach {
            it.dispose()
        }
        animationPacks.clear()
    }

    override fun draw(isInDraw: Boolean) {
        // With isInDraw false nothing is cleared, so layers draw over what the buffer already
        // holds.
        if (isInDraw) {
            // Clear to transparent before drawing the layers
            Gdx.gl.glClearColor(0f, 0f, 0f, 0f)
            Gdx.gl.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        }

        layers.forEach {
            // The same layer objects also draw with frameProjector in prepareForDraw, so the
            // projector is set again before each pass.
            it.setProjector(screenProjector)
            it.onDraw(Gdx.graphics.deltaTime)
        }
    }

    override fun pause() {
        super.pause()
        isPause = true
    }

    override fun prepareForDraw(): Boolean {
        Gdx.gl20.glClearColor(
            Color.BLACK.r,
            Color.BLACK.g,
            Color.BLACK.b,
            Color.BLACK.a
        )
        Gdx.gl20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        if (PresetChangeState.changed) {
            frameBufferSize.x = Gdx.graphics.width.toFloat()
            frameBufferSize.y = Gdx.graphics.height.toFloat()
            // The flag is reset before rebuilding, so one preset change triggers exactly one
            // reload.
            PresetChangeState.changed = false
            readyForDraw = false
            effects.clear()
            layers.forEach { layer ->
                layer.dispose()
            }
            layers.clear()

            disposeAllAnimation()
            val json = JsonReader().parse(
                assetManger.fileHandleResolver.resolve(visualizerPreset?.jsonFile)
            ).toJson(JsonWriter.OutputType.json)!!
            // Malformed JSON yields null here, which leaves effects and layers empty after the
            // clears above.
            val themeObj = try {
                Gson().fromJson<JalveMexObj>(json, object : TypeToken<JalveMexObj>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
            if (themeObj != null) {
                val drawToFrameBuffer = themeObj.drawToFrameBuffer
                // A missing drawToFrameBuffer value means no frame buffer.
                useFrameBuffer = drawToFrameBuffer ?: false
                calculateBoundingGraphics(themeObj.bufferWidth, themeObj.bufferHeight)
                themeObj.effects?.forEach {
                    val effect = Effect.createEffectAuto(it!!) ?: return@forEach
                    effects.add(effect)
                }
                themeObj.layers.forEach {
                    // Null layer entries are skipped; each remaining entry is re-parsed into an
                    // org.json JSONObject from its string form before the layer factory reads it.
                    val layerData = it ?: return@forEach
                    val jsonObject = JSONObject(layerData.toString())
                    layers.add(Layer.autoCreateLayer(jsonObject, this))
                }
                readyForDraw = true
            }
        }
        // The asset manager's report replaces the readiness set during a rebuild, and loadAsset
        // runs on every call where it reports true.
        val readyForDraw = assetManger.updateSafe()
        this.readyForDraw = readyForDraw
        if (readyForDraw) {
            loadAsset()
        }
        if (this.readyForDraw) {
            // Indexes 0..63 are covered in four blocks of 16, so waveform must hold at least 64
            // values; each bin moves 30% toward its sample, for example 0 toward 1 gives 0.3, then
            // 0.51.
            for (i in 0 until 64 step 16) {
                for (range in 0 until 16) {
                    (fftArray.value as FloatArray)[i + range] += smoothing * (VisualizerManager.waveform[i + range] - (fftArray.value as FloatArray)[i + range])
                }
            }
            effects.forEach {
                it.update()
            }
        }
        layers.forEach {
            // Layers get the array even when not ready, so they see the last smoothed values, or
            // zeros before any update.
            it.onFft(fftArray.value as FloatArray)
        }

        layers.forEach {
            it.setProjector(frameProjector)
            it.drawToFrameBufferIfNeeded(Gdx.graphics.deltaTime)
        }
        return true
    }

    var initialPreset: VisualizerPreset? = null
    private val fftArray = lazy { FloatArray(64) }
    private val smoothing = 0.3f

    override fun resume() {
        super.resume()
        isPause = false
    }

    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings.
     */
    private val scope = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
}
