package effectpicker

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect

/**
 * The effect a list of effects shows as picked; its rows compare their effect's kind (class) with
 * [currentEffect].
 */
class EffectPicker(var currentEffect: Effect? = null)
