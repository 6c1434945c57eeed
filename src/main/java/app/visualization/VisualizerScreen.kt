package app.visualization

import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import app.visualizer3.LayerModel
import visualizer3.GdxApp
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.android.AndroidApplicationBase
import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.assets.AssetDescriptor
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.utils.JsonReader
import com.badlogic.gdx.utils.JsonWriter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.GDXAssetManager
import app.visualization2.ModelEditor
import app.visualization2.WhaleModel
import graphics.FrameRenderBuffer
import app.history.LayerHistory
import input.StageProcessor
import org.json.JSONObject
import audio.visualizer.VisualizerManager
import kotlin.math.min
import androidx.lifecycle.LiveData
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import app.visualizer3.TextParams

class VisualizerScreen : GdxApp() {

    val assetManager by lazy { GDXAssetManager() }
    val fftData by lazy { FloatArray(64) }
    val frameBuffer by lazy { FrameRenderBuffer(frameWidth, frameHeight) }

    val renderer by lazy { WhaleModel(this) }
    val backgroundLayer by lazy { LayerModel(this) }
    val editor by lazy { ModelEditor() }
    val themeManager by lazy { JalveMexManager((Gdx.app as AndroidApplicationBase).context) }

    @JvmField var selectedModel: Model? = null

    // The layer made from the model picked in the adding panel; it is added on top at the next
    // frame and its model selected. While it waits, touches and pinches do not edit models.
    @JvmField
    var selectedLayer: Layer? = null

    val layerHistory by lazy { LayerHistory(this) }

    /** The layer history, which records the layers after each edit and hears of in-place layer swaps. */
    val layerController: LayerHistory get() = layerHistory

    /** A layer swapped in place (skin switch): (old layer, new layer), posted to the main thread. */
    val layersLive: app.history.LayerChangeLiveData get() = layerHistory.layerLiveData

    val pathState by lazy { MutableLiveData<String?>() }

    val layersState by lazy { MutableLiveData<List<Layer>>() }

    val effectsState by lazy { MutableLiveData<List<Effect>>() }

    val selectedLayerState by lazy { MutableLiveData<Layer?>() }

    val stageProcessor by lazy { StageProcessor(this) }

    var inputHandler: ModelTouchHandler? = null

    var scale = 0f
    var frameWidth = 0
    var frameHeight = 0

    var hasPendingLayer = false
    var hasPendingLayerRemoval = false
    var hasPendingLoad = false
    var hasPendingEffect = false
    var hasPendingEffectRemoval = false
    var presetPending = false
    var isLoadingPreset = false
    var frameTexture: TextureRegion? = null
    var pendingCallback: (() -> Unit)? = null
    var pendingEffect: Effect? = null
    var pendingLayer: Layer? = null
    var overlayLayer: Layer? = null
    var pendingPath = ""
    var frameRect = Rect()

    // ---- Editor screen state, read by the editor activity and its view model ----

    /** The selected model (null: none). */
    val selectedModelState by lazy { MutableLiveData<Model?>() }

    /** A model picked from outside the canvas, with whether the pick came from the user. */
    val modelSelection by lazy { MutableLiveData<Pair<Model, Boolean>>() }

    /** True while a model is selected and edited. */
    val editMode by lazy { MutableLiveData<Boolean>() }

    /** Whether the edit sheet should be open. */
    val bottomSheetVisible by lazy { MutableLiveData<Boolean>() }

    /** Whether the adding panel shows instead of the prop editor. */
    val addingSheetVisible by lazy { MutableLiveData<Boolean>() }

    /** A short message for the user (a failed preset read). */
    val userMessage by lazy { MutableLiveData<String?>() }

    /** The editor data as the editor fragment hands it to the view model. */
    val layerData: LiveData<List<Layer>> get() = layersState
    val selectionData: LiveData<Layer?> get() = selectedLayerState
    val propertyData: LiveData<Model?> get() = selectedModelState

    /** Set while the edit sheet is hidden by the user. */
    var isSheetHidden = false

    /** Set while the full-screen preview is shown. */
    var previewMode = false

    /** The input chain made in create(); detached while gestures are off. */
    var inputMultiplexer: InputMultiplexer? = null

