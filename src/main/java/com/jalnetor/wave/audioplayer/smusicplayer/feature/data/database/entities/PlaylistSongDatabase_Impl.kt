/*
 * Wires the playlist and cover database into Room. createOpenHelper builds the SQLite helper
 * around schema index 1. The invalidation tracker lists the seven tables whose changes reach
 * observers. clearAllTables deletes their rows in one transaction, and playlistSongDao builds its
 * DAO once and shares it.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.PlaylistSongDao
import database.SchemaOpenDelegate

/**
 * The implementation Room looks up for [PlaylistSongDatabase] (its name + "_Impl"): the schema
 * is SchemaOpenDelegate's index 1.
 */
class PlaylistSongDatabase_Impl : PlaylistSongDatabase() {

    /**
     * Written only inside the synchronized block of playlistSongDao; volatile makes that write
     * visible to the unlocked read.
     */
    @Volatile
    private var dao: PlaylistSongDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openCallback = RoomOpenHelper(
            config,
            SchemaOpenDelegate(this, 1),
            "38fd040f883526b49d8c86fcbcb3b0cf"
        )
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The two empty maps mean there are no shadow tables and no views. Observed queries on any
        // of the seven named tables are re-run after writes to it.
        return InvalidationTracker(
            this,
            HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            "Playlist",
            "Song",
            "PlaylistSongCrossRef",
            "song_thumbnail",
            "playList_thumbnail",
            "artist_thumbnail",
            "album_thumbnail"
        )
    }

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // All seven deletes share one transaction, so a failure part-way rolls every table
            // back.
            beginTransaction()
            db.execSQL("DELETE FROM `Playlist`")
            db.execSQL("DELETE FROM `Song`")
            db.execSQL("DELETE FROM `PlaylistSongCrossRef`")
            db.execSQL("DELETE FROM `song_thumbnail`")
            db.execSQL("DELETE FROM `playList_thumbnail`")
            db.execSQL("DELETE FROM `artist_thumbnail`")
            db.execSQL("DELETE FROM `album_thumbnail`")
            setTransactionSuccessful()
        } finally {
            // endTransaction runs even when a delete throws. The WAL checkpoint and VACUUM then
            // shrink the file, but VACUUM only runs when no enclosing transaction is still open,
            // since SQLite rejects it there.
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun playlistSongDao(): PlaylistSongDao {
        // The unlocked read serves every call after the first. The recheck under the lock means
        // concurrent first calls still share one DAO.
        dao?.let { return it }
        synchronized(this) {
            return dao ?: PlaylistSongDao(this).also { dao = it }
        }
    }
}
