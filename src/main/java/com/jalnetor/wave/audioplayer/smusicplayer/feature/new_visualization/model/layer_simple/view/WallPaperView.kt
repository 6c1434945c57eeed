/*
 * Draws one texture region as a background centred on the model position and can scale it to the
 * screen. When isFitScreen is on, getDefaultWidthHeight reports the size that fits inside the
 * screen, using the smaller of the two ratios. onFft then sets the draw scale to the larger ratio,
 * so the image covers the screen. onCreateModel reads the flag from the preset JSON, and onFft
 * also passes the frame time to the pack when fps is positive.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view

import app.visualizer3.ModelSelector
import com.badlogic.gdx.math.Vector2
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getBooleanOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import visualizer3.GdxApp
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class WallPaperView(gdxApp: GdxApp) : Model(gdxApp) {
    companion object {
        const val TAG = "WallPaperView"
    }

    /**
     * Fields for Serialization
     */
    object ModelPrep {
        const val KEY_FIT_SCREEN = "isFitScreen"
    }

    override val modelSelector: ModelSelector get() {
        return ModelSelector(
            2,
            packPath,
            TAG,
            "SimpleLayer",
        )
    }

    var isFitScreen: Boolean = true

    /**
     * Overridden with an empty body, so size changes passed here have no effect on this model.
     */
    override fun addSizeChanger(size: Float) {
        // nothing
    }

    override fun getDefaultWidthHeight(force: Boolean): Vector2 {
        // With no frame the default size is an empty Vector2.
        val region = frame ?: return Vector2()
        // For example, a 1000x500 region on a 2000x2000 screen gives min(2, 4) = 2, so the default
        // size is 2000x1000.
        val fitScreenScale = if (isFitScreen) {
            min(
                gdxApp.width / region.regionWidth.toFloat(),
                gdxApp.height / region.regionHeight.toFloat(),
            )
        } else {
            1F
        }
        return Vector2(
            region.regionWidth * fitScreenScale,
            region.regionHeight * fitScreenScale,
        )
    }

    override fun onDraw(delta: Float) {
        val sb = gdxApp.drawingBatchManager.spriteBatch()
        sb.setColor(color.r, color.g, color.b, alpha)
        val tex = frame ?: return
        // The origin is the region's centre, so scale and rotation pivot around position shifted
        // by dx and dy.
        val drawX = position.x - (tex.regionWidth / 2f) + dx
        val drawY = position.y - (tex.regionHeight / 2f) + dy
        val originX = tex.regionWidth / 2f
        val originY = tex.regionHeight / 2f
        val drawWidth = tex.regionWidth.toFloat()
        val drawHeight = tex.regionHeight.toFloat()

        sb.draw(
            tex,
            drawX,
            drawY,
            originX,
            originY,
            drawWidth,
            drawHeight,
            scaleX + scaleByEffect,
            scaleY + scaleByEffect,
            rotation,
        )
    }

    override fun onFft(data: FloatArray) {
        super.onFft(data)
        if (fps > 0) {
            pack?.updateFps(1 / fps)
        }
        // With the same sizes this gives max(2, 4) = 4, so the image covers the screen and is
        // cropped. With no frame, onFft returns here before the scale is changed.
        val scalingFactor = if (isFitScreen) {
            max(
                gdxApp.width / (frame?.regionWidth?.toFloat() ?: return),
                gdxApp.height / (frame?.regionHeight?.toFloat() ?: return),
            )
        } else {
            1f
        }
        scaleX = scalingFactor
        scaleY = scaleX
    }

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        getBooleanOrNull(jsonObject, ModelPrep.KEY_FIT_SCREEN)?.let {
            isFitScreen = it
        }
    }
}
