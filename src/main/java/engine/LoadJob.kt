package engine

import androidx.core.util.Pools
import java.util.concurrent.Executor

/**
 * One image load: it runs its steps on the executor that fits them, reports the result or its
 * cancellation to [jobListener] and goes back to [pool] when released.
 */
class LoadJob(
    private val diskCacheExecutor: Executor,
    private val sourceExecutor: Executor,
    private val sourceUnlimitedExecutor: Executor,
    private val animationExecutor: Executor,
    private val jobListener: JobListener,
    val resourceListener: ResourceListener,
    private val pool: Pools.Pool<*>
) {
    @Volatile
    var isCancelled = false
        private set

    /** Runs [step]: from the disk cache, on the unlimited pool, on the animation pool or on the source pool. */
    fun execute(step: Runnable, fromCache: Boolean, useUnlimited: Boolean, useAnimation: Boolean) {
        val executor = when {
            fromCache -> diskCacheExecutor
            useUnlimited -> sourceUnlimitedExecutor
            useAnimation -> animationExecutor
            else -> sourceExecutor
        }
        executor.execute(step)
    }

    fun onResourceReady(resource: Any?) {
        if (!isCancelled) jobListener.onJobComplete(this, resource)
    }

    fun cancel() {
        if (isCancelled) return
        isCancelled = true
        jobListener.onJobCancelled(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun release() {
        isCancelled = false
        (pool as Pools.Pool<LoadJob>).release(this)
    }
}
