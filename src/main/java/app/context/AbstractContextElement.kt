/*
 * A single element acts as a context of one: fold applies the operation once to itself, and plus
 * merges another context into it using the shared plus fold.
 */
package app.context

abstract class AbstractContextElement(final override val key: CoroutineContextKey) :
    CoroutineContextElement {
    override fun minusKey(key: CoroutineContextKey): ContextOperations =
        com.bumptech.glide.c_2.c(this, key)

    final override fun fold(
        initial: Any?,
        operation: (Any?, CoroutineContextElement) -> Any?
    ): Any? = operation(initial, this)

    override fun get(key: CoroutineContextKey): CoroutineContextElement? =
        com.bumptech.glide.c_2.a(this, key)

    final override fun plus(context: ContextOperations): ContextOperations {
        // Adding the empty context returns this element itself; otherwise each element of the
        // other context is folded in, starting from this one.
        return if (context === EmptyContext) this else context.fold(
            this,
            ContextFolds.Companion.plusFold
        ) as ContextOperations
    }
}
