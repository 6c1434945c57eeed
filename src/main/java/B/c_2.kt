package B

import h2.b_2
import java.lang.ref.ReferenceQueue

/**
 * Resources in use, held weakly by key. When the garbage collector clears one, its reference
 * arrives on [y] and [o] drops the entry (a thread runs TaskRunnable kind 8 to drain [y]).
 */
class c_2 {

    @JvmField
    val y = ReferenceQueue<Any>()

    private val active = HashMap<Any, b_2>()

    @Synchronized
    fun activate(key: Any, resource: Any) {
        active[key] = b_2(key, resource, y)
    }

    @Synchronized
    fun deactivate(key: Any) {
        active.remove(key)?.clear()
    }

    @Synchronized
    fun get(key: Any): Any? = active[key]?.get()

    /** Drops [ref]'s entry unless the key was activated again with another reference. */
    @Synchronized
    fun o(ref: b_2) {
        if (active[ref.key] === ref) {
            active.remove(ref.key)
        }
    }
}
