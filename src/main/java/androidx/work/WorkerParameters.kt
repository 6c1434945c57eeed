package androidx.work

import java.util.UUID
import java.util.concurrent.Executor

/** What a worker is made with: its id and input, the executors it runs on and the factory of delegates. */
class WorkerParameters(
    @JvmField val id: UUID,
    @JvmField val inputData: Data,
    @JvmField val backgroundExecutor: Executor,
    @JvmField val taskExecutor: Executor,
    @JvmField val workerFactory: WorkerFactory,
)
