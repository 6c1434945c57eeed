package effects

/** One platform audio effect of the player's session with its kind (see EnhancerEffect). */
typealias EffectHolder = effect.EnhancerEffect
