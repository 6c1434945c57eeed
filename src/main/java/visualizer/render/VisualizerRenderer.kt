package visualizer.render

import Ea.CoroutineLauncher
import Ea.CoroutineScope
import Y1.AppServices
import B.AndroidAssets
import C9.VisualizerManager
import I5.JsonConverter
import W0.PresetChangeState
import a2.JsonFileParser
import android.opengl.GLES20
import com.badlogic.gdx.backends.android.l_2
import com.badlogic.gdx.graphics.Color
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import visualizer3.GdxApp
import app.visualizer4.LazyFactory
import org.json.JSONObject

/**
 * Renders a visualizer preset's layers and effects, rebuilding them whenever
 * PresetChangeState.changed is set.
 */
class VisualizerRenderer : GdxApp() {

    companion object {
        var instance: VisualizerRenderer? = null
    }

    override fun create() {
        super.create()
        // Without an initial preset nothing is selected, and no rebuild is requested.
        val visualizerPreset = initialPreset ?: return
        setVisualizerPreset(visualizerPreset)
        // Forces the first prepareForDraw to build layers and effects from the preset.
        PresetChangeState.changed = true
    }

    override fun dispose() {
        super.dispose()
        instance = null
        layers.forEach {
            it.dispose()
        }
        layers.clear()

        disposeAllAnimation()
        CoroutineLauncher.cancel(scope.value as CoroutineScope)
    }

    fun disposeAllAnimation() {
        animationPacks.forEach {
            it.dispose()
        }
        animationPacks.clear()
    }

    override fun draw(isInDraw: Boolean) {
        // Clears to transparent only when isInDraw; otherwise layers draw over the existing
        // contents.
        if (isInDraw) {
            // Clear to transparent before drawing the layers
            AppServices.gl.glClearColor(0f, 0f, 0f, 0f)
            AppServices.gl.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        }

        layers.forEach {
            it.setProjector(screenProjector)
            it.onDraw((AppServices.graphics as l_2).h)
        }
    }

    override fun pause() {
        super.pause()
        setPause(true)
    }

    override fun prepareForDraw(): Boolean {
        AppServices.gl20.glClearColor(
            Color.BLACK.r,
            Color.BLACK.g,
            Color.BLACK.b,
            Color.BLACK.a
        )
        AppServices.gl20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // The flag is reset before rebuilding, so one change triggers exactly one rebuild.
        if (PresetChangeState.changed) {
            val graphics = AppServices.graphics as l_2
            frameBufferSize.width = graphics.b
            frameBufferSize.height = graphics.c
            PresetChangeState.changed = false
            setReadyForDraw(false)
            effects.clear()
            layers.forEach { layer ->
                layer.dispose()
            }
            layers.clear()

            disposeAllAnimation()
            val json = JsonFileParser().parse(
                (AppServices.files as AndroidAssets).internalFile(getVisualizerPreset()?.jsonFile)
            ).toJsonString()!!
            // Malformed JSON gives a null theme, which leaves no layers or effects after the
            // rebuild.
            val themeObj = try {
                JsonConverter().fromJson<JalveMexObj>(json, object : TypeToken<JalveMexObj>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
            if (themeObj != null) {
                val drawToFrameBuffer = themeObj.drawToFrameBuffer
                setUseFrameBuffer(drawToFrameBuffer ?: false)
                calculateBoundingGraphics(themeObj.bufferWidth, themeObj.bufferHeight)
                themeObj.effects?.forEach {
                    // Effects that the factory returns null for are skipped.
                    val effect = Effect.createEffectAuto(it!!) ?: return@forEach
                    effects.add(effect)
                }
                themeObj.layers.forEach {
                    // Null layer entries are skipped; each remaining entry is re-read as a
                    // JSONObject from its string form.
                    val layerData = it ?: return@forEach
                    val jsonObject = JSONObject(layerData.toString())
                    layers.add(Layer.autoCreateLayer(jsonObject, this))
                }
                setReadyForDraw(true)
            }
        }
        // Readiness is recomputed from the asset manager on every frame, replacing the value set
        // during the rebuild.
        val readyForDraw = assetManger.updateSafe()
        setReadyForDraw(readyForDraw)
        if (readyForDraw) {
            loadAsset()
        }
        if (getReadyForDraw()) {
            // Each of the 64 values moves 30% toward its waveform sample per frame. For example,
            // from 0 toward 1 it becomes 0.3, then 0.51.
            for (i in 0 until 64 step 16) {
                for (range in 0 until 16) {
                    (fftArray.value as FloatArray)[i + range] += smoothing * (VisualizerManager.waveform[i + range] - (fftArray.value as FloatArray)[i + range])
                }
            }
            effects.forEach {
                it.update()
            }
        }
        // Layers receive the smoothed values on every frame, even when not ready.
        layers.forEach {
            it.onFft(fftArray.value as FloatArray)
        }

        // The offscreen pass uses frameProjector, and draw() later switches layers back to
        // screenProjector.
        layers.forEach {
            it.setProjector(frameProjector)
            it.drawToFrameBufferIfNeeded((AppServices.graphics as l_2).h)
        }
        return true
    }

    var initialPreset: VisualizerPreset? = null
    private val fftArray = lazy(LazyFactory(23))
    private val smoothing = 0.3f

    override fun resume() {
        super.resume()
        setPause(false)
    }

    private val scope = lazy(LazyFactory(24))
}