    /**
     * Full-screen preview on: the edit sheet closes. Off: the sheet opens again for a selected
     * model.
     */
    fun setPreviewVisible(visible: Boolean) {
        previewMode = visible
        if (visible) {
            bottomSheetVisible.postValue(false)
        } else if (selectedModel != null) {
            isSheetHidden = false
            bottomSheetVisible.postValue(true)
        }
    }

    /** Tells the editor that a prop of the selected model was changed: the change is an undo step. */
    inner class EditController {
        fun notifyChanged() {
            layerHistory.snapshot()
        }
    }

    private val editControllerInstance = EditController()

    fun getEditController(): EditController = editControllerInstance

    /** Turns touch editing of the canvas on or off (off while the text preview is on screen). */
    fun setGestureDetection(active: Boolean) {
        Gdx.app?.postRunnable {
            Gdx.input.inputProcessor = if (active) inputMultiplexer else null
        }
    }

    /** Writes text params from the text editor into a text model, on the render thread. */
    fun updateTextParams(model: BitmapTextView, params: TextParams) {
        val prop = model.textParamsEditorProp
        prop.value = params
        Gdx.app?.postRunnable { model.applyEditProps(prop) }
    }

    override fun create() {
        super.create()
        useFrameBuffer = true
        // Ratio of frame buffer width to screen width, e.g. a 1080 px frame on a 720 px screen
        // gives 1.5; the touch handler uses it to map screen touches onto the frame.
        scale = frameWidth * 1f / Gdx.graphics.width
        inputHandler = ModelTouchHandler(this, scale)
        val multiplexer = InputMultiplexer()
        // The stage processor is added first so it sees input before the model touch handler.
        multiplexer.addProcessor(stageProcessor)
        multiplexer.addProcessor(inputHandler)
        Gdx.input.inputProcessor = multiplexer
        inputMultiplexer = multiplexer
        frameProjector.resetParams(frameWidth, frameHeight)
        val f = frameBufferSize
        with(f) {
            x = frameWidth.toFloat()
            y = frameHeight.toFloat()
        }
    }

    fun applyPreset(visualizerPresetObj: VisualizerPreset?) {
        if (visualizerPresetObj == null) {
            // Posted top-first: the last layer in the list is drawn last, so it heads the UI list.
            layersState.postValue(mutableListOf<Layer>().apply { addAll(layers.reversed()) })
            effectsState.postValue(mutableListOf())
            themeManager.editorProjectDir.also { this.basePath = it }
            pathState.postValue(null)
            return
        }

        // Ignores a new preset while one is still waiting, so the first request is loaded and the
        // second dropped.
        if (presetPending) return
        visualizerPreset = visualizerPresetObj
        presetPending = true
    }

    override fun dispose() {
        super.dispose()
        backgroundLayer.dispose()
        renderer.dispose()
        editor.dispose()
        assetManager.disposeAsset()
        frameBuffer.dispose()
        for (layer in layers) {
            layer.dispose()
        }
    }

    override fun draw(withoutEditMode: Boolean) {
        frameBuffer.begin()
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        for (layer in layers) {
            layer.onDraw(Gdx.graphics.deltaTime)
        }
        backgroundLayer.onDraw(Gdx.graphics.deltaTime)

        editor.drawEditPreview(drawingBatchManager.shape())
        frameBuffer.end()
        // A new region is wrapped each frame and flipped below, because frame buffer textures are
        // stored upside down.
        frameTexture = TextureRegion(frameBuffer.colorBufferTexture as Texture)
        if (assetManger.updateSafe()) {
            loadAsset()
        }
        drawingBatchManager.projector = screenProjector
        frameTexture?.let { texture ->
            texture.flip(false, true)
            // Uniform scale so the whole frame fits inside frameRect without distortion, e.g. a
            // 1080x1920 buffer in a 540x1200 rect scales by 0.5.
            val scaleFactor = min(
                frameRect.width() * 1f / frameBuffer.size.x,
                frameRect.height() * 1f / frameBuffer.size.y
            )
            val batch = drawingBatchManager.spriteBatch()
            // Copies the frame pixels over the target without blending, keeping the frame's own
            // alpha.
            batch.setBlendFunction(GL20.GL_ONE, GL20.GL_ZERO)
            batch.begin()
            batch.setColor(1f, 1f, 1f, 1f)
            batch.draw(
                texture,
                Gdx.graphics.width / 2f - texture.regionWidth / 2f,
                frameRect.top * 1f,
                texture.regionWidth / 2f,
                texture.regionHeight / 2f,
                texture.regionWidth * 1f,
                texture.regionHeight * 1f,
                scaleFactor,
                scaleFactor,
                0f
            )
            batch.end()
            if (selectedModel != null) {
                editor.drawEditForSingleModel(
                    drawingBatchManager.shape(),
                    frameRect
                )
            }
            // The callback runs once, after the frame is on screen, then is cleared.
            pendingCallback?.invoke()
            this.pendingCallback = null
        }
    }

