/*
 * Runs a libGDX visualizer that builds its layers from a JSON theme named by a VisualizerPreset,
 * feeds them smoothed audio values each frame and lets a one-finger horizontal drag shift the
 * scene. A preset arriving through presetLiveData goes to loadVisualizer, which only raises the
 * requestNewVisualizer flag; the rebuild happens inside prepareForDraw on a later frame. While the
 * asset manager is still loading, prepareForDraw draws a scaled WhaleModel and returns false. Once
 * loading finishes, it updates effects, passes the spectrum to every layer and renders them into
 * the frame buffer, and draw renders the layers with the screen projector. canRequestNewVisualizer
 * stays false from an accepted request until the rebuild ends, so presets that arrive meanwhile
 * are refused unless the app is paused.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.Gdx
import com.google.gson.Gson
import com.google.gson.JsonElement
import audio.visualizer.VisualizerManager
import app.visualization2.WhaleModel
import visualizer3.GdxApp

import com.badlogic.gdx.utils.JsonReader
import com.badlogic.gdx.utils.JsonWriter

import android.opengl.GLES20

import androidx.lifecycle.MutableLiveData

import com.badlogic.gdx.backends.android.DefaultAndroidInput
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.math.Matrix4
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.minus
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.lifecycle.GdxLiveData
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.OldLineVisualizer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.listener.InputProcessorAdapter

import org.json.JSONObject

class MyVisualizer : GdxApp() {
    /**
     * Theme parsed from the preset's JSON file; it stays null when the JSON is malformed.
     */
    private var jalveMexObj: JalveMexObj? = null

    /**
     * Holds 64 smoothed values, one per waveform index from 0 to 63; each layer reads them through
     * onFft.
     */
    private val spectrum by lazy {
        FloatArray(64) { 0f }
    }
    /**
     * Fraction of the gap to the new value that the spectrum closes each frame: from 0 toward a
     * steady 1 it goes 0.3, 0.51, 0.657.
     */
    private val smoothing = 0.3F
    /**
     * Kept as a separate delegate so dispose can check isInitialized and avoid building the model
     * only to dispose it.
     */
    private val loadingModelDelegate = lazy {
        WhaleModel(this@MyVisualizer).apply {
            scaleX = 2f
            scaleY = 2f
        }
    }
    private val loadingModel by loadingModelDelegate

    /**
     * Starts empty and is filled with the live layer list once assets finish loading.
     */
    val allLayerLiveData by lazy {
        MutableLiveData<List<Layer>>()
    }

    val presetLiveData by lazy {
        GdxLiveData<VisualizerPreset>()
    }

    val onClickToScreen by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Request flags shared by loadVisualizer, which sets them, and changeVisualizer, which clears
     * them.
     */
    val visualizerState by lazy { VisualizerState() }
    private val handInputProcessor by lazy { HandInputProcessor(this@MyVisualizer) }
    private val scope by lazy { CoroutineScope(Dispatchers.IO) }

    inner class VisualizerState {
        var requestNewVisualizer = false
        val canRequestNewVisualizer by lazy {
            MutableLiveData(true)
        }
    }

    /**
     * Turns a single-finger horizontal drag into a change of translateSensor and reports a tap
     * through onClickToScreen.
     */
    class HandInputProcessor(private val visualizer: MyVisualizer) :
        InputProcessorAdapter(1.0F) {
        private val lastTouch by lazy { Vector2() }
        private val currentTouch by lazy { Vector2() }
        private val touchDown by lazy { Vector2() }
        override fun touchDown(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
            lastTouch.x = screenX * 1f
            // Y is shifted by the screen height, so stored touch y lies between minus the height
            // and 0.
            lastTouch.y = (screenY * 1f) - Gdx.graphics.height
            touchDown.x = screenX * 1f
            touchDown.y = (screenY * 1f) - Gdx.graphics.height
            return super.touchDown(screenX, screenY, pointer, button)
        }

        override fun touchDragged(screenX: Int, screenY: Int, pointer: Int): Boolean {
            // Only the first pointer moves the scene.
            if (pointer != 0) {
                return false
            }
            if (visualizer.sensorEnabled) {
                return false
            }
            currentTouch.x = screenX * 1f
            currentTouch.y = (screenY * 1f) - Gdx.graphics.height
            val direction = currentTouch - lastTouch
            // lastTouch is updated before the bound check, so movement made while blocked is not
            // saved up for later.
            lastTouch.set(currentTouch)
            // Vertical movement is dropped, so only x ever changes.
            direction.y = 0f
            // Past either bound, a drag that pushes further out is consumed and ignored, while a
            // drag back toward the centre still applies.
            if ((visualizer.translateSensor.x > visualizer.maxSensorBounding && direction.x > 0) ||
                (visualizer.translateSensor.x < -visualizer.maxSensorBounding && direction.x < 0)
            ) {
                return true
            }
            // Pixels become units of half the screen: on a screen 1080 px wide, a 540 px drag adds
            // 1.0 to x.
            visualizer.translateSensor.add(
                (direction.x * 2f) / visualizer.width,
                (direction.y * 2f) / visualizer.height
            )
            return super.touchDragged(screenX, screenY, pointer)
        }

        override fun touchUp(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
            currentTouch.x = screenX * 1f
            currentTouch.y = (screenY * 1f) - Gdx.graphics.height

            // Counts as a tap only when the release point matches the press point exactly, so any
            // movement at all cancels the click.
            if (currentTouch == touchDown) {
                visualizer.onClickToScreen.postValue(true)
            }

            return super.touchUp(screenX, screenY, pointer, button)
        }

    }

    // Moves each spectrum value toward the latest FFT value by the smoothing factor
    private fun calculateSpectrum() {
        (0..3).forEach { i ->
            val offset = i * 16
            (1..16).forEach { j ->
                spectrum[offset + j - 1] = spectrum[offset + j - 1] + smoothing * (VisualizerManager.waveform[offset + j - 1] - spectrum[offset + j - 1])
            }
        }
    }

    private fun changeVisualizer() {
        // With no theme file, the request is dropped and new requests are allowed again, leaving
        // the current layers untouched.
        if (visualizerPreset?.jsonFile.isNullOrEmpty()) {
            visualizerState.requestNewVisualizer = false
            visualizerState.canRequestNewVisualizer.postValue(true)
            return
        }
        preparedForChangeVisualizer()
        try {
            // The file is read with the libGDX reader and written out again as standard JSON text
            // before Gson maps it.
            val themeJson = JsonReader().parse(
                assetManger.fileHandleResolver.resolve(
                    visualizerPreset?.jsonFile ?: return
                )
            ).toJson(JsonWriter.OutputType.json)!!
            // Malformed theme JSON leaves jalveMexObj null, so no layers are added and the
            // screen shows only the cleared background.
            jalveMexObj = try {
                Gson().fromJson<JalveMexObj?>(
                    themeJson,
                    object : TypeToken<JalveMexObj>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
            jalveMexObj?.let { themeObj ->
                themeVersion = themeObj.version
                // A theme that leaves out drawToFrameBuffer draws straight to the screen.
                useFrameBuffer = themeObj.drawToFrameBuffer ?: false
                themeObj.layers.forEach {
                    handleLayer(it)
                }
            }
        } catch (e: Exception) {
            Gdx.app.error("MyVisualizer", "Failed to load visualizer theme", e)
        } finally {
            // Runs on every path, including the early return above, so requests are never blocked
            // for good.
            visualizerState.canRequestNewVisualizer.postValue(true)
        }

    }

    private fun disposeAllAnimation() {
        animationPacks.forEach { it.dispose() }
        animationPacks.clear()
    }

    private fun disposeAllLayers() {
        layers.forEach {
            it.dispose()
        }
        layers.clear()
    }


    private fun handleLayer(
        layerObj: JsonElement?,
    ) {
        // A null layer element is skipped; any other element is turned back into text and parsed
        // as an org.json object for Layer.autoCreateLayer.
        layerObj?.toString()?.let {
            val jsonElement = JSONObject(it)
            val layer = Layer.autoCreateLayer(
                jsonElement,
                this
            )
            layers.add(layer)
        }
    }

    private fun preparedForChangeVisualizer() {
        // An empty list makes the isNullOrEmpty check in prepareForDraw publish the new layers
        // once they have loaded.
        allLayerLiveData.postValue(arrayListOf())
        frameBufferSize.x = Gdx.graphics.width.toFloat()
        frameBufferSize.y = Gdx.graphics.height.toFloat()
        translateSensor.x = 0f
        translateSensor.y = 0f
        visualizerState.requestNewVisualizer = false
        readyForDraw = false
        // Old assets, effects, layers and animations are released before the new theme adds its
        // own.
        assetManger.clear()
        effects.clear()
        disposeAllLayers()
        disposeAllAnimation()

    }

    /**
     * Clears the color buffer to the given color.
     */
    private fun setBackGroundColor(color: Color) {
        Gdx.gl20.apply {

            glClearColor(
                color.r, color.g, color.b, color.a
            )

            glClear(
                GLES20.GL_COLOR_BUFFER_BIT
            )
        }
    }

    override fun create() {
        super.create()
        // Null presets are ignored; all others pass through the same request check as direct
        // calls.
        presetLiveData.observer(this) { preset ->
            preset ?: return@observer
            loadVisualizer(preset)
        }
        (Gdx.input as DefaultAndroidInput).apply {
            // The processor is set while holding the input object's lock.
            synchronized(this) {
                inputProcessor = handInputProcessor
            }
        }
    }

    override fun dispose() {
        super.dispose()
        disposeAllLayers()
        disposeAllAnimation()
        if (loadingModelDelegate.isInitialized()) {
            loadingModel.dispose()
        }
        scope.cancel()
    }

    /**
     * The overlay case clears to opaque black first; either way every layer draws with the screen
     * projector and this frame's delta time.
     */
    override fun draw(isOverlay: Boolean) {

        if (isOverlay) {
            Gdx.gl.apply {
                glClearColor(
                    0f, 0f, 0f, 1f
                )
                glClear(
                    GLES20.GL_COLOR_BUFFER_BIT
                )

            }

        }

        layers.forEach {
            it.setProjector(screenProjector)
            it.onDraw(Gdx.graphics.deltaTime)
        }

    }


    override fun pause() {
        super.pause()
        isPause = true
    }

    /**
     * Returns true only once all queued assets are loaded and the layers have been fed and drawn
     * to the frame buffer.
     */
    override fun prepareForDraw(): Boolean {
        setBackGroundColor(Color.BLACK)
        // A pending theme change is applied here, ahead of asset loading, so the new theme's
        // assets are loaded by the updateSafe call below.
        if (visualizerState.requestNewVisualizer) {
            changeVisualizer()
        }

        if (assetManger.updateSafe()) {
            if (allLayerLiveData.value.isNullOrEmpty()) {
                allLayerLiveData.postValue(layers)
            }
            loadAsset()
            calculateSpectrum()
            effects.forEach {
                it.update()
            }
            layers.forEach {
                it.onFft(spectrum)
            }
            layers.forEach {
                it.setProjector(frameProjector)
                it.drawToFrameBufferIfNeeded(Gdx.graphics.deltaTime)
            }
            return true
        } else {
            // While loading, only the whale model is drawn; layers get no data this frame.
            drawingBatchManager
                .spriteBatch()
                .apply {
                    loadingModel.onDraw(Gdx.graphics.deltaTime)
                }
        }

        return false
    }

    /**
     * Both projectors and the frame buffer size follow the new surface size, so layers keep pixel
     * coordinates.
     */
    override fun resize(width: Int, height: Int) {
        super.resize(width, height)
        Matrix4().apply {
            setToOrtho2D(0f, 0f, width * 1f, height * 1f)
        }.run {
            frameProjector.setToOrtho2D(0f, 0f, width * 1f, height * 1f)
        }
        screenProjector.setToOrtho2D(0f, 0f, width * 1f, height * 1f)
        frameBufferSize.x = width * 1f
        frameBufferSize.y = height * 1f
        // OldLineVisualizer models are set up again so they match the new size.
        layers.forEach { layer ->
            layer.models.forEach { model ->
                if (model is OldLineVisualizer) {
                    model.configVisualizer()
                }
            }
        }
        // The frame buffer is rebuilt only for themes that draw into one.
        if (useFrameBuffer) {
            createFrameBuffer()
        }
    }


    override fun resume() {
        super.resume()
        isPause = false
    }

    /**
     * Returns true when the preset is accepted; the layers change later, on the frame that handles
     * the request.
     */
    fun loadVisualizer(visualizationPreset: VisualizerPreset): Boolean {
        // A null LiveData value counts as allowed; requestNewVisualizer blocks a second request
        // before the posted false arrives, and while paused any request replaces the pending one.
        if ((visualizerState.canRequestNewVisualizer.value != false && !visualizerState.requestNewVisualizer) || isPause) {
            visualizerPreset = visualizationPreset
            visualizerState.requestNewVisualizer = true
            visualizerState.canRequestNewVisualizer.postValue(false)
            return true
        }
        return false
    }
}
