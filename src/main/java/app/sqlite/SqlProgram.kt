/*
 * Lets code written against the support library's SupportSQLiteProgram bind arguments to, and
 * close, a platform SQLiteProgram statement; each call goes to the wrapped program unchanged.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram

/** Hands the bind calls of SupportSQLiteProgram on to a platform SQLiteProgram. */
open class SqlProgram(private val delegate: SQLiteProgram) : SupportSQLiteProgram {
    /**
     * As in every bind here, the index counts from 1, as SQLiteProgram expects.
     */
    override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    override fun bindDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    /**
     * Drops all values bound so far, so the statement can be bound afresh.
     */
    override fun clearBindings() {
        delegate.clearBindings()
    }

    override fun close() {
        delegate.close()
    }
}
