package prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantLock

/**
 * The store of the background-work numbers (such as the next job id), kept in shared preferences.
 * Writes go through transactions: [c] begins one, [n] marks it successful, [j] ends it and keeps
 * its writes only when it was marked. [q] gives the key-value access.
 */
class WorkDatabase(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("androidx.work.util.preferences", Context.MODE_PRIVATE)
    private val lock = ReentrantLock()
    private val pending = LinkedHashMap<String, Long>()
    private var successful = false
    private val dao = Dao()

    /** Begins a transaction; the calling thread holds the store until [j]. */
    fun c() {
        lock.lock()
        if (lock.holdCount == 1) {
            pending.clear()
            successful = false
        }
    }

    /** Marks the current transaction successful. */
    fun n() {
        check(lock.isHeldByCurrentThread) { "Cannot mark a transaction outside of one" }
        successful = true
    }

    /** Ends the current transaction, writing its changes if it was marked successful. */
    fun j() {
        check(lock.isHeldByCurrentThread) { "Cannot end a transaction outside of one" }
        try {
            if (lock.holdCount == 1) {
                if (successful && pending.isNotEmpty()) {
                    val editor = prefs.edit()
                    for ((key, value) in pending) {
                        editor.putLong(key, value)
                    }
                    editor.apply()
                }
                pending.clear()
                successful = false
            }
        } finally {
            lock.unlock()
        }
    }

    fun q(): Dao = dao

    /** Reads and writes the stored numbers; inside a transaction it sees that transaction's writes. */
    inner class Dao {
        /** The number stored under [key], or null when there is none. */
        fun g(key: String): Long? {
            lock.lock()
            try {
                pending[key]?.let { return it }
                return if (prefs.contains(key)) prefs.getLong(key, 0L) else null
            } finally {
                lock.unlock()
            }
        }

        /** Stores [entry]; outside a transaction it is written at once. */
        fun i(entry: KeyValue) {
            lock.lock()
            try {
                if (lock.holdCount > 1) {
                    pending[entry.key] = entry.value
                } else {
                    prefs.edit().putLong(entry.key, entry.value).apply()
                }
            } finally {
                lock.unlock()
            }
        }
    }
}
