package app.visualizer.viewmodel

import adapter.FunctionAdapter
import actions.ActionFunction
import androidx.lifecycle.Observer
import callback.Callback
import delegate.FunctionDelegate
import app.visualization.effect.AddEffectDialogAction
import app.visualization.effect.EditEffectPropsAction
import evmerex.ThemeFunction

// `type` only records which constructor built the observer; every variant behaves the same.
class FunctionObserver(
    val type: Int, val function: Callback
) : Observer<Any>, FunctionAdapter {
    constructor(function: ActionFunction) : this(0, function)
    constructor(function: ThemeFunction) : this(9, function)
    constructor(function: ActionFunction, theme: Char) : this(12, function)
    constructor(function: ActionFunction, id: Int) : this(13, function)
    constructor(function: ActionFunction, id: Short) : this(14, function)
    constructor(function: ActionFunction, id: Byte) : this(11, function)
    constructor(function: ActionFunction, id: Byte, status: Char) : this(23, function)
    constructor(function: ActionFunction, id: Byte, isNight: Boolean) : this(20, function)
    constructor(function: ActionFunction, id: Byte, duration: Byte) : this(22, function)
    constructor(function: AddEffectDialogAction) : this(1, function)
    constructor(function: EditEffectPropsAction)  : this(2, function)

    /**
     * A null value is passed straight to the wrapped function.
     */
    override fun onChanged(data: Any?) {
        function(data)
    }

    /**
     * The wrapped callback is exposed as the delegate that equality and hashing rely on.
     */
    override fun getFunctionDelegate(): FunctionDelegate {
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
