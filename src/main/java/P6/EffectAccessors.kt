package P6

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.AlphaEffect

// Setter style access, as the opacity processor calls it, to the effects' properties.

fun Effect.setFreq(value: Int) { freq = value }

fun AlphaEffect.setDefaultAlpha(value: Float) { defaultAlpha = value }

fun AlphaEffect.setAlphaAmp(value: Float) { alphaAmp = value }
