package app.visualizer.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// `type` only records which constructor built the observer; every variant behaves the same.
class FunctionObserver(
    val type: Int, val function: Function1<*, Any?>
) : Observer<Any?>, FunctionAdapter {
    constructor(function: Function1<*, Any?>) : this(0, function)

    /**
     * A null value is passed straight to the wrapped function.
     */
    override fun onChanged(data: Any?) {
        // The wrapped function takes the observed type; the value is handed on as it is.
        @Suppress("UNCHECKED_CAST")
        (function as Function1<Any?, Any?>).invoke(data)
    }

    /**
     * The wrapped callback is exposed as the delegate that equality and hashing rely on.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hashing by the delegate matches equals, so two observers wrapping the same function collide
     * and dedupe in sets and maps.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    /**
     * Any Observer that is also a FunctionAdapter compares equal when its delegate matches,
     * whatever its type tag or class; the check is symmetric only if the other side follows the
     * same rule.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }
}
