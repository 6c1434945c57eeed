package app.sqlite

import androidx.sqlite.db.SupportSQLiteProgram

/** A compiled write statement: bind its arguments, then run it as an insert or an update/delete. */
interface SqlStatement : SupportSQLiteProgram {
    fun executeInsert(): Long

    fun executeUpdateDelete(): Int
}
