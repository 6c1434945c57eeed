/*
 * Lays a visualizer out as a circle. It adds a start angle and a radius given as a percent value,
 * saves and loads both alongside the base JSON, and keeps a bounding box for the circle in step
 * with the model. Loading, editing, moving and resizing all end by recomputing that box.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base

import app.visualizer3.EditProp

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull

import visualizer3.GdxApp

import org.json.JSONObject

abstract class CircleVisualizer(gdxApp: GdxApp) : BaseVisualizer(gdxApp) {

    /**
     * One box is created on first use and then updated in place, so the object returned by
     * measuredSize reflects later changes.
     */
    private val measureSize by lazy { MeasureSize(0f, 0f, 0f, 0f) }

    var startAngle: Float = 0f

    var radiusPercent: Float = 5f
    val radiusPixel: Float
        get() {
            // A radiusPercent of 5 on a 1080 by 1920 screen gives 5 * 1080 * 0.05 = 270 pixels,
            // and the current sizeChanger is added to that.
            return radiusPercent * minOf(gdxApp.width, gdxApp.height) * 0.1f * 0.5f + sizeChanger
        }

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        jsonObject.getFloatOrNull(ModelProp.KEY_START_ANGLE)?.let { startAngle = it }
        jsonObject.getFloatOrNull(ModelProp.KEY_RADIUS_PERCENT)?.let { radiusPercent = it }
        // Recomputed after the radius is read, because the box depends on it.
        updateMeasureSize()
    }

    override fun toJsonObject(): JSONObject {
        val jsonObject = super.toJsonObject()
        jsonObject.put(ModelProp.KEY_START_ANGLE, startAngle)
        jsonObject.put(ModelProp.KEY_RADIUS_PERCENT, radiusPercent)
        return jsonObject
    }

    override fun applyEditProps(editorProps: EditProp) {
        super.applyEditProps(editorProps)
        updateMeasureSize()
    }

    override fun addSizeChanger(changer: Float) {
        // don't shrink once the diameter is at most 20% of the screen width
        if (radiusPixel * 2 <= gdxApp.width * 0.2f && changer < 0) {
            return
        }
        // Growing is never blocked, and every accepted change is followed by a new box.
        super.addSizeChanger(changer)
        updateMeasureSize()
    }


    // bounding box around the circle, kept from getting narrower than a minimum width
    private fun updateMeasureSize() {
        // Unlike radiusPixel, this radius uses only the screen width and leaves out sizeChanger,
        // which is added to each edge below instead.
        val radius = radiusPercent * gdxApp.width * 0.1f * 0.5f
        var newSizeChanger = sizeChanger
        val widthChanger = radius * scaleX
        val minWidth = 0.1f * radius * 2
        // position.x and the margin cancel out, so this tests whether widthChanger + sizeChanger
        // is below minWidth. If it is, the size change is raised until the half-width equals
        // minWidth. For example, with radius 250 and scaleX 1, minWidth is 50, and a sizeChanger
        // of -300 becomes -200.
        if (position.x - widthChanger - boundingMargin - newSizeChanger > position.x - minWidth - boundingMargin) {
            newSizeChanger = (position.x - widthChanger - boundingMargin) - (position.x - minWidth - boundingMargin)
        }
        val screenLeft = position.x - widthChanger - boundingMargin - newSizeChanger
        val screenRight = position.x + widthChanger + boundingMargin + newSizeChanger
        // The top and bottom edges use the same clamped size change as the left and right edges.
        val screenTop = position.y + radius * scaleY + boundingMargin + newSizeChanger
        val screenBottom = position.y - radius * scaleY - boundingMargin - newSizeChanger
        measureSize.setMinX(screenLeft)
        measureSize.setMaxX(screenRight)
        measureSize.setMinY(screenBottom)
        measureSize.setMaxY(screenTop)
    }

    override fun moveModelOffset(x: Float, y: Float) {
        super.moveModelOffset(x, y)
        updateMeasureSize()
    }

    override fun measuredSize(): MeasureSize = measureSize

    object ModelProp {
        const val KEY_START_ANGLE = "startAngle"
        const val KEY_RADIUS_PERCENT = "radiusPercent"

        const val MIN_RADIUS_PERCENT = 0.2f
    }

}
