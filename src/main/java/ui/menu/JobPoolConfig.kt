package ui.menu

import androidx.core.util.Pools
import engine.JobListener
import engine.LoadJob
import engine.ResourceListener
import java.util.concurrent.Executor

/** What a load job is made with: its executors, its listeners and the pool it returns to. */
class JobPoolConfig(
    val diskExecutor: Executor,
    val sourceExecutor: Executor,
    val unlimitedExecutor: Executor,
    val animationExecutor: Executor,
    val jobListener: JobListener,
    val resourceListener: ResourceListener
) {
    val jobPool: Pools.Pool<LoadJob> = Pools.SynchronizedPool(JOB_POOL_SIZE)

    companion object {
        const val JOB_POOL_SIZE = 150
    }
}
