/*
 * Holds the mutable list of effects being edited and adds no behaviour.
 */
package app.visualizer3

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect

data class EffectEditor(
  val effects: MutableList<Effect>,
  ) {

}
