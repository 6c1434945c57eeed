package config

/** The context, name, callback and backup choice a database is opened with. */
typealias DatabaseConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
