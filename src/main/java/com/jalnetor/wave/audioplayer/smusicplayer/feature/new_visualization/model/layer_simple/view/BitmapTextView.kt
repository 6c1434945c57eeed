/*
 * Text layer model whose text, shadow, font and color settings are loaded from JSON in
 * onCreateModel, edited as one TextParams value, and saved by toJsonObject through
 * TextParams.writeTo. In the editor, getEditProps replaces the inherited color prop with the
 * text-params prop, and applyEditProps copies an edited TextParams back onto the fields and swaps
 * packObj for a pack named by its spriteName. A touch-up event fires onRequestUpdateBitmap so the
 * owner can redraw the bitmap. The companion wraps a single BitmapTextView model in a SimpleLayer
 * JSON object.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view

import app.visualizer3.EditProp
import app.visualizer3.ModelSelector
import app.visualizer3.TextParams
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getIntOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getStringOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeBy
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toGDXColor
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.TouchEvent
import app.res.StringResources
import visualizer3.GdxApp
import org.json.JSONArray
import org.json.JSONObject

class BitmapTextView(gdxApp: GdxApp) : Model(gdxApp) {

    object ModelProps {
        const val KEY_TEXT_PARAMS = "text_params"
        const val KEY_TEXT_SIZE = "textSize"
        const val KEY_SHADOW_COLOR = "shadow_color"
        const val KEY_SHADOW_X = "shadowX"
        const val KEY_SHADOW_Y = "shadowY"
        const val KEY_FONT = "font"
        const val KEY_TEXT_COLOR = "textColor"
        const val KEY_SHADOW_RADIUS = "shadowRadius"
        const val KEY_TEXT = "text"
    }

    /**
     * A single instance is created once and reused, and modelSelector overwrites its thumb on each
     * read.
     */
    private val visualizerSelector by lazy {
        ModelSelector(1, "", "BitmapTextView", "SimpleLayer")
    }

    /**
     * Only the textColor setter updates this; the property initializers do not run the setter, so
     * both start from their own matching white defaults.
     */
    private var textColorGDX: Color = Color.WHITE

    var textSize: Float = 5.0f

    var text: String = ""
    var shadowColor: String = "#000000"
    var shadowOX: Int = 0
    var shadowOY: Int = 0

    var font: Int = 0

    var shadowRadius: Float = 0f

    var textColor: String = "#FFFFFF"
        set(value) {
            field = value
            textColorGDX = value.toGDXColor()
        }
    /**
     * Any inherited prop keyed "color" is dropped, and the text-params prop is put at index 0 so
     * it comes first in the list.
     */
    override fun getEditProps(): MutableList<EditProp> {
            val props = super.getEditProps()
            props.removeBy { // remove color prop
                it.key == "color"
            }
            props.add(0, textParamsEditorProp)
            return props
        }
    /**
     * Each read builds a new EditProp holding a fresh textParams snapshot, so a stored prop does
     * not follow later field changes.
     */
    val textParamsEditorProp: EditProp
        get() =
            EditProp(ModelProps.KEY_TEXT_PARAMS, textParams, 11, StringResources.text)

    /**
     * Returns the same shared instance each time with thumb set to the current packPath, so an
     * earlier reference also sees the new thumb.
     */
    override val modelSelector: ModelSelector
        get() = visualizerSelector.apply {
            thumb = packPath
        }

    override fun applyEditProps(editorProps: EditProp) {
        super.applyEditProps(editorProps)
        // Base props are handled by super first; only the text-params key is handled here, and a
        // null or non-TextParams value is ignored.
        if (editorProps.key == ModelProps.KEY_TEXT_PARAMS) {
            editorProps.value?.let { value ->
                if (value is TextParams) {
                    // Empty text keeps the current text, so an edit cannot blank it, while every
                    // other field is overwritten unconditionally.
                    if (value.text.isNotEmpty()) text = value.text
                    shadowColor = value.shadowColor
                    shadowOX = value.shadowX
                    shadowOY = value.shadowY
                    textSize = value.textSize
                    font = value.font
                    shadowRadius = value.shadowRadius
                    textColor = value.textColor
                    // packObj is replaced by a new Pack on every apply, even when spriteName has
                    // not changed.
                    packObj = JalveMexObj.Pack(value.spriteName)
                }
            }
        }
    }

    /**
     * Set by the owner; while null, touch-ups have no effect.
     */
    var onRequestUpdateBitmap: (() -> Unit)? = null
    override fun onTouchEventChange(touchEvent: TouchEvent) {
        // Only TOUCH_UP triggers the callback; all other events fall through to the empty branch.
        when (touchEvent) {
            TouchEvent.TOUCH_UP -> {
                onRequestUpdateBitmap?.invoke()
            }

            else -> {}
        }
    }

    /**
     * Each key is optional: when a getter returns null the field keeps its current value.
     * Assigning textColor goes through its setter, so textColorGDX is refreshed too.
     */
    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        getStringOrNull(jsonObject, ModelProps.KEY_TEXT)?.let {
            text = it
        }
        getStringOrNull(jsonObject, ModelProps.KEY_SHADOW_COLOR)?.let {
            shadowColor = it
        }
        getIntOrNull(jsonObject, ModelProps.KEY_SHADOW_X)?.let {
            shadowOX = it
        }
        getIntOrNull(jsonObject, ModelProps.KEY_SHADOW_Y)?.let {
            shadowOY = it
        }
        getFloatOrNull(jsonObject, ModelProps.KEY_TEXT_SIZE)?.let {
            textSize = it
        }
        getIntOrNull(jsonObject, ModelProps.KEY_FONT)?.let {
            font = it
        }
        getStringOrNull(jsonObject, ModelProps.KEY_TEXT_COLOR)?.let {
            textColor = it
        }
        getFloatOrNull(jsonObject, ModelProps.KEY_SHADOW_RADIUS)?.let {
            shadowRadius = it
        }
    }

    override fun toJsonObject(): JSONObject {
        return super.toJsonObject().apply {
            // Text fields go directly into the same object the base produced, not into a nested
            // object.
            textParams.writeTo(this)
        }
    }

    private fun updatePacks() {
        if (packPath.isEmpty()) return
        pack?.dispose()
        val tex = Texture(gdxApp.assetManger.fileHandleResolver.resolve(packPath))
        pack = AnimationPack(
            gdxApp, packPath,
            null, TextureRegion(tex)
        )
    }

    override fun isEditAnimationPack(): Boolean {
        return false
    }

    /**
     * A new copy on every access; changing it does not touch this view until it is passed back
     * through applyEditProps.
     */
    val textParams: TextParams
        get() = TextParams().apply {
            copyFrom(this@BitmapTextView)
        }

    override fun dispose() {
        super.dispose()
        pack?.dispose()
    }

    /**
     * Empty override, so size-change requests have no effect on this model.
     */
    override fun addSizeChanger(value: Float) {}

    override fun onDraw(deltaTime: Float) {
        // Only visibility 0 draws; any other value skips the whole base draw.
        if (visibility != 0) return // no draw if not visible
        super.onDraw(deltaTime)
    }

    companion object {
        const val MAX_TEXT_SIZE = 100

        /**
         * Produces {"class":"SimpleLayer","models":[model]}, where model has
         * "class":"BitmapTextView" plus whatever writeTo adds.
         */
        fun instantiate(textParams: TextParams): JSONObject {
            val parent = JSONObject()
            parent.put("class", "SimpleLayer")
            val modelsArray = JSONArray()
            val model = JSONObject()
            model.put("class", "BitmapTextView")
            textParams.writeTo(model)
            modelsArray.put(model)
            parent.put("models", modelsArray)
            return parent
        }

        const val TAG = "BitmapTextView"
    }
}
