/*
 * Rocks every held model through one shared rotation by stepping a phase index through a cosine
 * lookup table and scaling the sample by maxAngle. onCreateFromJson reads maxAngle and speed and
 * picks a random start phase, and toJsonObject writes the two settings back. Each update advances
 * the phase by speed and writes the angle to rotationEffect, and removeModel resets that field to
 * zero.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getIntOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import org.json.JSONException
import org.json.JSONObject

class AngleRandomShakeEffect : Effect() {
    object EffectProps {
        const val KEY_MAX_ANGLE = "maxAngle"
        const val KEY_SPEED = "speed"
    }

    companion object {
        const val TAG = "AngleRandomShakeEffect"
    }

    // cosine lookup table, indexed by t
    private val cos: FloatArray by lazy {
        // Built on first access; update indexes it with t in 0 until 1440, so the table must hold
        // at least 1440 entries.
        CosTable.cosTable()
    }

    /**
     * Last angle computed by update, applied to every model.
     */
    var d = 0.0f

    /**
     * Phase index into cos, kept in 0 until 1440.
     */
    var t = 0

    var maxAngle : Float = 15f

    var speed : Int = 5

    override fun copyPropFrom(other: Effect) {
        super.copyPropFrom(other)
        if(other is AngleRandomShakeEffect) {
            maxAngle = other.maxAngle
            // Phase t and angle d are not copied, so the two effects keep their own timing.
            speed = other.speed
        }
    }

    @Throws(JSONException::class)
    override fun onCreateFromJson(jsonObject: JSONObject) {
        jsonObject.getFloatOrNull(EffectProps.KEY_MAX_ANGLE)?.let {
            maxAngle = it
        }
        jsonObject.getIntOrNull(EffectProps.KEY_SPEED)?.let {
            speed = it
        }
        // Random start in 0 until 1440, so effects loaded from JSON start out of step with each
        // other.
        t = (Math.random() * 1440).toInt()
    }

    override fun removeModel(model: Model) {
        model.rotationEffect = 0f
        super.removeModel(model)
    }

    @Throws(JSONException::class)
    override fun toJsonObject(): JSONObject {
        val json = super.toJsonObject()
        json.put(EffectProps.KEY_MAX_ANGLE, maxAngle)
        json.put(EffectProps.KEY_SPEED, speed)
        return json
    }

    override fun update() {
        super.update()
        // floorMod wraps correctly even for a negative speed: t 1438 with speed 5 gives 3.
        t = Math.floorMod(t + speed, 1440)
        d = maxAngle * cos[t]
        for(model in models) {
            model.rotationEffect = d
        }
    }
}
