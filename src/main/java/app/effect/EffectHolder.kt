package app.effect

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect

class EffectHolder(
    val className: String,
) {
    var enabled = false

    val parametersLazy = lazy {
        EffectParameters(className)
    }

    /**
     * Built on the first getEffect() call and then reused for the life of this holder.
     */
    val effectLazy = lazy {
        getThisEffect(className)
    }

    fun getEffect(): Effect {
        return effectLazy.value
    }

    @get:JvmName("effectOrNull") val effect: Effect? get() = getEffect()

    // The effect's class name, which the effect list compares to keep exclusive effects apart.
    val effType: String get() = className
}
