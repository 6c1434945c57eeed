package executor

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/** Runs each command on [handler]'s thread; a handler whose looper has quit rejects it. */
class HandlerExecutor(
    @JvmField val handler: Handler,
    @JvmField val kind: Int,
) : Executor {

    override fun execute(command: Runnable) {
        if (!handler.post(command)) {
            throw RejectedExecutionException(handler.toString() + " is shutting down")
        }
    }
}
