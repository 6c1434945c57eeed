package I3

import kotlin.math.roundToInt

/**
 * Turns an effect value that is already on its seekbar's scale into a seekbar progress.
 */
object PercentUtil {
    /**
     * Rounds to the nearest whole step, e.g. 42.6 gives 43.
     */
    @JvmStatic
    fun toPercent(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun toPercent(value: Int): Int = value
}
