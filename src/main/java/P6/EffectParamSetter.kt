/*
 * Applies numeric settings from a two-argument callback to an AlphaModel or its effect, chosen by
 * kind. Kind 0 sets the model alpha, 1 the effect frequency, 2 the AlphaEffect default alpha, and
 * any other kind its alpha amplitude. Ratios are p1 divided by p2.
 */
package P6

import J6.AlphaModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.effect_with_spectrum.AlphaEffect

/**
 * Two-argument callback that writes an alpha or frequency setting; [kind] selects which.
 */
class EffectParamSetter(
    val kind: Int,
    val host: AlbumFragment,
    val target: Any,
) : Function2<Any?, Any?, Unit> {

  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {

      0 -> {
        val numerator = p1 as Int
        val denominator = p2 as Int

        // Multiplying by 1.0f forces float division, so 3 and 4 give 0.75 rather than 0. A zero
        // denominator yields Infinity or NaN instead of throwing.
        val ratio = numerator * 1.0f / denominator
        (target as AlphaModel).alpha = ratio

        host.notifyChanged(false)
        return
      }

      1 -> {
        p1 as String

        val value = p2 as Int
        val model = target as AlphaModel
        val effect = model.effect

        // Without an effect nothing is set and nothing is notified.
        if (effect != null) {
          effect.setFreq(value)
          // Only this branch notifies with true; the ratio branches pass false.
          host.notifyChanged(true)
        }
        return
      }

      2 -> {
        val numerator = p1 as Int
        val denominator = p2 as Int

        val model = target as AlphaModel

        val effect = model.effect

        // Effects that are not an AlphaEffect are skipped silently.
        if (effect is AlphaEffect) {
          effect.setDefaultAlpha(numerator * 1.0f / denominator)
          host.notifyChanged(false)
        }
        return
      }

      else -> {
        val num = p1 as Int
        val den = p2 as Int

        val wrap = target as AlphaModel

        val effect = wrap.effect

        if (effect is AlphaEffect) {
          effect.setAlphaAmp(num * 1.0f / den)
          host.notifyChanged(false)
        }
        return
      }
    }
  }
}
