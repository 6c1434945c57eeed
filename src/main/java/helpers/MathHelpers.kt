package helpers

/**
 * Small math helpers for the visualizer's per-frame easing.
 */
object MathHelpers {

    /**
     * Moves [current] towards [target] by [alpha] of the gap, starting from [base]:
     * base + (target - current) * alpha. With base == current this is the usual lerp.
     */
    @JvmStatic
    fun lerp(target: Float, current: Float, alpha: Float, base: Float): Float {
        return base + (target - current) * alpha
    }
}
