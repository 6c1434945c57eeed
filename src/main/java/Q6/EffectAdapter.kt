package Q6

/**
 * The effect list adapter, under the package the effect editor imports it from.
 */
typealias EffectAdapter = feature.effect.settings.EffectAdapter
