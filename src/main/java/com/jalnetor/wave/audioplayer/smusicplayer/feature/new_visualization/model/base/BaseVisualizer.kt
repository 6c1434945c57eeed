/*
 * Holds the spectrum and smoothing settings shared by visualizer models and moves them between
 * JSON, the editor and the model. onCreateModel lets the parent model read its keys first, then
 * reads each optional key here, and keeps the current value when a key is missing. toJsonObject
 * writes the same keys back. The editor exposes only the pps value, which applyEditProps stores in
 * ppsInput.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base

import app.visualizer3.EditProp
import app.visualizer3.ModelSelector

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getBooleanOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getIntArrayOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getIntOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toJson

import app.res.StringResources

import visualizer3.GdxApp

import org.json.JSONObject

abstract class BaseVisualizer(gdxApp: GdxApp) : Model(gdxApp) {

    /**
     * Spectrum indices used by the model. Their count is the lower limit for pps, and
     * onCreateModel replaces the whole array when the JSON has the key.
     */
    open var applySpectrum = arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)

    open var ppsInput: Int = 100
    /**
     * pps is never below the number of applied spectrum entries. With the default ten entries, a
     * ppsInput of 100 gives 100 and a ppsInput of 4 gives 10.
     */
    val pps: Int
        get() = maxOf(applySpectrum.size, ppsInput)

    var spectrumRate: Float = 0f
    open var spectrumScale: Float = 1f

    var isCustomTheme = false

//    Model

    override fun applyEditProps(editorProps: EditProp) {
        super.applyEditProps(editorProps)
        when (editorProps.key) {
            ModelProp.KEY_PPS -> {
                // Non-numeric values are ignored, so ppsInput keeps its previous setting.
                if (editorProps.value is Number)
                    // toInt truncates, so an editor value of 57.9 is stored as 57.
                    ppsInput = (editorProps.value as Number).toInt()
            }
        }
    }

    /**
     * Adds the pps entry to the parent's editor list, offered in the range 0 to MAX_PPS. The value
     * shown is the derived pps, not ppsInput.
     */
    override fun getEditProps(): MutableList<EditProp> = super.getEditProps().apply {
        add(
            EditProp(
                ModelProp.KEY_PPS,
                pps.toFloat(),
                1,
                StringResources.smooth_level,
                0f,
                MAX_PPS.toFloat()
            )
        )
    }

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        jsonObject.getIntArrayOrNull(ModelProp.KEY_APPLY_SPECTRUM)?.let {
            applySpectrum = it
        }
        jsonObject.getIntOrNull(ModelProp.KEY_PPS)?.let {
            // A stored value of zero or less falls back to 128.
            ppsInput = it.takeIf { it > 0 } ?: 128
        }
        jsonObject.getFloatOrNull(ModelProp.KEY_SPECTRUM_RATE)?.let {
            spectrumRate = it
        }
        jsonObject.getFloatOrNull(ModelProp.KEY_SPECTRUM_SCALE)?.let {
            spectrumScale = it
        }
        jsonObject.getBooleanOrNull(ModelProp.KEY_IS_CUSTOM_THEME)?.let {
            isCustomTheme = it
        }
    }

    override fun toJsonObject(): JSONObject {
        val jsonObject = super.toJsonObject()
        jsonObject.put(ModelProp.KEY_APPLY_SPECTRUM, applySpectrum.toJson())
        // Saves the derived pps rather than ppsInput, so the saved number is at least
        // applySpectrum.size.
        jsonObject.put(ModelProp.KEY_PPS, pps)
        jsonObject.put(ModelProp.KEY_SPECTRUM_RATE, spectrumRate)
        jsonObject.put(ModelProp.KEY_SPECTRUM_SCALE, spectrumScale)
        jsonObject.put(ModelProp.KEY_IS_CUSTOM_THEME, isCustomTheme)
        return jsonObject
    }

    object ModelProp {
        const val KEY_APPLY_SPECTRUM = "applySpectrum"
        const val KEY_PPS = "pps"
        const val KEY_SPECTRUM_RATE = "spectrumRate"
        const val KEY_SPECTRUM_SCALE = "spectrumScale"
        const val KEY_IS_CUSTOM_THEME = "isCustomized"
    }

    companion object {
        const val MAX_PPS = 200
        const val MAX_WAVE_SIZE = 100
    }

    /**
     * Returns an empty list here, and subclasses may override it.
     */
    open fun  getSameTypeVisualizer(): List<ModelSelector?> {
        return mutableListOf()
    }

}
