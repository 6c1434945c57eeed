package database

import J0.p_2
import J0.q_2
import B3.N_2
import O0.c_2
import L0.a_2
import L0.b_2
import L0.d_2
import L0.e_2
import b1.f_2
import androidx.work.impl.WorkDatabase_Impl
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.SearchHistoryDatabase_Impl
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.PlaylistSongDatabase_Impl
import java.util.Arrays

/**
 * Open delegate shared by three databases; [databaseIndex] selects the schema:
 * 0 = search history, 1 = playlists and songs, anything else = WorkManager.
 */
class SchemaOpenDelegate : q_2 {

    /**
     * Every when in this class branches on this value, and each branch casts database to the
     * matching _Impl type. So the value picks both the schema and the concrete class database must
     * be.
     */
    val databaseIndex: Int
     /**
      * Kept as p_2 and cast on each use. A database whose type does not match databaseIndex throws
      * ClassCastException on the first branch that casts it.
      */
     val database: p_2

    /**
     * Precondition: databaseIndex 0 requires a SearchHistoryDatabase_Impl and 1 requires a
     * PlaylistSongDatabase_Impl. Any other value requires a WorkDatabase_Impl, because the else
     * branches cast to it.
     */
    constructor(
        database: p_2,
        databaseIndex: Int
    ) : super(1, 0) {
        // Assigned once here and never reassigned, so one instance serves a single schema for its
        // whole life.
        this.databaseIndex = databaseIndex
        this.database = database
    }

    /**
     * Fixes databaseIndex at 2 so every when lands in its else branch, which matches the
     * WorkDatabase_Impl type this constructor accepts.
     */
    constructor(database: WorkDatabase_Impl)
            : super(12, 0) {
        this.databaseIndex = 2
        this.database = database
    }

