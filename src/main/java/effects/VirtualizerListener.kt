package effects

import android.media.audiofx.AudioEffect
import android.media.audiofx.Virtualizer

/**
 * Follows the strength of the virtualizer held by [owner]: [strength] is the last value the
 * platform reported, or -1 before any report.
 */
class VirtualizerListener(@JvmField val owner: EffectHolder) : Virtualizer.OnParameterChangeListener {

    @JvmField
    @Volatile
    var strength: Short = -1

    override fun onParameterChange(effect: Virtualizer, status: Int, param: Int, value: Short) {
        if (effect === owner.effect && status == AudioEffect.SUCCESS && param == Virtualizer.PARAM_STRENGTH) {
            strength = value
        }
    }
}
