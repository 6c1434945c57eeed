package app.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Only the cached statement frees the slot; extra statements compiled under contention are
 * untracked, so releasing them changes nothing.
 */
abstract class SharedStatement(private val database: RoomDatabase) {
    private val inUse = AtomicBoolean(false)
    /**
     * Compiled on first use rather than at construction.
     */
    private val statement = lazy {
        database.compileStatement(createQuery())
    }

    // Hands out the cached statement, or compiles a fresh one while the cached one is in use.
    fun acquire(): SupportSQLiteStatement {
        database.assertNotMainThread()
        return if (inUse.compareAndSet(false, true)) {
            statement.value
        } else {
            database.compileStatement(createQuery())
        }
    }

    fun release(statement: SupportSQLiteStatement) {
        if (statement === this.statement.value) {
            inUse.set(false)
        }
    }

    abstract fun createQuery(): String
}
