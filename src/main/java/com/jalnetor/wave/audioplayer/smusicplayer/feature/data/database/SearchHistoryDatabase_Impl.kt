/*
 * Wires the search-history database into Room. createOpenHelper passes the schema delegate to the
 * configured SQLite helper factory. The invalidation tracker watches the search_history table.
 * clearAllTables empties that table, and databaseHolder hands out a single DAO created on first
 * use.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import database.SchemaOpenDelegate
import database.SearchHistoryDao_Impl

/**
 * The implementation Room looks up for [SearchHistoryDatabase] (its name + "_Impl"): the schema
 * is SchemaOpenDelegate's index 0.
 */
class SearchHistoryDatabase_Impl : SearchHistoryDatabase() {

    /**
     * Volatile so that threads reading the DAO outside the lock see the one written under it.
     */
    @Volatile
    private var dao: SearchHistoryDao_Impl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openCallback = RoomOpenHelper(
            config,
            SchemaOpenDelegate(this, 0),
            "405d4c61f8451b181545f0105dd5787f"
        )
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(
            this,
            HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            "search_history"
        )
    }

    override fun clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `search_history`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The checkpoint folds the write-ahead log back into the file. SQLite refuses VACUUM
            // inside a transaction, so it is skipped while an outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun databaseHolder(): SearchHistoryDao_Impl {
        // This lock-free read is the fast path. The second null check under the lock stops two
        // racing threads from each building a DAO.
        dao?.let { return it }
        synchronized(this) {
            return dao ?: SearchHistoryDao_Impl(this).also { dao = it }
        }
    }
}
