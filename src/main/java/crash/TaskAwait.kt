package crash

import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** Blocks the calling thread (the main thread too) until a task is done, for a bounded time. */
object TaskAwait {

    private const val TIMEOUT_SECONDS = 4L

    @JvmStatic
    @Throws(Exception::class)
    fun <T> await(task: Task<T>): T? {
        val latch = CountDownLatch(1)
        task.addOnCompleteListener { latch.countDown() }
        if (!task.isComplete() && !latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw TimeoutException()
        }
        if (task.isSuccessful()) {
            return task.getResult()
        }
        if (task.isCanceled()) {
            throw java.util.concurrent.CancellationException("Task is already canceled")
        }
        throw IllegalStateException(task.getException())
    }
}
