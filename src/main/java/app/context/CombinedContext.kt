/*
 * Stores context elements as a linked chain, where each node pairs an older left context with one
 * newer element. Lookup, fold and key removal walk from the newest element leftward. Equality
 * compares element sets without regard to order.
 */
package app.context

import java.io.Serializable

class CombinedContext(
    val left: ContextOperations,
    val element: CoroutineContextElement
) : ContextOperations, Serializable {

    private fun contains(
        coroutineContextElement: CoroutineContextElement
    ): Boolean {
        // An element counts only if a lookup by its own key returns an equal element, so another
        // element under the same key does not match.
        return get(coroutineContextElement.key) == coroutineContextElement
    }

    private fun containsAll(
        context: CombinedContext
    ): Boolean {
        var current: CombinedContext = context
        while (true) {
            if (!contains(current.element)) {
                return false
            }
            val next: ContextOperations = current.left
            if (next !is CombinedContext) {
                // The innermost left is treated as a single element, and checking it ends the
                // walk.
                return contains(next as CoroutineContextElement)
            }
            current = next
        }
    }

    // a combined context always holds at least two elements
    private fun size(): Int {
        var i: Int = 2
        var current: CombinedContext = this
        while (true) {
            val next: ContextOperations = current.left
            if (next !is CombinedContext) {
                return i
            }
            current = next
            i++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is CombinedContext) {
                return false
            }
            // Unequal counts rule out equality early; with equal counts, finding every element of
            // this in the other makes them equal in any order.
            if (other.size() != size()) {
                return false
            }
            return other.containsAll(this)
        }
        return true
    }

    override fun get(
        key: CoroutineContextKey
    ): CoroutineContextElement? {
        var current: CombinedContext = this
        while (true) {
            // The newest element is checked first, so its match wins over a deeper one with the
            // same key.
            val found: CoroutineContextElement? = current.element.get(key)
            if (found != null) {
                return found
            }
            val context: ContextOperations = current.left
            if (context !is CombinedContext) {
                return context.get(key)
            }
            current = context
        }
    }

    override fun fold(
        initial: Any?,
        operation: (Any?, CoroutineContextElement) -> Any?
    ): Any? {
        // Left is folded first, so the operation sees elements from oldest to newest.
        return operation(left.fold(initial, operation), element)
    }

    override fun minusKey(
        key: CoroutineContextKey
    ): ContextOperations {
        if (element.get(key) != null) {
            return left
        }
        val minusKey: ContextOperations = left.minusKey(key)
        // Reusing this keeps identity when nothing was removed, and a left emptied by removal
        // collapses to the lone element.
        return if (minusKey === left) this
        else if (minusKey === EmptyContext) element
        else CombinedContext(
            left = minusKey,
            element = element
        )
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun plus(context: ContextOperations): ContextOperations {
        return if (context === EmptyContext) this else context.fold(
            this,
            ContextFolds.Companion.plusFold
        ) as ContextOperations
    }

    override fun toString(): String {
        // Elements A then B print as [A, B].
        return "[" + fold(
            "",
            ContextFolds.Companion.toStringFold
        ) as String + "]"
    }
}
