/*
 * Shakes every model attached to this effect by a periodic offset. Each update advances two
 * integer phases through a 1440-entry lookup table by speedX and speedY, scales the looked-up
 * values by maxX and maxY, and writes the results into each model's dx2 and dy2. The four tuning
 * values round-trip through JSON under the EffectProps keys and can be copied from another
 * instance, but the phases are neither saved nor copied.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getIntOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import org.json.JSONObject
import kotlin.math.roundToInt

class RandomShakeEffect : Effect() {
    object EffectProps {
        const val KEY_MAX_X = "maxX"
        const val KEY_MAX_Y = "maxY"
        const val KEY_SPEED_X = "speedX"
        const val KEY_SPEED_Y = "speedY"
    }

    private val cos by lazy { CosTable.build() }
    private var dx = 0f
    private var dy = 0f

    var maxX = 40f
    var maxY = 0f
    var speedX = 30
    var speedY = 0

    /**
     * Current indices into the table, always kept within 0..1439 by update; they start at 0 for a
     * new effect.
     */
    private var tx = 0
    private var ty = 0

    companion object {
        const val TAG = "RandomShakeEffect"
        const val LIMITATION_AXIS = 300
        const val LIMITATION_SPEED = 100
    }

    /**
     * Only tuning values are copied, and only from another RandomShakeEffect; this effect's phases
     * are left as they are.
     */
    override fun copyPropFrom(other: Effect) {
        super.copyPropFrom(other)
        if (other is RandomShakeEffect) {
            speedX = other.speedX
            speedY = other.speedY
            maxX = other.maxX
            maxY = other.maxY
        }
    }

    /**
     * Dividing by 100 and multiplying back leaves maxX as it was, so this rounds it to the nearest
     * integer, e.g. 40.4 gives 40.
     */
    fun getMaxXAmountEffect(): Int {
        return (maxX / 100 * 100).roundToInt()
    }

    fun setMaxXAmountEffect(amountEffect: Int) {
        maxX = amountEffect.toFloat()
    }

    fun getMaxYAmountEffect(): Int {
        return (maxY / 100 * 100).roundToInt()
    }

    fun setMaxYAmountEffect(amountEffect: Int) {
        maxY = amountEffect.toFloat()
    }

    override fun onCreateFromJson(jsonObject: JSONObject) {
        // A key that is missing leaves the current value, so an empty object keeps the defaults of
        // maxX 40, maxY 0, speedX 30 and speedY 0.
        getIntOrNull(jsonObject, EffectProps.KEY_SPEED_X)?.let {
            this.speedX = it
        }
        getIntOrNull(jsonObject, EffectProps.KEY_SPEED_Y)?.let {
            this.speedY = it
        }
        getFloatOrNull(jsonObject, EffectProps.KEY_MAX_X)?.let {
            this.maxX = it
        }
        getFloatOrNull(jsonObject, EffectProps.KEY_MAX_Y)?.let {
            this.maxY = it
        }
    }

    override fun removeModel(model: Model) {
        // Zeroed first so a detached model does not keep the last shake offset.
        model.dx2 = 0f
        model.dy2 = 0f
        super.removeModel(model)
    }

    override fun toJsonObject(): JSONObject {
        val json = super.toJsonObject()

        json.put(EffectProps.KEY_SPEED_X, speedX)
        json.put(EffectProps.KEY_SPEED_Y, speedY)
        json.put(EffectProps.KEY_MAX_X, maxX)
        json.put(EffectProps.KEY_MAX_Y, maxY)

        return json
    }

    /**
     * A negative speed runs the phase backwards, wrapping it around the table.
     */
    override fun update() {
        super.update()

        // Advance the phase along the 1440-entry cosine table
        tx = Math.floorMod(tx + speedX, 1440)
        // For example, speedX 30 moves tx from 1430 to 20, while speedY 0 leaves ty fixed so dy
        // never changes.
        ty = Math.floorMod(ty + speedY, 1440)

        dx = maxX * cos[tx]
        dy = maxY * cos[ty]

        models.forEach {
            it.dx2 = dx
            it.dy2 = dy
        }
    }
}
