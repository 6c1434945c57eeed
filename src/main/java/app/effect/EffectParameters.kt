package app.effect

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import org.json.JSONObject

/**
 * The saved form an effect is created from: for a holder only its class name, so the effect
 * starts with its default values.
 */
class EffectParameters(val className: String) {
    fun toJson(): JSONObject = JSONObject().put(Effect.EffectProp.KEY_CLASS, className)
}

/**
 * Creates the effect named by className (a simple class name such as "ShakingEffect"); a name that
 * is not a known effect throws IllegalArgumentException.
 */
fun getThisEffect(className: String): Effect =
    Effect.createEffectAuto(EffectParameters(className).toJson())
        ?: throw IllegalArgumentException("Unknown effect: $className")
