package database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The base of the app's Room databases (PlaylistSongDatabase, SearchHistoryDatabase). It opens to
 * SchemaOpenDelegate the three RoomDatabase members that the generated open delegate works on:
 * the open connection, the callbacks given to the builder and the invalidation tracker start.
 */
abstract class OpenHelperDatabase : RoomDatabase() {

    /** The open connection; SchemaOpenDelegate stores it in onOpen. */
    var connection: SupportSQLiteDatabase?
        get() = mDatabase
        set(value) {
            mDatabase = value
        }

    /** The callbacks added with RoomDatabase.Builder.addCallback (empty when none were). */
    val callbacks: List<Callback>
        get() = mCallbacks ?: emptyList()

    fun initInvalidationTracker(db: SupportSQLiteDatabase) {
        internalInitInvalidationTracker(db)
    }
}
