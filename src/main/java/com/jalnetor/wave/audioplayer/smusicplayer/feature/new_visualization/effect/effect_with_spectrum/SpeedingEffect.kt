/*
 * Sets each held model's speedScalar to the inherited amp value on every update and zeroes it when
 * the model is removed; onCreateFromJson only fills the speed field from the "speed" key.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import org.json.JSONException
import org.json.JSONObject

class SpeedingEffect : Effect() {
    object ModelProps {
        const val KEY_SPEED = "speed"
    }

    companion object{
        const val TAG = "SpeedingEffect"
    }

    var speed : Float = 1f

    @Throws(JSONException::class)
    override fun onCreateFromJson(jsonObject: JSONObject) {
        val speed = jsonObject.getFloatOrNull(ModelProps.KEY_SPEED)
        // A missing key keeps speed at 1f.
        speed?.let { this.speed = it }
    }

    override fun removeModel(model: Model) {
        // Reset first so the removed model keeps no amp-driven value.
        model.speedScalar = 0f
        super.removeModel(model)
    }

    override fun update() {
        super.update()
        for(model in models) {
            model.speedScalar = amp
        }
    }

}
