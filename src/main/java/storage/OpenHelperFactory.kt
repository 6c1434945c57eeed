package storage

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The SQLite open helper a Room database is opened through. */
typealias OpenHelper = SupportSQLiteOpenHelper

/** An open-helper factory that builds its helper from the database configuration. */
interface OpenHelperFactory : SupportSQLiteOpenHelper.Factory {
    fun buildDatabaseConfig(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        buildDatabaseConfig(configuration)
}
