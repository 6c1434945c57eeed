/*
 * Wraps an Android SQLiteStatement as an SqlStatement, passing executeInsert and
 * executeUpdateDelete straight through and returning their results unchanged.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement

class StatementDelegate(delegate: SQLiteStatement) : SqlProgram(delegate), SqlStatement {
    val statement = delegate

    override fun executeInsert(): Long {
        return statement.executeInsert()
    }

    override fun executeUpdateDelete(): Int{
        return statement.executeUpdateDelete()
    }


}
