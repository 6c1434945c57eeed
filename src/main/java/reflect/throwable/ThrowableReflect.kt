/*
 * When the companion is initialized, finds Throwable's public addSuppressed overload that takes
 * exactly one Throwable and exposes it as a static field. Callers can then invoke it reflectively
 * without repeating the search.
 */
package reflect.throwable

import java.lang.reflect.Method

// Looks up Throwable.addSuppressed(Throwable) reflectively.
abstract class ThrowableReflect {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            lateinit var methods: Array<Method>
            var addSuppressedMethod: Method? = null
            methods = Throwable::class.java.methods
            for (method in methods) {
                if ("addSuppressed" == method.name) {
                    val parameterTypes = method.parameterTypes
                    if (parameterTypes.size == 1) {
                        val throwableType = parameterTypes[0]
                        if (throwableType == Throwable::class.java) {
                            addSuppressedMethod = method
                            break
                        }
                    }
                }
            }
            // Stays null when no method matches both name and signature, so callers must check it
            // before invoking.
            this.addSuppressedMethod = addSuppressedMethod
            // The result of this lookup is not kept.
            for (method in methods) {
                if ("getSuppressed" == method.name) {
                    break
                }
            }
        }
    }
}
