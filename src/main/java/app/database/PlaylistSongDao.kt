/*
 * Reads and writes the playlist tables through Room. Each write runs inside CoroutinesRoom.execute
 * with a transaction. The shared SqlStatement fields belong to this class, and the helper tasks
 * receive `this` so they can reach them. Reads build a RoomSQLiteQuery and hand it to
 * PlaylistQueryCallable, where a query type number picks how the cursor becomes a result. For a
 * playlist with its songs, the songs come from populateSongsMap. When a map has more ids than
 * SQLite's bind limit, that method goes through update() in batches.
 */
package app.database

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.appendPlaceholders
import app.media2.AlbumCover
import app.media2.ArtistCover
import app.media2.PlaylistCover
import app.media2.SongCover
import app.model2.Song
import database.EntityInsertAdapter
import database.SqlStatement

/**
 * Data access of wavez_media.db (Playlist, Song, PlaylistSongCrossRef and the four thumbnail
 * tables), written the way Room generates a DAO implementation: the shared update statements are
 * the ones of database/SqlStatement.java, run by the tasks beside this class (FlagUpdateTask,
 * LongPairUpdateTask, StringLongUpdateTask, TwoKeyUpdateTask, CrashReportTask); the reads are
 * PlaylistQueryCallable; the inserts go through database/EntityInsertAdapter.kt.
 */
class PlaylistSongDao(@JvmField val database: RoomDatabase) {

    /** "UPDATE Playlist SET isPin =?, datePin =? WHERE playlistId =?" */
    @JvmField val flagStatement: SqlStatement = SqlStatement(database, 5)
    /** "DELETE FROM PlaylistSongCrossRef WHERE playlistId =? AND songId =? " */
    @JvmField val longPairStatement: SqlStatement = SqlStatement(database, 14)
    /** "UPDATE playlist SET name = ? WHERE playlistId =?" */
    @JvmField val stringLongStatement: SqlStatement = SqlStatement(database, 4)
    /** "update song_thumbnail set custom_path = ? where song_id = ?" */
    @JvmField val altStringLongStatement: SqlStatement = SqlStatement(database, 17)
    /** "update artist_thumbnail set custom_path = ? where artist_name = ?" */
    @JvmField val twoKeyStatement: SqlStatement = SqlStatement(database, 2)
    /** "update playList_thumbnail set custom_path = ? where playList_name = ?" */
    @JvmField val altTwoKeyStatement: SqlStatement = SqlStatement(database, 3)
    /** "update album_thumbnail set custom_path = ? where album = ?" */
    @JvmField val thirdTwoKeyStatement: SqlStatement = SqlStatement(database, 18)
    /** "DELETE FROM Playlist WHERE playlistId =? AND isDefault = 0" */
    @JvmField val timestampStatement: SqlStatement = SqlStatement(database, 7)
    /** "DELETE FROM PlaylistSongCrossRef WHERE songId =?" */
    @JvmField val altTimestampStatement: SqlStatement = SqlStatement(database, 15)
    /** "DELETE FROM PlaylistSongCrossRef WHERE playlistId =?" */
    @JvmField val thirdTimestampStatement: SqlStatement = SqlStatement(database, 16)

    /**
     * One insert adapter per EntityInsertAdapter kind, created once per DAO and reused for every
     * insert: 1 song cover, 2 album cover, 3 artist cover, 4 playlist cover, 5 Playlist, 6 Song, 7
     * cross-ref.
     */
    private val insertSongCover = EntityInsertAdapter(database, 1)
    private val insertAlbumCover = EntityInsertAdapter(database, 2)
    private val insertArtistCover = EntityInsertAdapter(database, 3)
    private val insertPlaylistCover = EntityInsertAdapter(database, 4)
    private val insertPlaylist = EntityInsertAdapter(database, 5)
    private val insertSong = EntityInsertAdapter(database, 6)
    private val insertCrossRef = EntityInsertAdapter(database, 7)

    /** The insert adapter of one EntityInsertAdapter kind (5 = Playlist, 7 = cross-ref, ...). */
    fun insertAdapter(kind: Int): EntityInsertAdapter = when (kind) {
        // The kind numbers here must match the ones given to the constructors above; an unknown
        // kind throws at once instead of touching the database.
        1 -> insertSongCover
        2 -> insertAlbumCover
        3 -> insertArtistCover
        4 -> insertPlaylistCover
        5 -> insertPlaylist
        6 -> insertSong
        7 -> insertCrossRef
        else -> throw IllegalArgumentException("no insert adapter of kind $kind in wavez_media.db")
    }