    fun selectModel(model: Model?, preDeselect: Boolean) {
        // Reselecting the same model does nothing, so no extra editor or state updates are posted.
        if (model === selectedModel) return
        // Make the previously selected model visible again
        if (selectedModel?.visibility != 0) {
            selectedModel?.visibility = 0
        }
        selectedModel = model
        selectedModelState.postValue(model)
        editMode.postValue(model != null)
        if (model != null) addingSheetVisible.postValue(false) else bottomSheetVisible.postValue(false)
        // Editor changes are posted to the GL thread, as selectModel may be called from another
        // thread.
        Gdx.app.postRunnable {
            editor.onModelSelected(model, preDeselect)
        }

        val layer = if (model == null) {
            selectedLayerState.postValue(null)
            return
        } else {
            // Null when the model belongs to no layer, which clears the selected layer state.
            layers.firstOrNull {
                it.models.contains(model)
            }
        }
        selectedLayerState.postValue(layer)
    }

    override fun prepareForDraw(): Boolean {
        drawingBatchManager.projector = frameProjector
        // Layers are only added here on the render thread, between frames, so the layer list never
        // changes while it is being iterated.
        selectedLayer?.let { picked ->
            selectedLayer = null
            layers.add(picked)
            layerHistory.snapshot()
            syncLayersState()
            selectModel(picked.models.firstOrNull(), true)
        }
        if (hasPendingLayer) {
            pendingLayer?.let { layer ->
                layers.add(layer)
                pendingLayer = null
                hasPendingLayer = false
                layerHistory.snapshot()
            }
        }
        // With a pending layer set, the whole layer is removed; otherwise only the selected model
        // is removed and dropped from every effect, so no effect keeps a reference to it.
        if (hasPendingLayerRemoval) {
            val layer = pendingLayer
            if (layer != null) {
                layer.clearForRemoving()
                layers.remove(layer)
            } else {
                selectedModel?.let { model ->
                    model.disposeRemovingObject()
                    for (effect in effects) {
                        effect.removeModel(model)
                    }
                }
            }
            hasPendingLayerRemoval = false
            // Runs after removal so the editor and selected layer state no longer point at a
            // removed model.
            deselectModel()
            layerHistory.snapshot()
        }
        if (hasPendingEffect) {
            pendingEffect?.let { effect ->
                effects.add(effect)
                hasPendingEffect = false
            }
        }
        if (hasPendingEffectRemoval) {
            pendingEffect?.clear()
            effects.remove(pendingEffect)
            hasPendingEffectRemoval = false
        }
        if (hasPendingLoad) {
            hasPendingLoad = false

            val manager = assetManager
            val pathToLoad = pendingPath

            manager.setHasQueue(true)
            // Skips a second load request when the path is already loaded.
            if (!manager.external.isLoaded(pathToLoad)) {
                manager.external.load(AssetDescriptor(pathToLoad, Texture::class.java))
            }
            assetManager.addOnUpdateListener(PathLoadListener(this))
            // Returns false so no frame is drawn while the texture load is only queued;
            // PathLoadListener handles completion.
            return false
        }
        assetManager.update()
        val audioData = fftData
        // While paused the smoothed values are kept as they are, so layers keep receiving the last
        // spectrum.
        if (!isPause) {
            // Eases every band a step towards the latest spectrum values
            for (i in 0 until 64 step 16) {
                for (j in 0 until 16) {
                    val currentData = fftData[i + j]
                    fftData[i + j] =
                        0.3f * (VisualizerManager.waveform[i + j] - currentData) + currentData
                }
            }
        }
        effects.forEach { effect ->
            effect.update()
        }

        layers.forEach { layer ->
            layer.projector = frameProjector
            layer.onFft(audioData)
            layer.drawToFrameBufferIfNeeded(Gdx.graphics.deltaTime)
        }
        backgroundLayer.onChangeProjector(frameProjector)
        backgroundLayer.onFft(audioData)
        backgroundLayer.drawToFrameBufferIfNeeded(Gdx.graphics.deltaTime)
        return true
    }

