/*
 * Implements Room's open-helper delegate for three separate SQLite schemas, picking one by an
 * integer fixed at construction, so one class serves search history, playlists with songs and
 * thumbnails, and the work-scheduling tables. Room's open helper drives the methods:
 * createAllTables builds a schema and records its identity hash, onCreate and onOpen follow,
 * onPreMigrate runs before migrations, and onValidateSchema compares live tables with the expected
 * shape. Every method branches on databaseIndex with the same three cases, so a table change must
 * be made in the matching branch of createAllTables, dropAllTables and onValidateSchema together.
 * The database field is the shared state: onOpen hands it the live connection and starts its
 * invalidation tracker before callbacks see the open.
 */
package database

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.SearchHistoryDatabase_Impl
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.PlaylistSongDatabase_Impl
import java.util.Arrays

/**
 * Open delegate shared by three databases; [databaseIndex] selects the schema:
 * 0 = search history, 1 = playlists and songs, anything else = WorkManager.
 */
class SchemaOpenDelegate : RoomOpenHelper.Delegate {

    /**
     * Read by every method to pick a branch, and any value other than 0 or 1 acts the same, so 2,
     * 7 and -1 all select the work tables and their casts.
     */
    val databaseIndex: Int
     /**
      * Kept as RoomDatabase and cast on each use. A database whose type does not match databaseIndex throws
      * ClassCastException on the first branch that casts it.
      */
     val database: RoomDatabase

    /**
     * Precondition: databaseIndex 0 requires a SearchHistoryDatabase_Impl and 1 requires a
     * PlaylistSongDatabase_Impl. Any other value requires a OpenHelperDatabase, because the else
     * branches cast to it.
     */
    constructor(
        database: RoomDatabase,
        databaseIndex: Int
    ) : super(1) {
        // Both fields are val and are set only in the constructors, so the branch a delegate takes
        // and the object it casts stay fixed for its lifetime. The super(1) call passes 1 as the
        // Delegate version for every index given to this constructor.
        this.databaseIndex = databaseIndex
        this.database = database
    }

    /**
     * Fixes databaseIndex at 2 so every when lands in its else branch, which matches the
     * OpenHelperDatabase type this constructor accepts.
     */
    constructor(database: OpenHelperDatabase)
            : super(12) {
        this.databaseIndex = 2
        // The OpenHelperDatabase is stored under its RoomDatabase type, so each else branch casts
        // it back; with databaseIndex fixed at 2 those casts always name the type given here. The
        // super(12) call passes 12 as the Delegate version, unlike the 1 passed by the other
        // constructor.
        this.database = database
    }

