package app.result

import app.binding.OwnerBinding

/**
 * The result of a binding's work, set once with [complete]; until then [isDone] is false and
 * [result] is null.
 */
class ResultHandle(@JvmField val binding: OwnerBinding?) {
    @Volatile
    var result: Any? = null
        private set

    @Volatile
    var isDone: Boolean = false
        private set

    @Synchronized
    fun complete(value: Any?): Boolean {
        if (isDone) return false
        result = value
        isDone = true
        return true
    }
}
