/*
 * Extension functions that give the effect rows and SpectrumSwitchView getter and setter calls
 * over the effects' and the switch's Kotlin properties. Each one reads or writes its property
 * directly.
 */
package R6

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumSwitchView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.RotatingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.ScalingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.ShakingEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum.AngleRandomShakeEffect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum.RandomShakeEffect

// Getter/setter style access, as the effect rows call it, to the effects' and the switch row's
// properties. The random-angle shake takes whole degrees.

fun Effect.getFreq(): Int = freq
/**
 * Package P6 declares the same setter for the opacity processor.
 */
fun Effect.setFreq(value: Int) { freq = value }

fun AngleRandomShakeEffect.getMaxAngle(): Float = maxAngle
/**
 * The Int is widened to a Float, so 45 stores 45.0f, while getMaxAngle returns the stored Float.
 */
fun AngleRandomShakeEffect.setMaxAngle(value: Int) { maxAngle = value.toFloat() }
fun AngleRandomShakeEffect.getSpeed(): Int = speed
fun AngleRandomShakeEffect.setSpeed(value: Int) { speed = value }

fun RandomShakeEffect.getSpeedX(): Int = speedX
fun RandomShakeEffect.setSpeedX(value: Int) { speedX = value }
fun RandomShakeEffect.getSpeedY(): Int = speedY
fun RandomShakeEffect.setSpeedY(value: Int) { speedY = value }

fun RotatingEffect.getRotate(): Float = rotate
fun RotatingEffect.setRotate(value: Float) { rotate = value }

fun ScalingEffect.getScale(): Float = scale
fun ScalingEffect.setScale(value: Float) { scale = value }

fun ShakingEffect.getShakeXEditAmount(): Int = shakeXEditAmount
fun ShakingEffect.setShakeXEditAmount(value: Int) { shakeXEditAmount = value }
fun ShakingEffect.getShakeYEditAmount(): Int = shakeYEditAmount
fun ShakingEffect.setShakeYEditAmount(value: Int) { shakeYEditAmount = value }
fun ShakingEffect.getShakeSpeedEditAmount(): Int = shakeSpeedEditAmount
fun ShakingEffect.setShakeSpeedEditAmount(value: Int) { shakeSpeedEditAmount = value }

fun SpectrumSwitchView.setChecked(value: Boolean) { checked = value }
fun SpectrumSwitchView.setSelectedItem(value: Int) { selectedItem = value }

/** The switch reports each new checked state to the callback. */
fun SpectrumSwitchView.setOnCheckedChange(callback: (Any?) -> Any?) {
    // The switch's own value is handed on as Any?, so callers pass a callback typed on Any?.
    onCheckedChange = { checked -> callback(checked) }
}

fun SpectrumSwitchView.setOnOptionChanged(listener: (String, Int) -> Unit) {
    // Replaces any listener set before.
    onOptionChanged = listener
}
