package effects

import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost

/**
 * Follows the strength of the bass boost held by [owner]: [strength] is the last value the
 * platform reported, or -1 before any report.
 */
class BassBoostListener(@JvmField val owner: EffectHolder) : BassBoost.OnParameterChangeListener {

    @JvmField
    @Volatile
    var strength: Short = -1

    override fun onParameterChange(effect: BassBoost, status: Int, param: Int, value: Short) {
        if (effect === owner.effect && status == AudioEffect.SUCCESS && param == BassBoost.PARAM_STRENGTH) {
            strength = value
        }
    }
}