    /**
     * Every table and index statement uses IF NOT EXISTS, so on a file that already holds a table
     * of that name the old shape and rows stay untouched, and any column difference shows up only
     * later when onValidateSchema compares it.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // The branch taken here must create exactly the tables that the same branch of
        // dropAllTables removes and onValidateSchema checks; this holds because all three read the
        // same immutable databaseIndex.
        when(databaseIndex){
            0 -> {
                val _db:SupportSQLiteDatabase = db
                // id is an AUTOINCREMENT rowid key, so SQLite never hands a deleted row's id to a
                // new row; keySearch has no NOT NULL, so empty searches may be stored as null,
                // matching the nullable column expected in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keySearch` TEXT)")
                // room_master_table holds a single row keyed 42; INSERT OR REPLACE overwrites that
                // row's hash rather than adding a second row, so running createAllTables twice
                // still leaves exactly one hash, which Room reads back on later opens to recognise
                // the schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '405d4c61f8451b181545f0105dd5787f')")
            }
            // The playlist branch creates seven tables and then the master row; dropAllTables and
            // onValidateSchema name the same seven, so a table added here must be added in both.
            1 -> {
                val _db:SupportSQLiteDatabase = db
                // Every Playlist column except playlistId is nullable, including all the INTEGER
                // columns, so a row may hold null in any of them; onValidateSchema matches this
                // with notNull false for all eleven non-key columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Playlist` (`playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `imageUrl` TEXT, `countSongs` INTEGER, `dateCreate` TEXT, `isPin` INTEGER, `datePin` TEXT, `isFavorite` INTEGER, `isDefault` INTEGER, `isSelected` INTEGER, `isQueue` INTEGER, `sumDuration` TEXT)")
                // Twelve of the 18 Song columns are NOT NULL, so inserting a row with null in, for
                // example, album or thumbUrlCustom fails with a constraint error; songId is an
                // INTEGER primary key without AUTOINCREMENT, so its value comes from the inserted
                // row or from SQLite's rowid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Song` (`songId` INTEGER NOT NULL, `url` TEXT, `title` TEXT, `uri` TEXT, `duration` INTEGER NOT NULL, `artist` TEXT, `artistId` INTEGER NOT NULL, `albumArt` TEXT, `album` TEXT NOT NULL, `name` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `trackNumber` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `countListen` INTEGER NOT NULL, `artistArt` TEXT, `thumbUrlRandom` TEXT NOT NULL, `thumbUrlCustom` TEXT NOT NULL, PRIMARY KEY(`songId`))")
                // playlistId and songId are plain INTEGER columns with no FOREIGN KEY and no
                // index, so deleting a Playlist or Song row leaves its link rows in place, and the
                // same pair may appear twice because the key is the separate autoincrement id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistSongCrossRef` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `songId` INTEGER NOT NULL)")
                // Each thumbnail table is keyed by the thing it describes, a song id here and a
                // name in the next three, so each key holds at most one row of paths.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `song_thumbnail` (`song_id` INTEGER NOT NULL, `thumbnail_path` TEXT NOT NULL, `custom_path` TEXT NOT NULL, PRIMARY KEY(`song_id`))")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `playList_thumbnail` (`playList_name` TEXT NOT NULL, `thumbnail_path` TEXT NOT NULL, `custom_path` TEXT NOT NULL, PRIMARY KEY(`playList_name`))")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `artist_thumbnail` (`artist_name` TEXT NOT NULL, `thumbnail_path` TEXT NOT NULL, `custom_path` TEXT NOT NULL, PRIMARY KEY(`artist_name`))")
                // album_thumbnail is the only one of the four thumbnail tables whose custom_path
                // may be null; onValidateSchema mirrors this with notNull false for that column
                // alone.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `album_thumbnail` (`album` TEXT NOT NULL, `thumbnail_path` TEXT NOT NULL, `custom_path` TEXT, PRIMARY KEY(`album`))")
                // Same single-row master table as the search history branch, but with this
                // schema's own hash, so each file records the schema it was built with.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38fd040f883526b49d8c86fcbcb3b0cf')")
            }
            else -> {
                // The work branch creates seven tables with their indices and then the master row;
                // the same seven appear in dropAllTables and onValidateSchema.
                val _db:SupportSQLiteDatabase = db
                // Dependency can be created before WorkSpec because SQLite checks foreign key
                // targets when rows change, not when a table is created. Its two CASCADE foreign
                // keys act only while foreign keys are on for the connection, which onOpen turns
                // on in this branch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Each foreign key column gets its own index so that cascades from WorkSpec can
                // find child rows without scanning the whole table; onValidateSchema expects both
                // indices, and dropping one here makes the Dependency check fail.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
                // WorkSpec holds the text id that the other work tables point to; only
                // input_merger_class_name, required_network_type and content_uri_triggers may be
                // null, and all 22 other columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
                // These two single-column indices are the only indices on WorkSpec, and
                // onValidateSchema lists exactly them; SQLite records each with ascending order
                // since none is given.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
                // The composite key (tag, work_spec_id) allows a tag once per work spec. Its own
                // index on work_spec_id is needed because that column is second in the key, so the
                // key's index cannot serve lookups by work_spec_id alone.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
                // work_spec_id is both the primary key and the foreign key, so each work spec has
                // at most one SystemIdInfo row, and deleting the WorkSpec row deletes it when
                // foreign keys are on.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Same layout as WorkTag: a composite key with work_spec_id second, plus a
                // separate index on work_spec_id for the cascade lookups.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
                // One progress row per work spec, keyed by its id and removed with it through the
                // CASCADE foreign key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Preference is one of two tables in this branch with no foreign key, WorkSpec
                // being the other, and its long_value may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Writes this schema's own hash into the same single row, replacing any earlier
                // value.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")

            }
        }
    }

    /**
     * Drops only the tables its branch creates; room_master_table is left in place, and its row is
     * overwritten when createAllTables runs again. IF EXISTS lets the drop succeed on a file where
     * some tables were never created.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        val _db:SupportSQLiteDatabase = db
        // Uses the same databaseIndex as createAllTables, so a reset removes exactly the set of
        // tables that will be rebuilt.
        when(databaseIndex){
            0 -> {
                _db.execSQL("DROP TABLE IF EXISTS `search_history`")
                if ((database as SearchHistoryDatabase_Impl).callbacks != null) {
                    val _callbacks:List<RoomDatabase.Callback> = (database as SearchHistoryDatabase_Impl).callbacks
                    if (_callbacks != null) {
                        for (_callback: RoomDatabase.Callback in _callbacks) {
                            _callback.javaClass
                        }
                    }
                }
            }
            // The playlist tables have no foreign keys, so the order of these seven drops does not
            // matter.
            1 -> {
                _db.execSQL("DROP TABLE IF EXISTS `Playlist`")
                _db.execSQL("DROP TABLE IF EXISTS `Song`")
                _db.execSQL("DROP TABLE IF EXISTS `PlaylistSongCrossRef`")
                _db.execSQL("DROP TABLE IF EXISTS `song_thumbnail`")
                _db.execSQL("DROP TABLE IF EXISTS `playList_thumbnail`")
                _db.execSQL("DROP TABLE IF EXISTS `artist_thumbnail`")
                _db.execSQL("DROP TABLE IF EXISTS `album_thumbnail`")
                if ((database as PlaylistSongDatabase_Impl).callbacks != null) {
                    val _callbacks:List<RoomDatabase.Callback> = (database as PlaylistSongDatabase_Impl).callbacks
                    if (_callbacks != null) {
                        for (_callback: RoomDatabase.Callback in _callbacks) {
                            _callback.javaClass
                        }
                    }
                }

            }
            else -> {
                // Dependency goes before WorkSpec; the child tables dropped after WorkSpec still
                // exist when it is dropped, so with foreign keys on SQLite's implicit delete of
                // WorkSpec rows cascades into them first, and no constraint error arises.
                _db.execSQL("DROP TABLE IF EXISTS `Dependency`")
                _db.execSQL("DROP TABLE IF EXISTS `WorkSpec`")
                _db.execSQL("DROP TABLE IF EXISTS `WorkTag`")
                _db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`")
                _db.execSQL("DROP TABLE IF EXISTS `WorkName`")
                _db.execSQL("DROP TABLE IF EXISTS `WorkProgress`")
                _db.execSQL("DROP TABLE IF EXISTS `Preference`")
                if ((database as OpenHelperDatabase).callbacks != null) {
                    val _callbacks:List<RoomDatabase.Callback> = (database as OpenHelperDatabase).callbacks
                    if (_callbacks != null) {
                        val size:Int = (database as OpenHelperDatabase).callbacks .size
                        for (_i: Int in 0 until size) {
                            (database as OpenHelperDatabase).callbacks .get(_i).javaClass
                        }
                    }
                }

            }
        }
    }

    /**
     * Issues no SQL in any branch, so all table setup for a new file has to stay in
     * createAllTables.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        // Casts the database to the type that matches the branch, so a mismatched constructor
        // argument throws here as well.
        when(databaseIndex){
            0 -> {
                if ((database as SearchHistoryDatabase_Impl).callbacks  != null) {
                    val _callbacks:List<RoomDatabase.Callback> = (database as SearchHistoryDatabase_Impl).callbacks
                    if (_callbacks != null) {
                        for (_callback: RoomDatabase.Callback in _callbacks) {
                            _callback.javaClass
                        }
                    }
                }
            }
            1 -> {
                if ((database as PlaylistSongDatabase_Impl).callbacks != null) {
                    val _callbacks:List<RoomDatabase.Callback>  = (database as PlaylistSongDatabase_Impl).callbacks
                    if (_callbacks != null) {
                        for (_callback: RoomDatabase.Callback in _callbacks) {
                            _callback.javaClass
                        }
                    }
                }

            }
            else -> {
                if ((database as OpenHelperDatabase).callbacks != null) {
                    val _callbacks:List<RoomDatabase.Callback> = (database as OpenHelperDatabase).callbacks
                    if (_callbacks != null) {
                        val size:Int = (database as OpenHelperDatabase).callbacks.size
                        for (_i: Int in 0 until size) {
                            (database as OpenHelperDatabase).callbacks.get(_i).javaClass
                        }
                    }
                }

            }
        }
    }

    /**
     * Order matters in each branch: the connection is stored and the invalidation tracker started
     * before any callback's onOpen runs, so a callback that uses the database object already finds
     * a live connection and tracked tables.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {

        // Unlike createAllTables, this runs on every open of the file, so anything placed here
        // costs time on each launch.
        when(databaseIndex){
            0 -> {
                (database as SearchHistoryDatabase_Impl).connection = db
                (database as SearchHistoryDatabase_Impl).initInvalidationTracker(db)
                if ((database as SearchHistoryDatabase_Impl).callbacks != null) {
                    val _callbacks:List<RoomDatabase.Callback> = (database as SearchHistoryDatabase_Impl).callbacks
                    if (_callbacks != null) {
                        for (_callback: RoomDatabase.Callback in _callbacks) {
                            _callback.javaClass
                            // Each registered callback gets the same db, in list order; an
                            // exception from one stops the loop, and later callbacks are not told
                            // of the open.
                            _callback.onOpen(db)
                        }
                    }
                }
            }
            // Same steps as the search history branch, applied to the playlist database.
            1 -> {
                (database as PlaylistSongDatabase_Impl).connection = db
                (database as PlaylistSongDatabase_Impl).initInvalidationTracker(db)
                if ((database as PlaylistSongDatabase_Impl).callbacks != null) {
                    val _callbacks: List<RoomDatabase.Callback> = (database as PlaylistSongDatabase_Impl).callbacks
                    if (_callbacks != null) {
                        for (_callback: RoomDatabase.Callback in _callbacks) {
                            _callback.javaClass
                            _callback.onOpen(db)
                        }
                    }
                }
            }
            else -> {
                val _db:SupportSQLiteDatabase = db
                (database as OpenHelperDatabase).connection = _db
                // SQLite keeps foreign key enforcement off by default and per connection, so it is
                // re-enabled on every open; without it the CASCADE clauses of the work tables
                // would not delete or update child rows.
                _db.execSQL("PRAGMA foreign_keys = ON")
                (database as OpenHelperDatabase).initInvalidationTracker(db)
                if ((database as OpenHelperDatabase).callbacks != null) {
                    val _callbacks: List<RoomDatabase.Callback> = (database as OpenHelperDatabase).callbacks
                    if (_callbacks != null) {
                        val size:Int = (database as OpenHelperDatabase).callbacks.size
                        // size is read once before the loop while get(_i) rereads the list on each
                        // pass, so the loop relies on the callback list keeping its length while
                        // the callbacks run.
                        for (_i: Int in 0 until size) {
                            (database as OpenHelperDatabase).callbacks.get(_i).javaClass
                            (database as OpenHelperDatabase).callbacks.get(_i).onOpen(db)
                        }
                    }
                }

            }
        }
    }

    /**
     * All three branches make the same call, which removes Room's FTS sync triggers before a
     * migration; none of the shown schemas creates an FTS table, so the call normally finds no
     * triggers to drop.
     */
    override fun onPreMigrate(connection: SupportSQLiteDatabase) {
        when (databaseIndex) {
            0 -> {
                dropFtsSyncTriggers(connection)
            }
            1 -> {
                dropFtsSyncTriggers(connection)
            }
            else -> {
                dropFtsSyncTriggers(connection)
            }
        }
    }

