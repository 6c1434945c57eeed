package random.source

import java.util.Random

/** An AbstractRandom that takes its bits from a java.util.Random ([random]). */
abstract class RandomSource : AbstractRandom() {
    abstract val random: Random

    /** The upper [bitCount] bits of the next random int (0 for bitCount 0). */
    override fun nextBits(bitCount: Int): Int =
        random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = random.nextInt()

    override fun nextIntUntil(until: Int): Int = random.nextInt(until)
}

/** Throws when the range [from, until) holds no number. */
internal fun checkRangeBounds(from: Int, until: Int) {
    require(until > from) { "Random range is empty: [$from, $until)." }
}
