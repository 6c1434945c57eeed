package keystore

import app.task.TaskRunnable
import keydata.KeyValueMap
import pairs.PairHolder
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Custom keys that are saved in the background: [setKey] changes the map and marks it unsaved,
 * then queues one app.task.TaskRunnable(9, this) on [executor] unless one is pending already.
 * That runnable writes the marked map through the DataSender in [store] (first: the session id,
 * second: the DataSender) and clears the mark.
 */
class SerializableKeys(
    @JvmField val store: PairHolder,
    @JvmField val isInternal: Boolean,
    private val executor: Executor,
    maxEntries: Int = 64
) {
    /** The map and its "unsaved changes" mark. */
    @JvmField
    val keys = AtomicMarkableReference(KeyValueMap(maxEntries), false)

    /** The write that is queued and has not run yet, or null. */
    @JvmField
    val pendingWrite = AtomicReference<Runnable?>(null)

    /** The keys as they are now. */
    fun getKeys(): Map<String, String> = keys.reference.toMap()

    /** Sets [key] to [value] and queues a save; false when the map did not change. */
    fun setKey(key: String, value: String?): Boolean {
        synchronized(this) {
            if (!keys.reference.set(key, value)) return false
            keys.set(keys.reference, true)
        }
        val write = TaskRunnable(9, this)
        if (pendingWrite.compareAndSet(null, write)) {
            executor.execute(write)
        }
        return true
    }
}