    /** Inserts the rows with one adapter, all in one transaction. */
    private fun insertInTransaction(kind: Int, rows: Array<out Any>) {
        // All rows go in together or none do. If any insertEntity throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the whole batch back. An empty array commits an
        // empty transaction.
        database.beginTransaction()
        try {
            val adapter = insertAdapter(kind)
            for (row in rows) {
                adapter.insertEntity(row)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Hands the work to Room's coroutine executor with inTransaction set, so it runs off the
     * caller's thread.
     */
    private suspend fun insert(kind: Int, rows: Array<out Any>) {
        CoroutinesRoom.execute(database, true) { insertInTransaction(kind, rows) }
    }

    /**
     * Each vararg overload maps one entity type to its adapter kind; a mismatched kind would hand
     * the adapter a row of the wrong class.
     */
    suspend fun insertAll(vararg crossRefs: PlaylistSongCrossRef) = insert(7, crossRefs)

    suspend fun insertAll(vararg covers: SongCover) = insert(1, covers)

    suspend fun insertAll(vararg songs: Song) = insert(6, songs)

    /**
     * Uses the same adapters as insertAll, so a single cover is written exactly like one element
     * of a batch.
     */
    suspend fun updateOrInsert(cover: SongCover) = insert(1, arrayOf(cover))

    suspend fun updateOrInsert(cover: AlbumCover) = insert(2, arrayOf(cover))

    suspend fun updateOrInsert(cover: ArtistCover) = insert(3, arrayOf(cover))

    suspend fun updateOrInsert(cover: PlaylistCover) = insert(4, arrayOf(cover))

    /** Inserts a playlist (id 0 gets a new id) and returns its row id. */
    suspend fun insertPlaylist(playlist: Playlist): Long =
        CoroutinesRoom.execute(database, true) {
            // Unlike insert(), this path needs the row id back, so it uses the adapter's statement
            // directly rather than insertEntity.
            database.beginTransaction()
            try {
                // The statement is released in the inner finally, so it goes back to the adapter
                // even when bind or executeInsert throws. The outer finally then ends the
                // transaction without marking it successful.
                val statement = insertPlaylist.acquire()
                val id = try {
                    insertPlaylist.bind(statement, playlist)
                    statement.executeInsert()
                } finally {
                    insertPlaylist.release(statement)
                }
                database.setTransactionSuccessful()
                // The value of the try block becomes the lambda's result, which becomes the
                // function's result after commit.
                id
            } finally {
                database.endTransaction()
            }
        }

    /**
     * The task runs flagStatement, binding pin flag, pin date and id in the order of its SQL.
     */
    suspend fun updatePin(isPin: Boolean, datePin: String?, playlistId: Long) {
        CoroutinesRoom.execute(database, true, FlagUpdateTask(this, isPin, datePin, playlistId))
    }

    suspend fun deleteCrossRef(playlistId: Long, songId: Long) {
        CoroutinesRoom.execute(database, true, LongPairUpdateTask(this, playlistId, songId))
    }

    /**
     * StringLongUpdateTask serves both the rename and the song cover update; only the trailing
     * selector differs, 0 here and 1 below.
     */
    suspend fun renamePlaylist(name: String?, playlistId: Long) {
        CoroutinesRoom.execute(database, true, StringLongUpdateTask(this, name, playlistId, 0))
    }

    suspend fun updateSongCoverById(customPath: String?, songId: Long) {
        CoroutinesRoom.execute(database, true, StringLongUpdateTask(this, customPath, songId, 1))
    }

    /**
     * TwoKeyUpdateTask serves the artist, playlist and album cover updates. The trailing selector
     * is 0, 1 or 2, and the second key is bound as text for all three.
     */
    suspend fun updateArtistCoverByName(customPath: String?, artistName: String?) {
        CoroutinesRoom.execute(database, true, TwoKeyUpdateTask(this, customPath, artistName, 0))
    }

    /**
     * The key is bound as a string against playList_name, so callers pass the playlist's key as
     * text.
     */
    suspend fun updatePlaylistCoverById(customPath: String?, playlistId: String?) {
        CoroutinesRoom.execute(database, true, TwoKeyUpdateTask(this, customPath, playlistId, 1))
    }

    suspend fun updateAlbumCoverByName(customPath: String?, album: String?) {
        CoroutinesRoom.execute(database, true, TwoKeyUpdateTask(this, customPath, album, 2))
    }

    /** Deletes a playlist; the default playlists (isDefault = 1) stay. */
    suspend fun deletePlaylist(playlistId: Long) {
        // CrashReportTask is a shared task here: its first argument, 0, 1 or 2, separates the
        // three delete calls below.
        CoroutinesRoom.execute(database, true, CrashReportTask(0, playlistId, this))
    }

    /** Takes the song out of every playlist. */
    suspend fun deleteSongFromPlaylists(songId: Long) {
        CoroutinesRoom.execute(database, true, CrashReportTask(1, songId, this))
    }

    /** Empties a playlist, so that its songs can be written again in a new order. */
    suspend fun refreshCrossRefs(playlistId: Long) {
        CoroutinesRoom.execute(database, true, CrashReportTask(2, playlistId, this))
    }

    /**
     * The bind-argument count is the number of '?' characters in the SQL: "WHERE song_id = ?"
     * gives 1, and "SELECT * FROM Playlist" gives 0. The result is cast unchecked, so each
     * caller's T must match what its queryType makes PlaylistQueryCallable return.
     */
    private suspend fun <T> read(sql: String, queryType: Int, inTransaction: Boolean, bind: (RoomSQLiteQuery) -> Unit): T {
        val statement = RoomSQLiteQuery.acquire(sql, sql.count { it == '?' })
        bind(statement)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(
            database,
            inTransaction,
            CancellationSignal(),
            PlaylistQueryCallable(this, statement, queryType)
        ) as T
    }

    /**
     * Query type 0 maps a song_thumbnail row; a null result means the song has no cover row.
     */
    suspend fun findSongCover(songId: Long): SongCover? =
        read("SELECT * FROM song_thumbnail WHERE song_id = ?", 0, false) { it.bindLong(1, songId) }

    /**
     * The same lookup as findSongCover under the name other callers use.
     */
    suspend fun getCover(songId: Long): SongCover? = findSongCover(songId)

    suspend fun findAlbumCover(album: String): AlbumCover? =
        read("SELECT * FROM album_thumbnail WHERE album = ?", 1, false) { it.bindString(1, album) }

    suspend fun findArtistCover(artistName: String): ArtistCover? =
        read("SELECT * FROM artist_thumbnail WHERE artist_name = ?", 2, false) { it.bindString(1, artistName) }

    suspend fun findPlaylistCover(playlistId: String): PlaylistCover? =
        read("SELECT * FROM playList_thumbnail WHERE playList_name = ?", 3, false) { it.bindString(1, playlistId) }

    /**
     * Throws IllegalStateException instead of returning null when no row has the id.
     */
    suspend fun getPlaylistById(playlistId: Long): Playlist =
        read<Playlist?>("SELECT * FROM Playlist WHERE playlistId =?", 4, false) { it.bindLong(1, playlistId) }
            ?: throw IllegalStateException("no playlist with id $playlistId")

    suspend fun getPlaylists(): List<Playlist> = read("SELECT * FROM Playlist", 5, false) {}

    /**
     * Runs in a transaction, so the Playlist rows and the songs fetched for them by the relation
     * step come from one snapshot.
     */
    suspend fun getAllPlaylists(): List<PlaylistEntry> = read("SELECT * FROM Playlist", 7, true) {}

    /**
     * Query type 8 returns every cross-ref row and is also read in a transaction.
     */
    suspend fun getAll(): List<PlaylistSongCrossRef> = read("SELECT * FROM PlaylistSongCrossRef", 8, true) {}

    /**
     * Fills each list of [songsByPlaylist] (keyed by playlist id) with the Song rows that
     * PlaylistSongCrossRef links to that playlist, in batches of at most 999 ids.
     */
    fun populateSongsMap(songsByPlaylist: LongSparseArray<ArrayList<Song>>) {
        // An empty map returns before any SQL is built, since "IN ()" with no placeholders is not
        // a valid query.
        if (songsByPlaylist.isEmpty()) {
            return
        }
        // With more keys than RoomDatabase.MAX_BIND_PARAMETER_CNT, Room splits the map into
        // smaller maps. Each reaches update() through CallbackDispatcher kind 0 and comes back
        // here under the limit, so this branch never binds too many parameters itself.
        if (songsByPlaylist.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchLongSparseArray(songsByPlaylist, true) { batch -> CallbackDispatcher(0, this).invoke(batch) }
            return
        }
        // For three playlists the query ends in "IN (?,?,?)"; the junction's playlistId is
        // selected after Song.* so that each row says which playlist it belongs to.
        val sql = StringBuilder()
        sql.append("SELECT `Song`.*, _junction.`playlistId` FROM `PlaylistSongCrossRef` AS _junction ")
        sql.append("INNER JOIN `Song` ON (_junction.`songId` = `Song`.`songId`) WHERE _junction.`playlistId` IN (")
        val count = songsByPlaylist.size()
        appendPlaceholders(sql, count)
        sql.append(")")
        val relationQuery = RoomSQLiteQuery.acquire(sql.toString(), count)
        for (i in 0 until count) {
            // SQLite bind indexes start at 1, so key i of the map goes to parameter i + 1.
            relationQuery.bindLong(i + 1, songsByPlaylist.keyAt(i))
        }
        val cursor: Cursor = query(database, relationQuery, false, null)
        try {
            // The playlistId from the junction is the last selected column, so its index is the
            // column count minus one rather than a name lookup.
            val keyIndex = cursor.getColumnCount() - 1
            val songIdIndex = getColumnIndexOrThrow(cursor, "songId")
            val urlIndex = getColumnIndexOrThrow(cursor, "url")
            val titleIndex = getColumnIndexOrThrow(cursor, "title")
            val uriIndex = getColumnIndexOrThrow(cursor, "uri")
            val durationIndex = getColumnIndexOrThrow(cursor, "duration")
            val artistIndex = getColumnIndexOrThrow(cursor, "artist")
            val artistIdIndex = getColumnIndexOrThrow(cursor, "artistId")
            val albumArtIndex = getColumnIndexOrThrow(cursor, "albumArt")
            val albumIndex = getColumnIndexOrThrow(cursor, "album")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val albumIdIndex = getColumnIndexOrThrow(cursor, "albumId")
            val trackNumberIndex = getColumnIndexOrThrow(cursor, "trackNumber")
            val dateAddedIndex = getColumnIndexOrThrow(cursor, "dateAdded")
            val isFavoriteIndex = getColumnIndexOrThrow(cursor, "isFavorite")
            val countListenIndex = getColumnIndexOrThrow(cursor, "countListen")
            val artistArtIndex = getColumnIndexOrThrow(cursor, "artistArt")
            val thumbUrlRandomIndex = getColumnIndexOrThrow(cursor, "thumbUrlRandom")
            val thumbUrlCustomIndex = getColumnIndexOrThrow(cursor, "thumbUrlCustom")
            while (cursor.moveToNext()) {
                // Rows whose playlist id has no list in the map are skipped. Songs are appended in
                // whatever order SQLite returns them, since the query has no ORDER BY.
                val songs = songsByPlaylist.get(cursor.getLong(keyIndex)) ?: continue
                // A song linked to several requested playlists yields one row per playlist, so
                // each of those lists gets its own Song object.
                songs.add(
                    Song(
                        songId = cursor.getLong(songIdIndex),
                        url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex),
                        title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex),
                        uri = if (cursor.isNull(uriIndex)) null else cursor.getString(uriIndex),
                        duration = cursor.getInt(durationIndex),
                        artist = if (cursor.isNull(artistIndex)) null else cursor.getString(artistIndex),
                        artistId = cursor.getLong(artistIdIndex),
                        albumArt = if (cursor.isNull(albumArtIndex)) null else cursor.getString(albumArtIndex),
                        album = cursor.getString(albumIndex),
                        name = cursor.getString(nameIndex),
                        albumId = cursor.getLong(albumIdIndex),
                        trackNumber = cursor.getInt(trackNumberIndex),
                        dateAdded = cursor.getLong(dateAddedIndex),
                        isFavorite = cursor.getInt(isFavoriteIndex) != 0,
                        countListen = cursor.getInt(countListenIndex),
                        artistArt = if (cursor.isNull(artistArtIndex)) null else cursor.getString(artistArtIndex),
                        thumbUrlRandom = cursor.getString(thumbUrlRandomIndex),
                        thumbUrlCustom = cursor.getString(thumbUrlCustomIndex)
                    )
                )
            }
        } finally {
            // The cursor is closed and the query released back to Room's pool even when building a
            // Song throws.
            cursor.close()
            relationQuery.release()
        }
    }

    /** The relation fetch of one batch (RelationUtil calls back here through CallbackDispatcher). */
    fun update(songsByPlaylist: LongSparseArray<ArrayList<Song>>) = populateSongsMap(songsByPlaylist)
}
