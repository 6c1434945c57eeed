package schema

/** What a database does when it is created, upgraded or opened. */
typealias OpenCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
