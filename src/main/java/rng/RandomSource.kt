package rng

import java.util.Random

/**
 * A source of random numbers: [nextInt] gives a number from 0 up to (not including) a bound,
 * [getRandom] the generator behind it (random.ThreadLocalRandomSource uses the calling thread's).
 */
abstract class RandomSource {
    abstract fun nextInt(bound: Int): Int

    abstract fun getRandom(): Random
}
