/*
 * Supplies random numbers by forwarding each call to the calling thread's ThreadLocalRandom, so no
 * state is stored here.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import rng.RandomSource

/**
 * Implementation of RandomSource that delegates to
 * ThreadLocalRandom.
 */
class ThreadLocalRandomSource : RandomSource() {
    override fun nextInt(bound: Int): Int {
        // The result lies in 0 until bound, so bound 5 gives 0 to 4; a bound of zero or less
        // throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(0, bound)
    }

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
