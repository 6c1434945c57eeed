package app.visualization

import app.effect.EffectHolder

/**
 * The effects offered in the effect list, in this fixed order, all switched off.
 */
fun defaultEffectItems(): List<EffectHolder> = listOf(
    EffectHolder("ScalingEffect"),
    EffectHolder("ShakingEffect"),
    EffectHolder("RotatingEffect"),
    EffectHolder("AngleRandomShakeEffect"),
    EffectHolder("RandomShakeEffect"),
)
