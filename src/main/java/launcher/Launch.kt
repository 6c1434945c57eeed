package launcher

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Work that runs in a coroutine. */
interface SuspendTask {
    suspend fun run(scope: CoroutineScope)
}

/** Starts [SuspendTask]s as coroutines. */
object Launch {
    /**
     * Launches [task] in [scope]; [context] is added to the scope's context (none when null). Bit 1
     * of [defaults] set means the context is left at its default.
     */
    @JvmStatic
    fun start(scope: CoroutineScope, context: CoroutineContext?, task: SuspendTask, defaults: Int): Job {
        val ctx = if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.launch(ctx) { task.run(this) }
    }
}
