/*
 * Sets each model's alphaEffect from the inherited effectValue and the model's own alphaInput on
 * every update, and clears it to zero on removal.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.ScriptingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

class AlphaScriptingEffect : ScriptingEffect() {
    companion object {
        const val TAG = "AlphaScriptingEffect"
    }

    override fun removeModel(model: Model) {
        model.alphaEffect = 0.0f
        super.removeModel(model)
    }

    override fun update() {
        super.update()
        for (model in models) {
            var alpha = model.alphaInput
            // Non-positive values are shifted up by one: effectValue -0.3 becomes 0.7, and with
            // alphaInput 0.2 the result is 0.5; effectValue 0 gives 1.
            val effectValue1 = if (effectValue > 0f) effectValue else 1 + effectValue

            alpha = effectValue1 - alpha
            model.alphaEffect = alpha
        }
    }

}