    override fun render() {
        if (isPause) return
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        // Runs once per pending preset; isLoadingPreset blocks re-entry on later frames until
        // parsing finishes.
        if (presetPending && !isLoadingPreset) {
            isLoadingPreset = true
            readyForDraw = false
            run loadPreset@{
                val jsonValue = try {
                    // The project's theme.json is on disk (absolute path); a built-in one is in the assets.
                    val path = visualizerPreset?.jsonFile
                    JsonReader().parse(if (path?.startsWith("/") == true) Gdx.files.absolute(path) else Gdx.files.internal(path))
                } catch (e: Exception) {
                    userMessage.postValue((Gdx.app as AndroidApplicationBase).context.getString(R.string.preset_load_failed))
                    // On a read or parse failure the preset is dropped and the flags are cleared,
                    // so later frames draw again and new presets are accepted.
                    presetPending = false
                    isLoadingPreset = false
                    return@loadPreset
                }
                val json = jsonValue.toJson(JsonWriter.OutputType.json)!!
                val obj = try {
                    Gson().fromJson<JalveMexObj>(json, object : TypeToken<JalveMexObj>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }

                if (obj != null) {
                    // The preset's own path wins; the theme's path is used only when non-empty,
                    // otherwise null is posted.
                    pathState.postValue(visualizerPreset?.orgPath ?: obj.orgPath?.takeIf { it.isNotEmpty() })
                    useFrameBuffer = true
                    calculateBoundingGraphics(obj.bufferWidth, obj.bufferHeight)
                    for (i in 0 until obj.layers.size()) {
                        var layer: Layer? = null
                        val layerStr = obj.layers[i]?.toString()
                        if (layerStr != null) {
                            val jsonObj = JSONObject(layerStr)
                            layer = Layer.autoCreateLayer(jsonObj, this)
                        }
                        // Entries that are null or that autoCreateLayer cannot turn into a layer
                        // are skipped without stopping the load.
                        if (layer != null) {
                            layers.add(layer)
                        }
                    }

                    syncLayersState()
                    layerHistory.snapshot()
                    presetPending = false
                    isLoadingPreset = false
                } else {
                    userMessage.postValue((Gdx.app as AndroidApplicationBase).context.getString(R.string.preset_load_failed))
                    presetPending = false
                    isLoadingPreset = false
                }
            }
        }
        if (isLoadingPreset) {
            assetManager.update()
            return
        }
        // Reached only when no preset is mid-load, so layers are complete before prepareForDraw
        // touches them.
        readyForDraw = true
        backgroundLayer.layer = overlayLayer
        // Drawing waits for prepareForDraw, which returns false while a texture load is queued.
        val shouldDraw = prepareForDraw()
        if (shouldDraw) {
            draw(true)
        }
    }

    fun deselectModel() {
        inputHandler?.setFocusModel(null)
        selectModel(null, true)
    }

    /**
     * Steps the layers one history entry back (undo) or forward (redo), on the render thread.
     */
    fun undo() {
        Gdx.app.postRunnable(VisualizationEditRunnable(this, 0))
    }

    fun redo() {
        Gdx.app.postRunnable(VisualizationEditRunnable(this, 1))
    }

    fun syncLayersState() {
        layersState.postValue(mutableListOf<Layer>().apply { addAll(layers.reversed()) })
    }

    // Topmost layer is checked first
    fun findModelAt(screenX: Float, screenY: Float): Model? =
        layers.reversed().firstNotNullOfOrNull { layer ->
            layer.models.firstOrNull { model ->
                model.bounding().contain(Vector2(screenX, screenY))
            }
        }
}
