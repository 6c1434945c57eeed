/*
 * Holds a mutable alpha, a colour string and an optional effect.
 */
package app.visualizer3

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect

data class OpacityEditor(
  var alpha: Float = 1f,
  var color: String = "",
  var effect: Effect? = null
)
