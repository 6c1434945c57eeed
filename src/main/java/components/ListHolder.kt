package components

import app.listener2.Provider

/**
 * A set of component values that fills lazily: until [resolve], providers wait in [pending]; after
 * it, each value is in [values].
 */
class ListHolder {
    @JvmField
    val pending: MutableSet<Provider> = HashSet()

    @Volatile
    @JvmField
    var values: MutableSet<Any?>? = null

    /** The values, resolving the pending providers on first use. */
    fun get(): Set<Any?> {
        values?.let { return it }
        synchronized(this) {
            val current = values
            if (current != null) return current
            val resolved = HashSet<Any?>()
            for (provider in pending) resolved.add(provider.get())
            pending.clear()
            values = resolved
            return resolved
        }
    }
}
