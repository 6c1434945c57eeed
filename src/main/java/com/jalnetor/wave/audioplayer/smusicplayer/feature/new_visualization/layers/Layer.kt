/*
 * Defines an abstract drawing layer that owns a list of models and passes each lifecycle call
 * (offscreen draw, draw, FFT data, projector change, dispose) to every model in list order. Layers
 * are built from JSON by autoCreateLayer, which picks a concrete subclass by the "class" key,
 * applies the blending and sensor settings, clears the model list and lets the subclass fill it
 * through onCreateModel. toJsonObject writes the same keys back out. switchSkin relies on this
 * round trip: it serializes the layer, rewrites the class and each model's skin, and rebuilds a
 * new layer.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers

import com.google.gson.annotations.SerializedName
import app.visualizer3.ModelSelector
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.GL20.GL_CONSTANT_ALPHA
import com.badlogic.gdx.graphics.GL20.GL_CONSTANT_COLOR
import com.badlogic.gdx.graphics.GL20.GL_DST_ALPHA
import com.badlogic.gdx.graphics.GL20.GL_DST_COLOR
import com.badlogic.gdx.graphics.GL20.GL_ONE
import com.badlogic.gdx.graphics.GL20.GL_ONE_MINUS_CONSTANT_ALPHA
import com.badlogic.gdx.graphics.GL20.GL_ONE_MINUS_CONSTANT_COLOR
import com.badlogic.gdx.graphics.GL20.GL_ONE_MINUS_DST_ALPHA
import com.badlogic.gdx.graphics.GL20.GL_ONE_MINUS_DST_COLOR
import com.badlogic.gdx.graphics.GL20.GL_ONE_MINUS_SRC_ALPHA
import com.badlogic.gdx.graphics.GL20.GL_ONE_MINUS_SRC_COLOR
import com.badlogic.gdx.graphics.GL20.GL_SRC_ALPHA
import com.badlogic.gdx.graphics.GL20.GL_SRC_COLOR
import com.badlogic.gdx.graphics.GL20.GL_ZERO
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.math.Matrix4
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getStringOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.GdxLifeCycleAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import visualizer3.GdxApp
import java.lang.reflect.InvocationTargetException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class Layer(val gdxApp: GdxApp) : GdxLifeCycleAdapter {
    /**
     * Set to true by the first onDraw and never reset in this class.
     */
    var readyForDrawing = false

    @SerializedName("class")
    var className: String = ""

    /**
     * Width and height are captured on first access, so later size changes are not seen; only x is
     * read, in onFft.
     */
    val translateSensor by lazy { Vector2(gdxApp.width * 1f, gdxApp.height * 1f) }

    /**
     * Blend factors are held as GL enum values and written to JSON by name through
     * JsonProp.blendingFuncMap2.
     */
    var srcBlendingFunc = GL_SRC_ALPHA
    var dstBlendingFunc = GL_ONE_MINUS_SRC_ALPHA
    val models by lazy { mutableListOf<Model>() }
    /**
     * Scales the horizontal sensor offset; for example dX 0.5, width 1080 and amplitude 0.1 give
     * an offset of 54.
     */
    var sensorAmplitude = 0.1f

    private fun disposeRemoving() {
        models.forEach { it.disposeRemovingObject() }
    }

    /**
     * Disposes each model's removing object first, then detaches every model from every effect in
     * gdxApp.effects.
     */
    fun clearForRemoving() {
        disposeRemoving()
        gdxApp.effects.forEach { effect: Effect ->
            models.forEach { effect.removeModel(it) }
        }
    }

    override fun dispose() {
        models.forEach { it.dispose() }
    }

    override fun drawToFrameBufferIfNeeded(delta: Float) {
        models.forEach { it.drawToFrameBufferIfNeeded(delta) }
    }

    /**
     * Calls loadAsset on every model even after one fails, so each model gets a load attempt;
     * returns true only when all succeed, and true for an empty list.
     */
    fun loadAssets(): Boolean {
        var ready = true
        models.forEach {
            if (!it.loadAsset()) ready = false
        }

        return ready
    }

    /**
     * loadAsset is called again on every frame, and a model is skipped while it is paused or its
     * asset is not loaded.
     */
    override fun onDraw(delta: Float) {
        readyForDrawing = true
        models.forEach {
            if (!it.isPause && it.loadAsset()) {
                it.onDraw(delta)
            }
        }
    }

    /**
     * Overwrites each model's sensorTranslate before passing the data on, so y is always zero and
     * x depends on the current gdxApp.dX.
     */
    override fun onFft(data: FloatArray) {
        models.forEach {
            val sensorTranslate = it.sensorTranslate
            val tw2 = translateSensor.x
            sensorTranslate.x = gdxApp.dX * tw2 * sensorAmplitude
            sensorTranslate.y = 0f
            it.onFft(data)
        }
    }

    /**
     * Runs later on the render thread; each model's gravity is cleared and it is moved by the
     * negative of its actual position, so (30, -10) is moved by (-30, 10).
     */
    fun requestAlignCenterAllModels() = Gdx.app.postRunnable {
        models.forEach {
            it.gravity.clear()
            it.moveModelOffset(-it.positionActual.x, -it.positionActual.y)
        }
    }

    /**
     * Copies the blending settings and the model references, so both layers share the same model
     * objects; className and sensorAmplitude are not copied.
     */
    fun set(other: Layer) {
        srcBlendingFunc = other.srcBlendingFunc
        dstBlendingFunc = other.dstBlendingFunc
        models.clear()
        models.addAll(other.models)
    }

    open fun setProjector(matrix: Matrix4) {
        models.forEach { it.onChangeProjector(matrix) }
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        JSONException::class
    )
    abstract fun onCreateModel(modelArray: JSONArray)

    /**
     * Builds the result from this layer's own JSON with the class and model skins replaced, so
     * blending and sensor values carry over to the new layer.
     */
    fun switchSkin(visualizerSelector: ModelSelector): Layer {
        val json = toJsonObject()
        json.put(JsonProp.KEY_CLASS, visualizerSelector.className)
        val arrayJson = JSONArray()
        models.forEach {
            arrayJson.put(it.switchSkin(visualizerSelector.skin))
        }
        json.put(JsonProp.KEY_MODELS, arrayJson)

        return autoCreateLayer(json, gdxApp)
    }

    override fun toJsonObject(): JSONObject {
        val json = JSONObject()
        // The simple class name is what autoCreateLayer matches on when reading the JSON back.
        json.put(JsonProp.KEY_CLASS, this::class.java.simpleName)
        // A factor with no name in the map is left out, and reading the JSON back then keeps the
        // default.
        JsonProp.blendingFuncMap2[srcBlendingFunc]?.let {
            json.put(JsonProp.KEY_SRC_BLENDING_FUNC, it)
        }
        JsonProp.blendingFuncMap2[dstBlendingFunc]?.let {
            json.put(JsonProp.KEY_DES_BLENDING_FUNC, it)
        }
        json.put(JsonProp.KEY_SENSOR, sensorAmplitude)

        val jsonArray = JSONArray()
        models.map { it.toJsonObject() }.forEach { jsonArray.put(it) }
        json.put(JsonProp.KEY_MODELS, jsonArray)

        return json
    }

    /**
     * A string containing neither format name falls back to RGB888.
     */
    fun String.toPixelFormat(): Pixmap.Format {
        return when {
            contains("RGBA8888") -> Pixmap.Format.RGBA8888
            contains("RGB888") -> Pixmap.Format.RGB888
            else -> Pixmap.Format.RGB888
        }
    }

    companion object {
        /**
         * Any name not in the map becomes GL_SRC_ALPHA.
         */
        fun toBlendingProperties(inP: String) = JsonProp.blendingFuncMap.getOrElse(inP) { GL_SRC_ALPHA }

        /**
         * T needs a public constructor taking GdxApp; getString throws JSONException when "class"
         * is absent. Models are cleared before onCreateModel so that only the JSON's models
         * remain.
         */
        inline fun <reified T : Layer> createLayerFromJson(json: JSONObject, gdxApp: GdxApp): T {
            return T::class.java.getConstructor(GdxApp::class.java).newInstance(gdxApp).apply {
                className = json.getString(JsonProp.KEY_CLASS)
                json.getStringOrNull(JsonProp.KEY_SRC_BLENDING_FUNC)?.let {
                    srcBlendingFunc = toBlendingProperties(it)
                }
                json.getStringOrNull(JsonProp.KEY_DES_BLENDING_FUNC)?.let {
                    dstBlendingFunc = toBlendingProperties(it)
                }

                json.getFloatOrNull(JsonProp.KEY_SENSOR)?.let {
                    sensorAmplitude = it
                }
                this.models.clear()
                onCreateModel(json.getJSONArray(JsonProp.KEY_MODELS))
            }
        }

        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
            JSONException::class
        )
        fun autoCreateLayer(json: JSONObject, gdxApp: GdxApp): Layer {
            // A missing or unrecognized class name builds a PolygonLayer.
            return when (json.getStringOrNull(JsonProp.KEY_CLASS)) {
                "SimpleLayerSingle" -> createLayerFromJson<SimpleLayerSingle>(json, gdxApp)
                "SimpleLayer" -> createLayerFromJson<SimpleLayer>(json, gdxApp)
                "PolygonLayerSingle" -> createLayerFromJson<PolygonLayerSingle>(json, gdxApp)
                else -> createLayerFromJson<PolygonLayer>(json, gdxApp)
            }
        }
    }

    object JsonProp {

        const val KEY_CLASS = "class"
        const val KEY_SRC_BLENDING_FUNC = "srcBlendingFunc"
        const val KEY_DES_BLENDING_FUNC = "desBlendingFunc"
        const val KEY_SENSOR = "sensor"
        const val KEY_MODELS = "models"
        /**
         * Maps the names used in JSON to GL blend factor constants.
         */
        val blendingFuncMap: HashMap<String, Int> by lazy {
            hashMapOf(
                "GL_SRC_ALPHA" to GL_SRC_ALPHA,
                "GL_ONE_MINUS_SRC_ALPHA" to GL_ONE_MINUS_SRC_ALPHA,
                "GL_ZERO" to GL_ZERO,
                "GL_ONE" to GL_ONE,
                "GL_SRC_COLOR" to GL_SRC_COLOR,
                "GL_ONE_MINUS_SRC_COLOR" to GL_ONE_MINUS_SRC_COLOR,
                "GL_DST_COLOR" to GL_DST_COLOR,
                "GL_ONE_MINUS_DST_COLOR" to GL_ONE_MINUS_DST_COLOR,
                "GL_DST_ALPHA" to GL_DST_ALPHA,
                "GL_ONE_MINUS_DST_ALPHA" to GL_ONE_MINUS_DST_ALPHA,
                "GL_CONSTANT_COLOR" to GL_CONSTANT_COLOR,
                "GL_ONE_MINUS_CONSTANT_COLOR" to GL_ONE_MINUS_CONSTANT_COLOR,
                "GL_CONSTANT_ALPHA" to GL_CONSTANT_ALPHA,
                "GL_ONE_MINUS_CONSTANT_ALPHA" to GL_ONE_MINUS_CONSTANT_ALPHA,
            )
        }
        /**
         * Reverse lookup from GL value to name; each name maps to a different constant, so no
         * entry is lost by the inversion.
         */
        val blendingFuncMap2 by lazy { blendingFuncMap.entries.associate { it.value to it.key } }

    }
}