    /**
     * Checks each table of the selected schema in the order a() creates them and stops at the
     * first mismatch. It returns RoomOpenHelper.ValidationResult(false, message) for that table, naming the table, the
     * expected description and the found one.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult  {

        // Builds the expected description of each table by hand and compares it with
        // TableInfo.read on the live file; a table missing from the file reads back with no
        // columns and so fails its comparison too.
        when (databaseIndex) {
            0 -> {
                // The HashMap capacity is only a sizing hint and sets no limit; it matches the two
                // columns added below.
                val _columnsSearchHistory:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                // In each TableInfo.Column entry, the first argument is the column's position in the PRIMARY
                // KEY (0 when outside it), and the last is true exactly where a() declares NOT
                // NULL. For example, id is (1, ..., true) and keySearch is (0, ..., false).
                _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsSearchHistory.put("keySearch", TableInfo.Column("keySearch", "TEXT", false, 0, null, 1))
                // Empty sets declare that the live table must have no foreign keys and no indices,
                // so adding an index in createAllTables without adding it here makes this check
                // fail.
                val _foreignKeysSearchHistory:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSearchHistory:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoSearchHistory:TableInfo = TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
                // Reads the table's columns, foreign keys and indices from the open file, so the
                // result reflects what is really stored, whatever createAllTables once ran.
                val _existingSearchHistory:TableInfo = TableInfo.read(db, "search_history")
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    // The message names the table, then in parentheses the class it is mapped to,
                    // then both descriptions, so a failure log shows which side differs.
                    return RoomOpenHelper.ValidationResult(false,  "search_history(com.jalnetor.wave.audioplayer.smusicplayer.feature.model.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory)
                }
            }
            1 -> {
                // Twelve entries follow, one for each Playlist column created in createAllTables.
                val _columnsPlaylist:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
                // Each Column gives the name, declared type, a notNull flag, the column's 1-based
                // place in the primary key (0 when outside it) and a null default; playlistId is
                // the only Playlist column with place 1.
                _columnsPlaylist.put("playlistId", TableInfo.Column("playlistId", "INTEGER", true, 1, null, 1))
                _columnsPlaylist.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
                _columnsPlaylist.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
                _columnsPlaylist.put("countSongs", TableInfo.Column("countSongs", "INTEGER", false, 0, null, 1))
                _columnsPlaylist.put("dateCreate", TableInfo.Column("dateCreate", "TEXT", false, 0, null, 1))
                _columnsPlaylist.put("isPin", TableInfo.Column("isPin", "INTEGER", false, 0, null, 1))
                _columnsPlaylist.put("datePin", TableInfo.Column("datePin", "TEXT", false, 0, null, 1))
                _columnsPlaylist.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", false, 0, null, 1))
                _columnsPlaylist.put("isDefault", TableInfo.Column("isDefault", "INTEGER", false, 0, null, 1))
                _columnsPlaylist.put("isSelected", TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1))
                _columnsPlaylist.put("isQueue", TableInfo.Column("isQueue", "INTEGER", false, 0, null, 1))
                _columnsPlaylist.put("sumDuration", TableInfo.Column("sumDuration", "TEXT", false, 0, null, 1))
                val _foreignKeysPlaylist:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesPlaylist:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoPlaylist:TableInfo = TableInfo(
                    "Playlist",
                    _columnsPlaylist,
                    _foreignKeysPlaylist,
                    _indicesPlaylist
                )
                val _existingPlaylist:TableInfo = TableInfo.read(db, "Playlist")
                // Returning here leaves the six later tables of this branch unread, so one run
                // reports at most one mismatched table.
                if (!_infoPlaylist.equals(_existingPlaylist)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "Playlist(com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.Playlist).\n"
                                + " Expected:\n"
                                + _infoPlaylist
                                + "\n"
                                + " Found:\n"
                                + _existingPlaylist
                    )
                }
                // Eighteen entries follow, the same count as the Song columns in createAllTables.
                val _columnsSong:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
                _columnsSong.put("songId", TableInfo.Column("songId", "INTEGER", true, 1, null, 1))
                _columnsSong.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
                _columnsSong.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
                _columnsSong.put("uri", TableInfo.Column("uri", "TEXT", false, 0, null, 1))
                // duration has notNull true because createAllTables declares it NOT NULL; changing
                // only one of the two sides makes the Song check fail.
                _columnsSong.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
                _columnsSong.put("artist", TableInfo.Column("artist", "TEXT", false, 0, null, 1))
                _columnsSong.put("artistId", TableInfo.Column("artistId", "INTEGER", true, 0, null, 1))
                _columnsSong.put("albumArt", TableInfo.Column("albumArt", "TEXT", false, 0, null, 1))
                // album is NOT NULL TEXT here, while the album key of album_thumbnail below is a
                // separate table's column with its own entry.
                _columnsSong.put("album", TableInfo.Column("album", "TEXT", true, 0, null, 1))
                _columnsSong.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsSong.put("albumId", TableInfo.Column("albumId", "INTEGER", true, 0, null, 1))
                _columnsSong.put("trackNumber", TableInfo.Column("trackNumber", "INTEGER", true, 0, null, 1))
                _columnsSong.put("dateAdded", TableInfo.Column("dateAdded", "INTEGER", true, 0, null, 1))
                _columnsSong.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
                _columnsSong.put("countListen", TableInfo.Column("countListen", "INTEGER", true, 0, null, 1))
                _columnsSong.put("artistArt", TableInfo.Column("artistArt", "TEXT", false, 0, null, 1))
                _columnsSong.put("thumbUrlRandom", TableInfo.Column("thumbUrlRandom", "TEXT", true, 0, null, 1))
                // thumbUrlCustom closes the list with notNull true, matching the last NOT NULL
                // column of the Song table.
                _columnsSong.put("thumbUrlCustom", TableInfo.Column("thumbUrlCustom", "TEXT", true, 0, null, 1))
                val _foreignKeysSong:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSong:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoSong:TableInfo = TableInfo(
                    "Song",
                    _columnsSong,
                    _foreignKeysSong,
                    _indicesSong
                )
                val _existingSong:TableInfo = TableInfo.read(db, "Song")
                if (!_infoSong.equals(_existingSong)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "Song(com.jalnetor.wave.audioplayer.smusicplayer.feature.model.Song).\n"
                                + " Expected:\n"
                                + _infoSong
                                + "\n"
                                + " Found:\n"
                                + _existingSong
                    )
                }
                val _columnsPlaylistSongCrossRef:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                // id is place 1 in the key; playlistId and songId are NOT NULL yet outside the
                // key, and no foreign keys or indices are expected.
                _columnsPlaylistSongCrossRef.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsPlaylistSongCrossRef.put("playlistId", TableInfo.Column("playlistId", "INTEGER", true, 0, null, 1))
                _columnsPlaylistSongCrossRef.put("songId", TableInfo.Column("songId", "INTEGER", true, 0, null, 1))
                val _foreignKeysPlaylistSongCrossRef:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesPlaylistSongCrossRef:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoPlaylistSongCrossRef:TableInfo = TableInfo(
                    "PlaylistSongCrossRef",
                    _columnsPlaylistSongCrossRef,
                    _foreignKeysPlaylistSongCrossRef,
                    _indicesPlaylistSongCrossRef
                )
                val _existingPlaylistSongCrossRef:TableInfo =
                    TableInfo.read(
                        db,
                        "PlaylistSongCrossRef"
                    )
                if (!_infoPlaylistSongCrossRef.equals(_existingPlaylistSongCrossRef)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "PlaylistSongCrossRef(com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.PlaylistSongCrossRef).\n"
                                + " Expected:\n"
                                + _infoPlaylistSongCrossRef
                                + "\n"
                                + " Found:\n"
                                + _existingPlaylistSongCrossRef
                    )
                }
                val _columnsSongThumbnail:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                // song_id is the INTEGER key of song_thumbnail, while the next three thumbnail
                // tables are keyed by a TEXT name.
                _columnsSongThumbnail.put("song_id", TableInfo.Column("song_id", "INTEGER", true, 1, null, 1))
                _columnsSongThumbnail.put("thumbnail_path", TableInfo.Column("thumbnail_path", "TEXT", true, 0, null, 1))
                _columnsSongThumbnail.put("custom_path", TableInfo.Column("custom_path", "TEXT", true, 0, null, 1))
                val _foreignKeysSongThumbnail:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSongThumbnail:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoSongThumbnail:TableInfo = TableInfo(
                    "song_thumbnail",
                    _columnsSongThumbnail,
                    _foreignKeysSongThumbnail,
                    _indicesSongThumbnail
                )
                val _existingSongThumbnail:TableInfo =
                    TableInfo.read(
                        db,
                        "song_thumbnail"
                    )
                if (!_infoSongThumbnail.equals(_existingSongThumbnail)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "song_thumbnail(com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.thumbnail.SongThumbnail).\n"
                                + " Expected:\n"
                                + _infoSongThumbnail
                                + "\n"
                                + " Found:\n"
                                + _existingSongThumbnail
                    )
                }
                val _columnsPlayListThumbnail:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                // playList_name is the TEXT key, so two playlists with the same name share one
                // thumbnail row.
                _columnsPlayListThumbnail.put("playList_name", TableInfo.Column("playList_name", "TEXT", true, 1, null, 1))
                _columnsPlayListThumbnail.put("thumbnail_path", TableInfo.Column("thumbnail_path", "TEXT", true, 0, null, 1))
                _columnsPlayListThumbnail.put("custom_path", TableInfo.Column("custom_path", "TEXT", true, 0, null, 1))
                val _foreignKeysPlayListThumbnail:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesPlayListThumbnail:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoPlayListThumbnail:TableInfo = TableInfo(
                    "playList_thumbnail",
                    _columnsPlayListThumbnail,
                    _foreignKeysPlayListThumbnail,
                    _indicesPlayListThumbnail
                )
                val _existingPlayListThumbnail:TableInfo =
                    TableInfo.read(
                        db,
                        "playList_thumbnail"
                    )
                if (!_infoPlayListThumbnail.equals(_existingPlayListThumbnail)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "playList_thumbnail(com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.thumbnail.PlayListThumbnail).\n"
                                + " Expected:\n"
                                + _infoPlayListThumbnail
                                + "\n"
                                + " Found:\n"
                                + _existingPlayListThumbnail
                    )
                }
                val _columnsArtistThumbnail:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                // artist_name is the TEXT key, with both paths NOT NULL.
                _columnsArtistThumbnail.put("artist_name", TableInfo.Column("artist_name", "TEXT", true, 1, null, 1))
                _columnsArtistThumbnail.put("thumbnail_path", TableInfo.Column("thumbnail_path", "TEXT", true, 0, null, 1))
                _columnsArtistThumbnail.put("custom_path", TableInfo.Column("custom_path", "TEXT", true, 0, null, 1))
                val _foreignKeysArtistThumbnail:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesArtistThumbnail:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoArtistThumbnail:TableInfo = TableInfo(
                    "artist_thumbnail",
                    _columnsArtistThumbnail,
                    _foreignKeysArtistThumbnail,
                    _indicesArtistThumbnail
                )
                val _existingArtistThumbnail:TableInfo =
                    TableInfo.read(
                        db,
                        "artist_thumbnail"
                    )
                if (!_infoArtistThumbnail.equals(_existingArtistThumbnail)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "artist_thumbnail(com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.thumbnail.ArtistThumbnail).\n"
                                + " Expected:\n"
                                + _infoArtistThumbnail
                                + "\n"
                                + " Found:\n"
                                + _existingArtistThumbnail
                    )
                }
                val _columnsAlbumThumbnail:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsAlbumThumbnail.put("album", TableInfo.Column("album", "TEXT", true, 1, null, 1))
                _columnsAlbumThumbnail.put("thumbnail_path", TableInfo.Column("thumbnail_path", "TEXT", true, 0, null, 1))
                // notNull false here matches the nullable custom_path of album_thumbnail, the only
                // such custom_path among the four thumbnail tables.
                _columnsAlbumThumbnail.put("custom_path", TableInfo.Column("custom_path", "TEXT", false, 0, null, 1))
                val _foreignKeysAlbumThumbnail:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAlbumThumbnail:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoAlbumThumbnail:TableInfo = TableInfo(
                    "album_thumbnail",
                    _columnsAlbumThumbnail,
                    _foreignKeysAlbumThumbnail,
                    _indicesAlbumThumbnail
                )
                val _existingAlbumThumbnail:TableInfo =
                    TableInfo.read(
                        db,
                        "album_thumbnail"
                    )
                if (!_infoAlbumThumbnail.equals(_existingAlbumThumbnail)) {
                    return RoomOpenHelper.ValidationResult(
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
                // The work branch checks its seven tables in the same order createAllTables
                // creates them.
                val _columnsDependency:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                _columnsDependency.put("work_spec_id", TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1))
                // prerequisite_id has key place 2, after work_spec_id at place 1, matching PRIMARY
                // KEY(work_spec_id, prerequisite_id); swapping the two places makes the check
                // fail.
                _columnsDependency.put("prerequisite_id", TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1))
                val _foreignKeysDependency:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
                // Arguments run referenced table, ON DELETE action, ON UPDATE action, local
                // columns and referenced columns; both foreign keys of Dependency point at
                // WorkSpec.id, and since this is a set only their content, not their order, has to
                // match.
                _foreignKeysDependency.add(TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
                _foreignKeysDependency.add(TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")))
                val _indicesDependency:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                // false marks a non-unique index, matching CREATE INDEX without UNIQUE, and ASC is
                // the order SQLite records for a column listed without one.
                _indicesDependency.add(TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id"), Arrays.asList("ASC")))
                _indicesDependency.add(TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id"), Arrays.asList("ASC")))
                val _infoDependency:TableInfo = TableInfo(
                    "Dependency",
                    _columnsDependency,
                    _foreignKeysDependency,
                    _indicesDependency
                )
                val _existingDependency:TableInfo =
                    TableInfo.read(
                        db,
                        "Dependency"
                    )
                if (!_infoDependency.equals(_existingDependency)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "Dependency(androidx.work.impl.model.Dependency).\n"
                                + " Expected:\n"
                                + _infoDependency
                                + "\n"
                                + " Found:\n"
                                + _existingDependency
                    )
                }
                // Twenty-five entries follow, one per WorkSpec column, with id as the only key
                // column.
                val _columnsWorkSpec:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(25)
                _columnsWorkSpec.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsWorkSpec.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("worker_class_name", TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1))
                _columnsWorkSpec.put("input_merger_class_name", TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1))
                // input and output are BLOB columns with notNull true, while content_uri_triggers
                // below is BLOB with notNull false, matching createAllTables.
                _columnsWorkSpec.put("input", TableInfo.Column("input", "BLOB", true, 0, null, 1))
                _columnsWorkSpec.put("output", TableInfo.Column("output", "BLOB", true, 0, null, 1))
                _columnsWorkSpec.put("initial_delay", TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("interval_duration", TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("flex_duration", TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("run_attempt_count", TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("backoff_policy", TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("backoff_delay_duration", TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("period_start_time", TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("minimum_retention_duration", TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("schedule_requested_at", TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("run_in_foreground", TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("out_of_quota_policy", TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("required_network_type", TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1))
                _columnsWorkSpec.put("requires_charging", TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("requires_device_idle", TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("requires_battery_not_low", TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("requires_storage_not_low", TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("trigger_content_update_delay", TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("trigger_max_content_delay", TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1))
                _columnsWorkSpec.put("content_uri_triggers", TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1))
                // WorkSpec is the parent of the other work tables, so it has no foreign keys of
                // its own but does expect its two indices.
                val _foreignKeysWorkSpec:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWorkSpec:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                _indicesWorkSpec.add(TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at"), Arrays.asList("ASC")))
                _indicesWorkSpec.add(TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time"), Arrays.asList("ASC")))
                val _infoWorkSpec:TableInfo = TableInfo(
                    "WorkSpec",
                    _columnsWorkSpec,
                    _foreignKeysWorkSpec,
                    _indicesWorkSpec
                )
                val _existingWorkSpec:TableInfo =
                    TableInfo.read(
                        db,
                        "WorkSpec"
                    )
                if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                                + " Expected:\n"
                                + _infoWorkSpec
                                + "\n"
                                + " Found:\n"
                                + _existingWorkSpec
                    )
                }
                val _columnsWorkTag:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                _columnsWorkTag.put("tag", TableInfo.Column("tag", "TEXT", true, 1, null, 1))
                // work_spec_id is place 2 in the WorkTag key, after tag at place 1.
                _columnsWorkTag.put("work_spec_id", TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1))
                val _foreignKeysWorkTag:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysWorkTag.add(TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
                val _indicesWorkTag:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // This index backs lookups by work_spec_id, which the composite key cannot serve
                // because that column is second in it.
                _indicesWorkTag.add(TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id"), Arrays.asList("ASC")))
                val _infoWorkTag:TableInfo = TableInfo("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag)
                val _existingWorkTag:TableInfo =
                    TableInfo.read(
                        db,
                        "WorkTag"
                    )
                if (!_infoWorkTag.equals(_existingWorkTag)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "WorkTag(androidx.work.impl.model.WorkTag).\n"
                                + " Expected:\n"
                                + _infoWorkTag
                                + "\n"
                                + " Found:\n"
                                + _existingWorkTag
                    )
                }
                val _columnsSystemIdInfo:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                // work_spec_id alone forms the key, so SystemIdInfo expects no indices beyond it.
                _columnsSystemIdInfo.put("work_spec_id", TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1))
                _columnsSystemIdInfo.put("system_id", TableInfo.Column("system_id", "INTEGER", true, 0, null, 1))
                val _foreignKeysSystemIdInfo:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysSystemIdInfo.add(TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
                val _indicesSystemIdInfo:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoSystemIdInfo:TableInfo = TableInfo(
                    "SystemIdInfo",
                    _columnsSystemIdInfo,
                    _foreignKeysSystemIdInfo,
                    _indicesSystemIdInfo
                )
                val _existingSystemIdInfo:TableInfo =
                    TableInfo.read(
                        db,
                        "SystemIdInfo"
                    )
                if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                                + " Expected:\n"
                                + _infoSystemIdInfo
                                + "\n"
                                + " Found:\n"
                                + _existingSystemIdInfo
                    )
                }
                val _columnsWorkName:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                // name is place 1 and work_spec_id place 2, the same pattern as WorkTag.
                _columnsWorkName.put("name", TableInfo.Column("name", "TEXT", true, 1, null, 1))
                _columnsWorkName.put("work_spec_id", TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1))
                val _foreignKeysWorkName:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysWorkName.add(TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
                val _indicesWorkName:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                _indicesWorkName.add(TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id"), Arrays.asList("ASC")))
                val _infoWorkName:TableInfo = TableInfo("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName)
                val _existingWorkName:TableInfo =
                    TableInfo.read(
                        db,
                        "WorkName"
                    )
                if (!_infoWorkName.equals(_existingWorkName)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "WorkName(androidx.work.impl.model.WorkName).\n"
                                + " Expected:\n"
                                + _infoWorkName
                                + "\n"
                                + " Found:\n"
                                + _existingWorkName
                    )
                }
                val _columnsWorkProgress:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                _columnsWorkProgress.put("work_spec_id", TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1))
                // progress is a NOT NULL BLOB, so every WorkProgress row must carry data.
                _columnsWorkProgress.put("progress", TableInfo.Column("progress", "BLOB", true, 0, null, 1))
                val _foreignKeysWorkProgress:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysWorkProgress.add(TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")))
                val _indicesWorkProgress:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoWorkProgress:TableInfo = TableInfo(
                    "WorkProgress",
                    _columnsWorkProgress,
                    _foreignKeysWorkProgress,
                    _indicesWorkProgress
                )
                val _existingWorkProgress:TableInfo =
                    TableInfo.read(
                        db,
                        "WorkProgress"
                    )
                if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                                + " Expected:\n"
                                + _infoWorkProgress
                                + "\n"
                                + " Found:\n"
                                + _existingWorkProgress
                    )
                }
                val _columnsPreference:HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                // key is the only key column and long_value the only nullable one.
                _columnsPreference.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
                _columnsPreference.put("long_value", TableInfo.Column("long_value", "INTEGER", false, 0, null, 1))
                val _foreignKeysPreference:HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesPreference:HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoPreference:TableInfo = TableInfo(
                    "Preference",
                    _columnsPreference,
                    _foreignKeysPreference,
                    _indicesPreference
                )
                val _existingPreference:TableInfo =
                    TableInfo.read(
                        db,
                        "Preference"
                    )
                if (!_infoPreference.equals(_existingPreference)) {
                    return RoomOpenHelper.ValidationResult(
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

        // Reached only when every table of the chosen branch matched; success carries a null
        // message, as the failure returns above are the only places one is built.
        return  RoomOpenHelper.ValidationResult(true,null)

    }
}
