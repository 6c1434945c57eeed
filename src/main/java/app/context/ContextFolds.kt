/*
 * Supplies two shared two-argument fold operations, chosen by id: one builds the comma-separated
 * text of a context, and the other adds one element to an accumulated context while keeping the
 * interceptor last.
 */
package app.context

import kotlin.jvm.internal.Lambda

class ContextFolds(
    arity: Int,
    private val id: Int
) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {

    // id 0 joins the elements into the toString text, any other id merges two contexts for plus
    override fun invoke(first: Any?, second: Any?): Any? {
        when (id) {
            0 -> {
                val acc = first as String
                val element = second as CoroutineContextElement
                // The first element is written alone and later ones follow a comma, so A then B
                // gives "A, B".
                return if (acc.length == 0) element.toString() else acc + ", " + element
            }
            else -> {
                val acc = first as ContextOperations
                val element = second as CoroutineContextElement
                var result: ContextOperations = element
                // An element already under the same key is dropped first, so the new element
                // replaces it.
                val removed: ContextOperations = acc.minusKey(element.key)
                // If nothing else remains, the result is the element by itself.
                if (removed !== EmptyContext) {
                    // the interceptor is kept as the outermost element
                    val interceptor = removed.get(InterceptorKey) as ContextInterceptor?
                    if (interceptor == null) {
                        result = CombinedContext(removed, element)
                    } else {
                        val left: ContextOperations = removed.minusKey(InterceptorKey)
                        if (left === EmptyContext) {
                            result = CombinedContext(element, interceptor)
                        } else {
                            result = CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
                return result
            }
        }
    }

    companion object {
        @JvmField
        val toStringFold: ContextFolds = ContextFolds(2, 0)

        @JvmField
        val plusFold: ContextFolds = ContextFolds(2, 1)
    }
}
