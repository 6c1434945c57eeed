/*
 * The context with no elements: lookups find nothing, folds return their initial value, removing a
 * key changes nothing, and adding a context yields that context itself.
 */
package app.context

import java.io.Serializable

object EmptyContext : ContextOperations,
    Serializable {
    override fun get(
        key: CoroutineContextKey
    ): CoroutineContextElement? {
        return null
    }

    override fun fold(
        initial: Any?,
        operation: (Any?, CoroutineContextElement) -> Any?
    ): Any? {
        return initial
    }

    override fun minusKey(
        key: CoroutineContextKey
    ): ContextOperations {
        return this
    }

    override fun plus(context: ContextOperations): ContextOperations {
        return context
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "EmptyCoroutineContext"
    }
}
