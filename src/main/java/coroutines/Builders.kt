package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A scope that work is launched in. */
typealias TaskScope = CoroutineScope

/** kotlinx.coroutines' launch with its defaults given as a mask, as compiled callers pass them. */
object Builders {
    /** Bit 0 of [defaults]: run in the scope's own context, [context] is not used. */
    private const val DEFAULT_CONTEXT = 1

    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): Job {
        val launchContext = if (defaults and DEFAULT_CONTEXT != 0 || context == null) EmptyCoroutineContext else context
        return scope.launch(launchContext, block = block)
    }
}
