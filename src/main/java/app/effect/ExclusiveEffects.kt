package app.effect

/**
 * The random-angle shake and the rotation both turn the model, so the effect list lets only one
 * of them be on: switching on the random-angle shake turns off the effect of type
 * WindMoveEffectHolder.TYPE (the rotation), and switching on the rotation turns off the effect
 * of type RotatingEffectHolder.TYPE (the random-angle shake). A type is the effect's class name.
 */
object WindMoveEffectHolder {
    const val TYPE = "RotatingEffect"
}

object RotatingEffectHolder {
    const val TYPE = "AngleRandomShakeEffect"
}
