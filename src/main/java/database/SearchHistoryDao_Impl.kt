package database

import androidx.room.RoomDatabase

/**
 * Data access of search_history.db. Its writes are DatabaseCallable (kind 0 inserts, other kinds
 * delete by id through the prepared statement); its read is InsertAction over
 * "SELECT * FROM search_history".
 */
class SearchHistoryDao_Impl(@JvmField val database: RoomDatabase) {
    @JvmField val __db: RoomDatabase = database

    /** The search_history INSERT (EntityInsertAdapter kind 0) that DatabaseCallable kind 0 runs. */
    @JvmField val __insertionAdapterOfSearchHistoryItem: EntityInsertAdapter = EntityInsertAdapter(database, 0)

    /** "DELETE FROM `search_history` WHERE `id` = ?" */
    @JvmField val __preparedStmtOfRemoveSearchHistory: SqlStatement = SqlStatement(database, 0)
}
