package A1

import java.util.Random

/** A per-thread value made on a thread's first read; [kind] says what: 17 = a java.util.Random of its own. */
class IndexedThreadLocal(val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = when (kind) {
        17 -> Random()
        else -> throw IllegalArgumentException("No thread-local value of kind $kind")
    }
}
