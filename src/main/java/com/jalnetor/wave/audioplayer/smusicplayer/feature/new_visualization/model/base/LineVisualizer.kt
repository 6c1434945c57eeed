/*
 * Adds a visualizer size and a pixel size to the base settings and stores both in the model JSON.
 * The pixel size is scaled by 0.7 on load and divided by 0.7 on save.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base

import com.badlogic.gdx.Gdx
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull

import visualizer3.GdxApp

import org.json.JSONObject

abstract class LineVisualizer(gdxApp: GdxApp) : BaseVisualizer(gdxApp) {

    var visualizerSize: Float = 0f
    /**
     * Defaults to a tenth of the screen width at the time the object is built, and a loaded value
     * replaces it.
     */
    var pixelSize: Float = Gdx.graphics.width * 0.1f

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        jsonObject.getFloatOrNull(ModelProps.KEY_VISUALIZER_SIZE)?.let { visualizerSize = it }
        jsonObject.getFloatOrNull(ModelProps.KEY_PIXEL_SIZE)?.let { pixelSize = it * 0.7f }
    }

    override fun toJsonObject(): JSONObject {
        val jsonObject = super.toJsonObject()
        jsonObject.put(ModelProps.KEY_VISUALIZER_SIZE, visualizerSize)
        // Saved divided by 0.7 and multiplied back by 0.7 on load, so a save and load keeps
        // it: 7 is saved as 10.
        jsonObject.put(ModelProps.KEY_PIXEL_SIZE, pixelSize / 0.7f)
        return jsonObject
    }

    object ModelProps {
        const val KEY_VISUALIZER_SIZE = "visualizerSize"
        const val KEY_PIXEL_SIZE = "pixelSize"
    }
}
