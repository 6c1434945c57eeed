/*
 * Turns a subclass's nextBits into ints: nextInt takes 32 bits, and nextIntUntil hands off to
 * nextIntUntilChecked for values from 0 below a bound. The companion holds one RandomSource chosen
 * by runtime major version.
 */
package random.source

import ra.RuntimeVersion
import random.DefaultRandomSource

abstract class AbstractRandom {
    abstract fun nextBits(bitCount: Int): Int

    open fun nextInt(): Int = nextBits(32)

    open fun nextIntUntil(until: Int): Int {
        return nextIntUntilChecked(until)
    }

    open fun nextIntUntilChecked(until: Int): Int {
        checkRangeBounds(0, until)

        return if (until > 0 || until == Int.MIN_VALUE) {
            // Power-of-two bounds take top bits directly: until = 8 gives 31 - 28 = 3 bits, values
            // 0..7.
            if ((-until and until) == until) {
                nextBits(31 - Integer.numberOfLeadingZeros(until))
            } else {
                var rnd: Int
                var mod: Int
                // Draws in the last partial block below 2^31 are rejected: for until = 10, rnd =
                // 2147483647 gives mod 7, and 2147483640 + 9 overflows negative, so it draws
                // again.
                do {
                    rnd = nextInt().ushr(1)
                    mod = rnd % until
                } while (rnd - mod + (until - 1) < 0)
                mod
            }
        } else {
            while (true) {
                val rnd = nextInt()
                if (rnd in 0 until until) {
                    return rnd
                }
            }
            // (the loop above only ends by returning)
            throw AssertionError("unreachable")
        }
    }
    
    companion object Default {
        /** Source picked once from the runtime version; an unknown version takes the default source. */
        val implementation: RandomSource =
            if ((RuntimeVersion.major ?: 70) < 34) ThreadLocalRandomSource() else DefaultRandomSource()
    }
}
