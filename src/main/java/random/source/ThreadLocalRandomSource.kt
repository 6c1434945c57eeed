/*
 * Supplies this source's Random from the threadLocalRandom holder, cast on every read.
 */
package random.source

import A1.IndexedThreadLocal
import java.util.Random

class ThreadLocalRandomSource : RandomSource() {
    /**
     * Holds one Random per thread.
     */
    val threadLocalRandom = IndexedThreadLocal(17)
    override val random: Random
        get() = threadLocalRandom.get() as Random
}
