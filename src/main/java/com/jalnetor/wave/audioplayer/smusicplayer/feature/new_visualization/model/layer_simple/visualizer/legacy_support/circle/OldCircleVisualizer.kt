/*
 * Holds the shared geometry for circle visualizers: a radius derived from screen size and JSON
 * settings, the angle range, and an offset vector vCenter. Loading, editing, moving and resizing
 * each end by calling configVisualizer. Subclasses override configVisualizer to rebuild their
 * point arrays from rRadius, startAngle and maxAngle. startAngle is stored 90 degrees below the
 * loaded value, and the loaded value is kept separately so that saving writes it back unchanged.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.circle

import app.visualizer3.EditProp

import com.badlogic.gdx.math.Vector2
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.OldVisualizer

import visualizer3.GdxApp

import org.json.JSONException
import org.json.JSONObject

open class OldCircleVisualizer(gdxApp: GdxApp) : OldVisualizer(gdxApp) {

    object ModelProps {
        const val KEY_START_ANGLE: String = "angleStart"
        const val KEY_MAX_ANGLE: String = "maxAngle"
        const val KEY_RADIUS: String = "radius"
        const val KEY_RADIUS_PERCENT: String = "radiusPercent"
    }

    /**
     * Subclasses pass this as the continuous flag of their splines; configVisualizer resets it
     * from maxAngle, so a value set through set360 lasts only until the next call.
     */
    private var is360 = false

    var radiusPixel: Float = 0f

    var radiusPercent: Float = 0.4f

    /** Buc kinh hien tai, tinh bang pixel  */
    val radius: Float
        get() {
            val minImageRad: Float = minOf(gdxApp.width, gdxApp.height).toFloat()
            // Half the shorter screen side times radiusPercent, plus a fixed pixel amount; a 1080
            // by 1920 screen with 0.4 and radiusPixel 0 gives 216.
            return minImageRad * radiusPercent / 2 + radiusPixel
        }

    var startAngle = 0f

    /** goc bat dau ban dau - dung cho load template  */
    private var startAngleOrg = 0f

    /** goc visualizer tinh theo do (tren 360)  */
    var maxAngle = 360f
    /**
     * Created on first access, then written by configVisualizer and read by subclass layouts.
     */
    val vCenter: Vector2 by lazy { Vector2() }

    open fun configVisualizer() {
        // Exact float comparison: only a maxAngle of exactly 360 counts as a full circle.
        is360 = maxAngle == 360f
        // vCenter is only updated when center is not Vector2.y. Otherwise it keeps its last value.
        if (center != Vector2.Zero) {
            // vCenter becomes position minus centerScreen minus center.
            val pos = Vector2(position)
            pos.sub(centerScreen)
            pos.sub(center)
            vCenter.x = pos.x
            vCenter.y = pos.y
        }

    }

    fun is360(): Boolean {
        return is360
    }

    fun set360(is360: Boolean) {
        this.is360 = is360
    }

    override fun addSizeChanger(sizeChanger: Float) {
        // Shrinking is refused once rRadius is under a tenth of half the screen width, for example
        // 54 px on a 1080 px wide screen; growing is always allowed.
        if (rRadius < MIN_VISUALIZER_RAD * gdxApp.width / 2f && sizeChanger < 0) {
            return
        }
        super.addSizeChanger(sizeChanger)
        configVisualizer()
    }

    override fun applyEditProps(editorProps: EditProp) {
        super.applyEditProps(editorProps)
        // Point arrays are rebuilt before configVisualizer, which writes into them by index.
        createPointArrays()
        configVisualizer()
    }

    override fun measuredSize(): Model.MeasureSize {
        // Returns a square box with half side rRadius plus boundingMargin, centred on position.
        return Model.MeasureSize(
            position.x - rRadius - boundingMargin,
            position.x + rRadius + boundingMargin,
            position.y - rRadius - boundingMargin,
            position.y + rRadius + boundingMargin

        )
    }

    override fun moveModelOffset(dx: Float, dy: Float) {
        super.moveModelOffset(dx, dy)
        configVisualizer()
    }

    override fun onCreateModel(jsonObject: JSONObject) {
        super.onCreateModel(jsonObject)
        val pi: Float? = getFloatOrNull(jsonObject, ModelProps.KEY_START_ANGLE)
        if (pi != null){
            val pi1 = pi.toFloat()
            // A loaded angle of 0 becomes a startAngle of -90, while the raw value goes to
            // startAngleOrg.
            startAngle = pi1 - 90
            startAngleOrg = pi1
        }


        val maxAngle: Float? = getFloatOrNull(
            jsonObject,
            ModelProps.KEY_MAX_ANGLE
        )
        if (maxAngle != null){
            this@OldCircleVisualizer.maxAngle = maxAngle.toFloat()
        }

        val radius: Float? =
            getFloatOrNull(jsonObject, ModelProps.KEY_RADIUS)
        if (radius!=null){
            radiusPixel = radius.toFloat()
        }


        val radiusPercent: Float? =
            getFloatOrNull(jsonObject, ModelProps.KEY_RADIUS_PERCENT)

        if (radiusPercent!=null){
            this@OldCircleVisualizer.radiusPercent = radiusPercent.toFloat()
        }

        // A zero width falls back to defaultVisualizerSize for both width and height.
        if (width == 0f) {
            width = defaultVisualizerSize
            height = defaultVisualizerSize
        }
        configVisualizer()
    }

    @Throws(JSONException::class)
    override fun toJsonObject(): JSONObject {
        val jsonObject = super.toJsonObject()
        // Saves the unshifted angle so that a reload applies the -90 shift only once.
        jsonObject.put(ModelProps.KEY_START_ANGLE, startAngleOrg)
        jsonObject.put(ModelProps.KEY_MAX_ANGLE, maxAngle)
        jsonObject.put(ModelProps.KEY_RADIUS, radiusPixel)
        jsonObject.put(ModelProps.KEY_RADIUS_PERCENT, radiusPercent)
        return jsonObject
    }

    /** Buc kinh cuoi cung cho tat ca tinh toan  */
    val rRadius: Float
        get() = sizeChanger + radius

    /**
     * rRadius above is sizeChanger added to the screen-derived radius, and addSizeChanger,
     * measuredSize and subclass layouts use it.
     */
    companion object {
        /**
         * Kich thuoc toi thieu cho visualizer hinh tron.
         *
         * Phan tram man hinh
         */
        const val MIN_VISUALIZER_RAD: Float = 0.1f
    }
}
