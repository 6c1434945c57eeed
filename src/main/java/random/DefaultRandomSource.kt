package random

import random.source.RandomSource
import java.util.Random

/** A random source backed by one shared java.util.Random (random.source.AbstractRandom picks it on newer platforms). */
class DefaultRandomSource : RandomSource() {
    override val random: Random = Random()
}