    /**
     * Creates every table of the selected schema. CREATE ... IF NOT EXISTS lets this run on a file
     * that already holds some of the tables without failing.
     */
    override fun a(db: c_2) {
        when(databaseIndex){
            0 -> {
                val _db:c_2 = db
                _db.m("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keySearch` TEXT)")
                // room_master_table is created alongside the schema so the identity row below has
                // somewhere to go. It is shared by all three branches under the same name.
                _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running a() again
                // overwrites the hash instead of adding a second row.
                _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '405d4c61f8451b181545f0105dd5787f')")
            }
            1 -> {
                val _db:c_2 = db
                // Only playlistId is NOT NULL. Every other Playlist column accepts null, and k()
                // expects exactly that nullability, so the two must change together.
                _db.m("CREATE TABLE IF NOT EXISTS `Playlist` (`playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `imageUrl` TEXT, `countSongs` INTEGER, `dateCreate` TEXT, `isPin` INTEGER, `datePin` TEXT, `isFavorite` INTEGER, `isDefault` INTEGER, `isSelected` INTEGER, `isQueue` INTEGER, `sumDuration` TEXT)")
                // songId is declared INTEGER NOT NULL with a separate PRIMARY KEY clause and no
                // AUTOINCREMENT, unlike Playlist.playlistId. The 18 columns here must match the 18
                // entries k() builds for Song.
                _db.m("CREATE TABLE IF NOT EXISTS `Song` (`songId` INTEGER NOT NULL, `url` TEXT, `title` TEXT, `uri` TEXT, `duration` INTEGER NOT NULL, `artist` TEXT, `artistId` INTEGER NOT NULL, `albumArt` TEXT, `album` TEXT NOT NULL, `name` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `trackNumber` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `countListen` INTEGER NOT NULL, `artistArt` TEXT, `thumbUrlRandom` TEXT NOT NULL, `thumbUrlCustom` TEXT NOT NULL, PRIMARY KEY(`songId`))")
                // No FOREIGN KEY or index is declared. Rows here are not removed by the database
                // when the Playlist or Song row they name is deleted, and k() expects empty sets
                // for both.
                _db.m("CREATE TABLE IF NOT EXISTS `PlaylistSongCrossRef` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `songId` INTEGER NOT NULL)")
                _db.m("CREATE TABLE IF NOT EXISTS `song_thumbnail` (`song_id` INTEGER NOT NULL, `thumbnail_path` TEXT NOT NULL, `custom_path` TEXT NOT NULL, PRIMARY KEY(`song_id`))")
                _db.m("CREATE TABLE IF NOT EXISTS `playList_thumbnail` (`playList_name` TEXT NOT NULL, `thumbnail_path` TEXT NOT NULL, `custom_path` TEXT NOT NULL, PRIMARY KEY(`playList_name`))")
                _db.m("CREATE TABLE IF NOT EXISTS `artist_thumbnail` (`artist_name` TEXT NOT NULL, `thumbnail_path` TEXT NOT NULL, `custom_path` TEXT NOT NULL, PRIMARY KEY(`artist_name`))")
                // Unlike the other thumbnail tables, custom_path here has no NOT NULL. k() mirrors
                // this with false for that column, so keep the two in step.
                _db.m("CREATE TABLE IF NOT EXISTS `album_thumbnail` (`album` TEXT NOT NULL, `thumbnail_path` TEXT NOT NULL, `custom_path` TEXT, PRIMARY KEY(`album`))")
                // The identity row is specific to the table set of this branch. Editing a CREATE
                // above without updating it leaves a hash that describes a different set of
                // tables.
                _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38fd040f883526b49d8c86fcbcb3b0cf')")
            }
            else -> {
                val _db:c_2 = db
                // Dependency references WorkSpec before WorkSpec is created. SQLite does not
                // require the parent table to exist when a foreign key is declared, so this order
                // is accepted.
                _db.m("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // The index names here must equal the names k() lists for Dependency, since the
                // comparison there includes indices by name and columns.
                _db.m("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
                _db.m("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
                // The 25 columns here match the capacity and entries k() builds for WorkSpec. A
                // column added here without a matching entry there makes k() report a mismatch.
                _db.m("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
                _db.m("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
                _db.m("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
                // WorkTag, SystemIdInfo, WorkName and WorkProgress all cascade both update and
                // delete from WorkSpec.id. The cascades only take effect on a connection with
                // foreign_keys enabled, which i() turns on for this schema.
                _db.m("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                _db.m("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
                _db.m("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                _db.m("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                _db.m("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
                _db.m("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                _db.m("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
                _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Same single-row rule as the other schemas. This branch writes its own hash into
                // row 42 of its own file.
                _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")

            }
        }
    }

    /**
     * Drops every table a() creates for the selected schema. room_master_table is left in place,
     * and the next a() overwrites its row through INSERT OR REPLACE.
     */
    override fun b(db: c_2) {
        val _db:c_2 = db
        when(databaseIndex){
            0 -> {
                _db.m("DROP TABLE IF EXISTS `search_history`")
                if ((database as SearchHistoryDatabase_Impl).g != null) {
                    val _callbacks:List<f_2> = (database as SearchHistoryDatabase_Impl).g
                    if (_callbacks != null) {
                        for (_callback: f_2 in _callbacks) {
                            _callback.javaClass
                        }
                    }
                }
            }
            1 -> {
                _db.m("DROP TABLE IF EXISTS `Playlist`")
                _db.m("DROP TABLE IF EXISTS `Song`")
                _db.m("DROP TABLE IF EXISTS `PlaylistSongCrossRef`")
                _db.m("DROP TABLE IF EXISTS `song_thumbnail`")
                _db.m("DROP TABLE IF EXISTS `playList_thumbnail`")
                _db.m("DROP TABLE IF EXISTS `artist_thumbnail`")
                _db.m("DROP TABLE IF EXISTS `album_thumbnail`")
                if ((database as PlaylistSongDatabase_Impl).g != null) {
                    val _callbacks:List<f_2> = (database as PlaylistSongDatabase_Impl).g
                    if (_callbacks != null) {
                        for (_callback: f_2 in _callbacks) {
                            _callback.javaClass
                        }
                    }
                }

            }
            else -> {
                // DROP TABLE IF EXISTS lets this run when some tables were never created. If
                // foreign keys are enforced, dropping WorkSpec also deletes child rows through the
                // cascades before those tables are dropped.
                _db.m("DROP TABLE IF EXISTS `Dependency`")
                _db.m("DROP TABLE IF EXISTS `WorkSpec`")
                _db.m("DROP TABLE IF EXISTS `WorkTag`")
                _db.m("DROP TABLE IF EXISTS `SystemIdInfo`")
                _db.m("DROP TABLE IF EXISTS `WorkName`")
                _db.m("DROP TABLE IF EXISTS `WorkProgress`")
                _db.m("DROP TABLE IF EXISTS `Preference`")
                if ((database as WorkDatabase_Impl).g != null) {
                    val _callbacks:List<f_2> = (database as WorkDatabase_Impl).g
                    if (_callbacks != null) {
                        val size:Int = (database as WorkDatabase_Impl).g .size
                        for (_i: Int in 0 until size) {
                            (database as WorkDatabase_Impl).g .get(_i).javaClass
                        }
                    }
                }

            }
        }
    }

    override fun h(db: c_2) {
        when(databaseIndex){
            0 -> {
                if ((database as SearchHistoryDatabase_Impl).g  != null) {
                    val _callbacks:List<f_2> = (database as SearchHistoryDatabase_Impl).g
                    if (_callbacks != null) {
                        for (_callback: f_2 in _callbacks) {
                            _callback.javaClass
                        }
                    }
                }
            }
            1 -> {
                if ((database as PlaylistSongDatabase_Impl).g != null) {
                    val _callbacks:List<f_2>  = (database as PlaylistSongDatabase_Impl).g
                    if (_callbacks != null) {
                        for (_callback: f_2 in _callbacks) {
                            _callback.javaClass
                        }
                    }
                }

            }
            else -> {
                if ((database as WorkDatabase_Impl).g != null) {
                    val _callbacks:List<f_2> = (database as WorkDatabase_Impl).g
                    if (_callbacks != null) {
                        val size:Int = (database as WorkDatabase_Impl).g.size
                        for (_i: Int in 0 until size) {
                            (database as WorkDatabase_Impl).g.get(_i).javaClass
                        }
                    }
                }

            }
        }
    }

    /**
     * Runs for every schema: the database object gets this connection in its a field first, then
     * k(db) runs on it, then the callbacks.
     */
    override fun i(db: c_2) {

        when(databaseIndex){
            0 -> {
                (database as SearchHistoryDatabase_Impl).a = db
                (database as SearchHistoryDatabase_Impl).k(db)
                if ((database as SearchHistoryDatabase_Impl).g != null) {
                    val _callbacks:List<f_2> = (database as SearchHistoryDatabase_Impl).g
                    if (_callbacks != null) {
                        for (_callback: f_2 in _callbacks) {
                            _callback.javaClass
                            f_2.a(db)
                        }
                    }
                }
            }
            1 -> {
                (database as PlaylistSongDatabase_Impl).a = db
                (database as PlaylistSongDatabase_Impl).k(db)
                if ((database as PlaylistSongDatabase_Impl).g != null) {
                    val _callbacks: List<f_2> = (database as PlaylistSongDatabase_Impl).g
                    if (_callbacks != null) {
                        for (_callback: f_2 in _callbacks) {
                            _callback.javaClass
                            f_2.a(db)
                        }
                    }
                }
            }
            else -> {
                // For the WorkManager schema the order is: store the connection, enable foreign
                // keys, then k(db). Anything k does on this connection therefore already runs with
                // foreign-key enforcement.
                val _db:c_2 = db
                (database as WorkDatabase_Impl).a = _db
                _db.m("PRAGMA foreign_keys = ON")
                (database as WorkDatabase_Impl).k(db)
                if ((database as WorkDatabase_Impl).g != null) {
                    val _callbacks: List<f_2> = (database as WorkDatabase_Impl).g
                    if (_callbacks != null) {
                        val size:Int = (database as WorkDatabase_Impl).g.size
                        for (_i: Int in 0 until size) {
                            (database as WorkDatabase_Impl).g.get(_i).javaClass
                            f_2.a(db)
                        }
                    }
                }

            }
        }
    }

    /**
     * All three branches make the same call, so this step does not depend on databaseIndex.
     */
    override fun j(connection: c_2) {
        when (databaseIndex) {
            0 -> {
                db.a_2.c(connection)
            }
            1 -> {
                db.a_2.c(connection)
            }
            else -> {
                db.a_2.c(connection)
            }
        }
    }

    /**
     * Checks each table of the selected schema in the order a() creates them and stops at the
     * first mismatch. It returns N_2(false, message) for that table, naming the table, the
     * expected description and the found one.
     */
    override fun k(db: c_2): N_2  {

        when (databaseIndex) {
            0 -> {
                // The capacity equals the column count, two here for id and keySearch, so the map
                // is sized for exactly the entries added.
                val _columnsSearchHistory:HashMap<String, L0.a_2> = HashMap<String, L0.a_2>(2)
                // In each a_2 entry, the first argument is the column's position in the PRIMARY
                // KEY (0 when outside it), and the last is true exactly where a() declares NOT
                // NULL. For example, id is (1, ..., true) and keySearch is (0, ..., false).
                _columnsSearchHistory.put("id", a_2(1, 1, "id", "INTEGER", null, true))
                _columnsSearchHistory.put("keySearch", a_2(0, 1, "keySearch", "TEXT", null, false))
                val _foreignKeysSearchHistory:HashSet<L0.b_2> = HashSet<L0.b_2>(0)
                val _indicesSearchHistory:HashSet<d_2> = HashSet<d_2>(0)
                val _infoSearchHistory:e_2 = e_2("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
                val _existingSearchHistory:e_2 = e_2.a(db, "search_history")
                // The failure message has the form "search_history(...).\n Expected:\n<expected>\n
                // Found:\n<found>". Both sides go through string concatenation, so a difference in
                // any column, key or index appears in the text.
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return N_2(false,  "search_history(com.jalnetor.wave.audioplayer.smusicplayer.feature.model.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory)
                }
            }
            1 -> {
                // Twelve entries, one per Playlist column in a(). playlistId alone is position 1
                // and non-null.
                val _columnsPlaylist:HashMap<String, a_2> = HashMap<String, a_2>(12)
                _columnsPlaylist.put("playlistId", a_2(1, 1, "playlistId", "INTEGER", null, true))
                _columnsPlaylist.put("name", a_2(0, 1, "name", "TEXT", null, false))
                _columnsPlaylist.put("imageUrl", a_2(0, 1, "imageUrl", "TEXT", null, false))
                _columnsPlaylist.put("countSongs", a_2(0, 1, "countSongs", "INTEGER", null, false))
                _columnsPlaylist.put("dateCreate", a_2(0, 1, "dateCreate", "TEXT", null, false))
                _columnsPlaylist.put("isPin", a_2(0, 1, "isPin", "INTEGER", null, false))
                _columnsPlaylist.put("datePin", a_2(0, 1, "datePin", "TEXT", null, false))
                _columnsPlaylist.put("isFavorite", a_2(0, 1, "isFavorite", "INTEGER", null, false))
                _columnsPlaylist.put("isDefault", a_2(0, 1, "isDefault", "INTEGER", null, false))
                _columnsPlaylist.put("isSelected", a_2(0, 1, "isSelected", "INTEGER", null, false))
                _columnsPlaylist.put("isQueue", a_2(0, 1, "isQueue", "INTEGER", null, false))
                _columnsPlaylist.put("sumDuration", a_2(0, 1, "sumDuration", "TEXT", null, false))
                val _foreignKeysPlaylist:HashSet<b_2> = HashSet<b_2>(0)
                val _indicesPlaylist:HashSet<d_2> = HashSet<d_2>(0)
                val _infoPlaylist:e_2 = e_2(
                    "Playlist",
                    _columnsPlaylist,
                    _foreignKeysPlaylist,
                    _indicesPlaylist
                )
                val _existingPlaylist:e_2 = e_2.a(db, "Playlist")
                if (!_infoPlaylist.equals(_existingPlaylist)) {
                    return N_2(
                        false,
                        "Playlist(com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.Playlist).\n"
                                + " Expected:\n"
                                + _infoPlaylist
                                + "\n"
                                + " Found:\n"
                                + _existingPlaylist
                    )
                }
                // Eighteen entries, one per Song column in a(). songId is the only key column, and
                // eleven others are NOT NULL in both places.
                val _columnsSong:HashMap<String, a_2> = HashMap<String, a_2>(18)
                _columnsSong.put("songId", a_2(1, 1, "songId", "INTEGER", null, true))
                _columnsSong.put("url", a_2(0, 1, "url", "TEXT", null, false))
                _columnsSong.put("title", a_2(0, 1, "title", "TEXT", null, false))
                _columnsSong.put("uri", a_2(0, 1, "uri", "TEXT", null, false))
                _columnsSong.put("duration", a_2(0, 1, "duration", "INTEGER", null, true))
                _columnsSong.put("artist", a_2(0, 1, "artist", "TEXT", null, false))
                _columnsSong.put("artistId", a_2(0, 1, "artistId", "INTEGER", null, true))
                _columnsSong.put("albumArt", a_2(0, 1, "albumArt", "TEXT", null, false))
                _columnsSong.put("album", a_2(0, 1, "album", "TEXT", null, true))
                _columnsSong.put("name", a_2(0, 1, "name", "TEXT", null, true))
                _columnsSong.put("albumId", a_2(0, 1, "albumId", "INTEGER", null, true))
                _columnsSong.put("trackNumber", a_2(0, 1, "trackNumber", "INTEGER", null, true))
                _columnsSong.put("dateAdded", a_2(0, 1, "dateAdded", "INTEGER", null, true))
                _columnsSong.put("isFavorite", a_2(0, 1, "isFavorite", "INTEGER", null, true))
                _columnsSong.put("countListen", a_2(0, 1, "countListen", "INTEGER", null, true))
                _columnsSong.put("artistArt", a_2(0, 1, "artistArt", "TEXT", null, false))
                _columnsSong.put("thumbUrlRandom", a_2(0, 1, "thumbUrlRandom", "TEXT", null, true))
                _columnsSong.put("thumbUrlCustom", a_2(0, 1, "thumbUrlCustom", "TEXT", null, true))
                val _foreignKeysSong:HashSet<L0.b_2> = HashSet<L0.b_2>(0)
                val _indicesSong:HashSet<L0.d_2> = HashSet<L0.d_2>(0)
                val _infoSong:L0.e_2 = L0.e_2(
                    "Song",
                    _columnsSong,
                    _foreignKeysSong,
                    _indicesSong
                )
                val _existingSong:L0.e_2 = L0.e_2.a(db, "Song")
                if (!_infoSong.equals(_existingSong)) {
                    return N_2(
                        false,
                        "Song(com.jalnetor.wave.audioplayer.smusicplayer.feature.model.Song).\n"
                                + " Expected:\n"
                                + _infoSong
                                + "\n"
                                + " Found:\n"
                                + _existingSong
                    )
                }
                // Three columns with empty foreign-key and index sets, matching the bare CREATE
                // for PlaylistSongCrossRef.
                val _columnsPlaylistSongCrossRef:HashMap<String, a_2> = HashMap<String, a_2>(3)
                _columnsPlaylistSongCrossRef.put("id", a_2(1, 1, "id", "INTEGER", null, true))
                _columnsPlaylistSongCrossRef.put("playlistId", a_2(0, 1, "playlistId", "INTEGER", null, true))
                _columnsPlaylistSongCrossRef.put("songId", a_2(0, 1, "songId", "INTEGER", null, true))
                val _foreignKeysPlaylistSongCrossRef:HashSet<b_2> = HashSet<b_2>(0)
                val _indicesPlaylistSongCrossRef:HashSet<d_2> = HashSet<d_2>(0)
                val _infoPlaylistSongCrossRef:e_2 = e_2(
                    "PlaylistSongCrossRef",
                    _columnsPlaylistSongCrossRef,
                    _foreignKeysPlaylistSongCrossRef,
                    _indicesPlaylistSongCrossRef
                )
                val _existingPlaylistSongCrossRef:e_2 =
                    e_2.a(
                        db,
                        "PlaylistSongCrossRef"
                    )
                if (!_infoPlaylistSongCrossRef.equals(_existingPlaylistSongCrossRef)) {
                    return N_2(
                        false,
                        "PlaylistSongCrossRef(com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.PlaylistSongCrossRef).\n"
                                + " Expected:\n"
                                + _infoPlaylistSongCrossRef
                                + "\n"
                                + " Found:\n"
                                + _existingPlaylistSongCrossRef
                    )
                }
                // The three thumbnail tables for songs, playlists and artists share one layout: a
                // key column plus two NOT NULL TEXT paths. Only the key column name and type
                // differ: INTEGER song_id, TEXT playList_name, TEXT artist_name.
                val _columnsSongThumbnail:HashMap<String, a_2> = HashMap<String, a_2>(3)
                _columnsSongThumbnail.put("song_id", a_2(1, 1, "song_id", "INTEGER", null, true))
                _columnsSongThumbnail.put("thumbnail_path", a_2(0, 1, "thumbnail_path", "TEXT", null, true))
                _columnsSongThumbnail.put("custom_path", a_2(0, 1, "custom_path", "TEXT", null, true))
                val _foreignKeysSongThumbnail:HashSet<b_2> = HashSet<b_2>(0)
                val _indicesSongThumbnail:HashSet<d_2> = HashSet<d_2>(0)
                val _infoSongThumbnail:e_2 = e_2(
                    "song_thumbnail",
                    _columnsSongThumbnail,
                    _foreignKeysSongThumbnail,
                    _indicesSongThumbnail
                )
                val _existingSongThumbnail:e_2 =
                    e_2.a(
                        db,
                        "song_thumbnail"
                    )
                if (!_infoSongThumbnail.equals(_existingSongThumbnail)) {
                    return N_2(
                        false,
                        "song_thumbnail(com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.thumbnail.SongThumbnail).\n"
                                + " Expected:\n"
                                + _infoSongThumbnail
                                + "\n"
                                + " Found:\n"
                                + _existingSongThumbnail
                    )
                }
                val _columnsPlayListThumbnail:HashMap<String, a_2> = HashMap<String, a_2>(3)
                _columnsPlayListThumbnail.put("playList_name", a_2(1, 1, "playList_name", "TEXT", null, true))
                _columnsPlayListThumbnail.put("thumbnail_path", a_2(0, 1, "thumbnail_path", "TEXT", null, true))
                _columnsPlayListThumbnail.put("custom_path", a_2(0, 1, "custom_path", "TEXT", null, true))
                val _foreignKeysPlayListThumbnail:HashSet<b_2> = HashSet<b_2>(0)
                val _indicesPlayListThumbnail:HashSet<d_2> = HashSet<d_2>(0)
                val _infoPlayListThumbnail:e_2 = e_2(
                    "playList_thumbnail",
                    _columnsPlayListThumbnail,
                    _foreignKeysPlayListThumbnail,
                    _indicesPlayListThumbnail
                )
                val _existingPlayListThumbnail:e_2 =
                    e_2.a(
                        db,
                        "playList_thumbnail"
                    )
                if (!_infoPlayListThumbnail.equals(_existingPlayListThumbnail)) {
                    return N_2(
                        false,
                        "playList_thumbnail(com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.thumbnail.PlayListThumbnail).\n"
                                + " Expected:\n"
                                + _infoPlayListThumbnail
                                + "\n"
                                + " Found:\n"
                                + _existingPlayListThumbnail
                    )
                }
                val _columnsArtistThumbnail:HashMap<String, a_2> = HashMap<String, a_2>(3)
                _columnsArtistThumbnail.put("artist_name", a_2(1, 1, "artist_name", "TEXT", null, true))
                _columnsArtistThumbnail.put("thumbnail_path", a_2(0, 1, "thumbnail_path", "TEXT", null, true))
                _columnsArtistThumbnail.put("custom_path", a_2(0, 1, "custom_path", "TEXT", null, true))
                val _foreignKeysArtistThumbnail:HashSet<b_2> = HashSet<b_2>(0)
                val _indicesArtistThumbnail:HashSet<d_2> = HashSet<d_2>(0)
                val _infoArtistThumbnail:e_2 = e_2(
                    "artist_thumbnail",
                    _columnsArtistThumbnail,
                    _foreignKeysArtistThumbnail,
                    _indicesArtistThumbnail
                )
                val _existingArtistThumbnail:e_2 =
                    e_2.a(
                        db,
                        "artist_thumbnail"
                    )
                if (!_infoArtistThumbnail.equals(_existingArtistThumbnail)) {
                    return N_2(
                        false,
                        "artist_thumbnail(com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.thumbnail.ArtistThumbnail).\n"
                                + " Expected:\n"
                                + _infoArtistThumbnail
                                + "\n"
                                + " Found:\n"
                                + _existingArtistThumbnail
                    )
                }
                val _columnsAlbumThumbnail:HashMap<String, a_2> = HashMap<String, a_2>(3)
                _columnsAlbumThumbnail.put("album", a_2(1, 1, "album", "TEXT", null, true))
                _columnsAlbumThumbnail.put("thumbnail_path", a_2(0, 1, "thumbnail_path", "TEXT", null, true))
                // false here matches the nullable custom_path in a(). It is the one thumbnail path
                // allowed to be null.
                _columnsAlbumThumbnail.put("custom_path", a_2(0, 1, "custom_path", "TEXT", null, false))
                val _foreignKeysAlbumThumbnail:HashSet<b_2> = HashSet<b_2>(0)
                val _indicesAlbumThumbnail:HashSet<d_2> = HashSet<d_2>(0)
                val _infoAlbumThumbnail:e_2 = e_2(
                    "album_thumbnail",
                    _columnsAlbumThumbnail,
                    _foreignKeysAlbumThumbnail,
                    _indicesAlbumThumbnail
                )
                val _existingAlbumThumbnail:e_2 =
                    e_2.a(
                        db,
                        "album_thumbnail"
                    )
                if (!_infoAlbumThumbnail.equals(_existingAlbumThumbnail)) {
                    return N_2(
                        false,
                        "album_thumbnail(com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.thumbnail.AlbumThumbnail).\n"
                                + " Expected:\n"
                                + _infoAlbumThumbnail
                                + "\n"
                                + " Found:\n"
                                + _existingAlbumThumbnail
                    )
                }
            }
            else -> {
                val _columnsDependency:HashMap<String, a_2> = HashMap<String, a_2>(2)
                _columnsDependency.put("work_spec_id", a_2(1, 1, "work_spec_id", "TEXT", null, true))
                // 2 because prerequisite_id is the second column of PRIMARY KEY(work_spec_id,
                // prerequisite_id). The same numbering gives WorkTag.work_spec_id and
                // WorkName.work_spec_id the value 2.
                _columnsDependency.put("prerequisite_id", a_2(2, 1, "prerequisite_id", "TEXT", null, true))
                // Capacity 2 for the two foreign keys, both pointing at WorkSpec.id with CASCADE
                // on update and delete, as declared in a().
                val _foreignKeysDependency:HashSet<b_2> = HashSet<b_2>(2)
                // The arguments follow the constraint in a(): the parent table, the two CASCADE
                // actions from ON DELETE and ON UPDATE, then the child and parent column lists,
                // here ["work_spec_id"] to ["id"].
                _foreignKeysDependency.add(b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
                _foreignKeysDependency.add(b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")))
                val _indicesDependency:HashSet<d_2> = HashSet<d_2>(2)
                // Index names and columns must match the CREATE INDEX statements in a() exactly,
                // or the comparison below fails.
                _indicesDependency.add(d_2("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")))
                _indicesDependency.add(d_2("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")))
                val _infoDependency:e_2 = e_2(
                    "Dependency",
                    _columnsDependency,
                    _foreignKeysDependency,
                    _indicesDependency
                )
                val _existingDependency:e_2 =
                    e_2.a(
                        db,
                        "Dependency"
                    )
                if (!_infoDependency.equals(_existingDependency)) {
                    return N_2(
                        false,
                        "Dependency(androidx.work.impl.model.Dependency).\n"
                                + " Expected:\n"
                                + _infoDependency
                                + "\n"
                                + " Found:\n"
                                + _existingDependency
                    )
                }
                // Twenty-five entries for WorkSpec. Only input_merger_class_name,
                // required_network_type and content_uri_triggers are nullable, matching the
                // columns without NOT NULL in a().
                val _columnsWorkSpec:HashMap<String, a_2> = HashMap<String, a_2>(25)
                _columnsWorkSpec.put("id", a_2(1, 1, "id", "TEXT", null, true))
                _columnsWorkSpec.put("state", a_2(0, 1, "state", "INTEGER", null, true))
                _columnsWorkSpec.put("worker_class_name", a_2(0, 1, "worker_class_name", "TEXT", null, true))
                _columnsWorkSpec.put("input_merger_class_name", a_2(0, 1, "input_merger_class_name", "TEXT", null, false))
                _columnsWorkSpec.put("input", a_2(0, 1, "input", "BLOB", null, true))
                _columnsWorkSpec.put("output", a_2(0, 1, "output", "BLOB", null, true))
                _columnsWorkSpec.put("initial_delay", a_2(0, 1, "initial_delay", "INTEGER", null, true))
                _columnsWorkSpec.put("interval_duration", a_2(0, 1, "interval_duration", "INTEGER", null, true))
                _columnsWorkSpec.put("flex_duration", a_2(0, 1, "flex_duration", "INTEGER", null, true))
                _columnsWorkSpec.put("run_attempt_count", a_2(0, 1, "run_attempt_count", "INTEGER", null, true))
                _columnsWorkSpec.put("backoff_policy", a_2(0, 1, "backoff_policy", "INTEGER", null, true))
                _columnsWorkSpec.put("backoff_delay_duration", a_2(0, 1, "backoff_delay_duration", "INTEGER", null, true))
                _columnsWorkSpec.put("period_start_time", a_2(0, 1, "period_start_time", "INTEGER", null, true))
                _columnsWorkSpec.put("minimum_retention_duration", a_2(0, 1, "minimum_retention_duration", "INTEGER", null, true))
                _columnsWorkSpec.put("schedule_requested_at", a_2(0, 1, "schedule_requested_at", "INTEGER", null, true))
                _columnsWorkSpec.put("run_in_foreground", a_2(0, 1, "run_in_foreground", "INTEGER", null, true))
                _columnsWorkSpec.put("out_of_quota_policy", a_2(0, 1, "out_of_quota_policy", "INTEGER", null, true))
                _columnsWorkSpec.put("required_network_type", a_2(0, 1, "required_network_type", "INTEGER", null, false))
                _columnsWorkSpec.put("requires_charging", a_2(0, 1, "requires_charging", "INTEGER", null, true))
                _columnsWorkSpec.put("requires_device_idle", a_2(0, 1, "requires_device_idle", "INTEGER", null, true))
                _columnsWorkSpec.put("requires_battery_not_low", a_2(0, 1, "requires_battery_not_low", "INTEGER", null, true))
                _columnsWorkSpec.put("requires_storage_not_low", a_2(0, 1, "requires_storage_not_low", "INTEGER", null, true))
                _columnsWorkSpec.put("trigger_content_update_delay", a_2(0, 1, "trigger_content_update_delay", "INTEGER", null, true))
                _columnsWorkSpec.put("trigger_max_content_delay", a_2(0, 1, "trigger_max_content_delay", "INTEGER", null, true))
                _columnsWorkSpec.put("content_uri_triggers", a_2(0, 1, "content_uri_triggers", "BLOB", null, false))
                val _foreignKeysWorkSpec:HashSet<b_2> = HashSet<b_2>(0)
                // Two indices on schedule_requested_at and period_start_time, named as in a().
                // WorkSpec itself declares no foreign keys, so its foreign-key set stays empty.
                val _indicesWorkSpec:HashSet<d_2> = HashSet<d_2>(2)
                _indicesWorkSpec.add(d_2("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")))
                _indicesWorkSpec.add(d_2("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")))
                val _infoWorkSpec:e_2 = e_2(
                    "WorkSpec",
                    _columnsWorkSpec,
                    _foreignKeysWorkSpec,
                    _indicesWorkSpec
                )
                val _existingWorkSpec:e_2 =
                    e_2.a(
                        db,
                        "WorkSpec"
                    )
                if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                    return N_2(
                        false,
                        "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                                + " Expected:\n"
                                + _infoWorkSpec
                                + "\n"
                                + " Found:\n"
                                + _existingWorkSpec
                    )
                }
                val _columnsWorkTag:HashMap<String, a_2> = HashMap<String, a_2>(2)
                _columnsWorkTag.put("tag", a_2(1, 1, "tag", "TEXT", null, true))
                _columnsWorkTag.put("work_spec_id", a_2(2, 1, "work_spec_id", "TEXT", null, true))
                // WorkTag carries one foreign key and one index, both on work_spec_id. WorkName
                // below repeats this shape for its own table.
                val _foreignKeysWorkTag:HashSet<b_2> = HashSet<b_2>(1)
                _foreignKeysWorkTag.add(b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
                val _indicesWorkTag:HashSet<d_2> = HashSet<d_2>(1)
                _indicesWorkTag.add(d_2("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")))
                val _infoWorkTag:e_2 = e_2("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag)
                val _existingWorkTag:e_2 =
                    e_2.a(
                        db,
                        "WorkTag"
                    )
                if (!_infoWorkTag.equals(_existingWorkTag)) {
                    return N_2(
                        false,
                        "WorkTag(androidx.work.impl.model.WorkTag).\n"
                                + " Expected:\n"
                                + _infoWorkTag
                                + "\n"
                                + " Found:\n"
                                + _existingWorkTag
                    )
                }
                val _columnsSystemIdInfo:HashMap<String, a_2> = HashMap<String, a_2>(2)
                _columnsSystemIdInfo.put("work_spec_id", a_2(1, 1, "work_spec_id", "TEXT", null, true))
                _columnsSystemIdInfo.put("system_id", a_2(0, 1, "system_id", "INTEGER", null, true))
                // SystemIdInfo has a foreign key but no index. Its work_spec_id is the whole
                // primary key, so a() creates no separate index for it.
                val _foreignKeysSystemIdInfo:HashSet<b_2> = HashSet<b_2>(1)
                _foreignKeysSystemIdInfo.add(b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
                val _indicesSystemIdInfo:HashSet<d_2> = HashSet<d_2>(0)
                val _infoSystemIdInfo:e_2 = e_2(
                    "SystemIdInfo",
                    _columnsSystemIdInfo,
                    _foreignKeysSystemIdInfo,
                    _indicesSystemIdInfo
                )
                val _existingSystemIdInfo:e_2 =
                    e_2.a(
                        db,
                        "SystemIdInfo"
                    )
                if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                    return N_2(
                        false,
                        "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                                + " Expected:\n"
                                + _infoSystemIdInfo
                                + "\n"
                                + " Found:\n"
                                + _existingSystemIdInfo
                    )
                }
                val _columnsWorkName:HashMap<String, a_2> = HashMap<String, a_2>(2)
                _columnsWorkName.put("name", a_2(1, 1, "name", "TEXT", null, true))
                _columnsWorkName.put("work_spec_id", a_2(2, 1, "work_spec_id", "TEXT", null, true))
                val _foreignKeysWorkName:HashSet<b_2> = HashSet<b_2>(1)
                _foreignKeysWorkName.add(b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
                val _indicesWorkName:HashSet<d_2> = HashSet<d_2>(1)
                _indicesWorkName.add(d_2("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")))
                val _infoWorkName:e_2 = e_2("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName)
                val _existingWorkName:e_2 =
                    e_2.a(
                        db,
                        "WorkName"
                    )
                if (!_infoWorkName.equals(_existingWorkName)) {
                    return N_2(
                        false,
                        "WorkName(androidx.work.impl.model.WorkName).\n"
                                + " Expected:\n"
                                + _infoWorkName
                                + "\n"
                                + " Found:\n"
                                + _existingWorkName
                    )
                }
                val _columnsWorkProgress:HashMap<String, a_2> = HashMap<String, a_2>(2)
                _columnsWorkProgress.put("work_spec_id", a_2(1, 1, "work_spec_id", "TEXT", null, true))
                _columnsWorkProgress.put("progress", a_2(0, 1, "progress", "BLOB", null, true))
                val _foreignKeysWorkProgress:HashSet<b_2> = HashSet<b_2>(1)
                _foreignKeysWorkProgress.add(b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
                val _indicesWorkProgress:HashSet<d_2> = HashSet<d_2>(0)
                val _infoWorkProgress:e_2 = e_2(
                    "WorkProgress",
                    _columnsWorkProgress,
                    _foreignKeysWorkProgress,
                    _indicesWorkProgress
                )
                val _existingWorkProgress:e_2 =
                    e_2.a(
                        db,
                        "WorkProgress"
                    )
                if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                    return N_2(
                        false,
                        "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                                + " Expected:\n"
                                + _infoWorkProgress
                                + "\n"
                                + " Found:\n"
                                + _existingWorkProgress
                    )
                }
                // Preference has no constraints beyond its TEXT key. long_value is nullable here
                // and in a().
                val _columnsPreference:HashMap<String, a_2> = HashMap<String, a_2>(2)
                _columnsPreference.put("key", a_2(1, 1, "key", "TEXT", null, true))
                _columnsPreference.put("long_value", a_2(0, 1, "long_value", "INTEGER", null, false))
                val _foreignKeysPreference:HashSet<b_2> = HashSet<b_2>(0)
                val _indicesPreference:HashSet<d_2> = HashSet<d_2>(0)
                val _infoPreference:e_2 = e_2(
                    "Preference",
                    _columnsPreference,
                    _foreignKeysPreference,
                    _indicesPreference
                )
                val _existingPreference:e_2 =
                    e_2.a(
                        db,
                        "Preference"
                    )
                if (!_infoPreference.equals(_existingPreference)) {
                    return N_2(
                        false,
                        "Preference(androidx.work.impl.model.Preference).\n"
                                + " Expected:\n"
                                + _infoPreference
                                + "\n"
                                + " Found:\n"
                                + _existingPreference
                    )
                }
            }
        }

        // Reached only when every table checked for the selected schema matched. For index 0 that
        // is the single search_history table.
        return  N_2(true,null)

    }
}
