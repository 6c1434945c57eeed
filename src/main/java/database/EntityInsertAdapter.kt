/*
 * Builds one INSERT statement per entity kind and fills its positional parameters from an entity
 * object, then runs it. The constant `kind` picks both the SQL text in `createQuery` and the
 * branch of `bind` that casts the row, so the two `when` blocks must stay in step: each branch
 * binds exactly the columns its query lists, in the same order. `insertEntity` is the entry point.
 * It acquires a statement from the `SharedStatement` base, calls `bind`, executes the insert and
 * releases the statement. Nullable fields become SQL NULL, and booleans become 0 or 1. WorkSpec
 * rows also convert enums, data blobs and content-URI triggers into storable integers and bytes.
 */
package database

import android.os.Build
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.db.SharedStatement
import app.media2.AlbumCover
import app.media2.ArtistCover
import app.media2.PlaylistCover
import app.media2.SongCover
import app.database.Playlist
import app.database.PlaylistSongCrossRef
import app.model2.SearchHistoryItem
import app.model2.Song
import pool.EnumIntConverter
import format.TimeFormatter
import work.Constraints
import work.ContentUriTrigger
import work.ContentUriTriggers
import work.DataConverter
import workdb.Dependency
import workdb.Preference
import workdb.SystemIdInfo
import workdb.WorkName
import workdb.WorkProgress
import workdb.WorkSpec
import workdb.WorkTag
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

/**
 * Insert adapter for several entity tables; [kind] selects the table and the entity type.
 */
class EntityInsertAdapter(database: RoomDatabase, val kind: Int) : SharedStatement(database = database) {

    // The flag is not read; it only selects this overload.
    constructor(database: RoomDatabase, kind: Int, marker: Boolean) : this(database, kind)

    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR ABORT INTO `search_history` (`id`,`keySearch`) VALUES (nullif(?, 0),?)"
        1 -> "INSERT OR REPLACE INTO `song_thumbnail` (`song_id`,`thumbnail_path`,`custom_path`) VALUES (?,?,?)"
        2 -> "INSERT OR REPLACE INTO `album_thumbnail` (`album`,`thumbnail_path`,`custom_path`) VALUES (?,?,?)"
        3 -> "INSERT OR REPLACE INTO `artist_thumbnail` (`artist_name`,`thumbnail_path`,`custom_path`) VALUES (?,?,?)"
        4 -> "INSERT OR REPLACE INTO `playList_thumbnail` (`playList_name`,`thumbnail_path`,`custom_path`) VALUES (?,?,?)"
        5 -> "INSERT OR REPLACE INTO `Playlist` (`playlistId`,`name`,`imageUrl`,`countSongs`,`dateCreate`,`isPin`,`datePin`,`isFavorite`,`isDefault`,`isSelected`,`isQueue`,`sumDuration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
        6 -> "INSERT OR REPLACE INTO `Song` (`songId`,`url`,`title`,`uri`,`duration`,`artist`,`artistId`,`albumArt`,`album`,`name`,`albumId`,`trackNumber`,`dateAdded`,`isFavorite`,`countListen`,`artistArt`,`thumbUrlRandom`,`thumbUrlCustom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        7 -> "INSERT OR REPLACE INTO `PlaylistSongCrossRef` (`id`,`playlistId`,`songId`) VALUES (nullif(?, 0),?,?)"
        8 -> "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"
        9 -> "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"
        10 -> "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)"
        11 -> "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)"
        12 -> "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)"
        13 -> "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,`period_start_time`,`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,`out_of_quota_policy`,`required_network_type`,`requires_charging`,`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
    }

    /**
     * SQLite parameter indexes start at 1 and follow the column order of the query for the same
     * kind. Moving a column in `createQuery` without moving its bind here would store values in
     * the wrong columns. The row is cast to the type expected for `kind`, so passing another
     * entity type throws ClassCastException before anything is bound.
     */
    fun bind(statement: SupportSQLiteStatement, row: Any) {
        when (kind) {
            0 -> {
                val entity = row as SearchHistoryItem
                // An id of 0 becomes NULL through nullif and gets a new id.
                statement.bindLong(index = 1, value = entity.id)
                // The entity's `note` field supplies the `keySearch` column. A null note is stored
                // as NULL rather than as an empty string.
                if (entity.note == null) {
                    statement.bindNull(index = 2)
                } else {
                    statement.bindString(index = 2, value = entity.note!!)
                }
            }
            1 -> {
                val entity = row as SongCover
                // Unlike the search-history and playlist ids, `songId` has no `nullif` in its
                // query. A value of 0 is stored as 0 and is not replaced by a generated id.
                statement.bindLong(index = 1, value = entity.songId)
                if (entity.thumbnailPath == null) {
                    statement.bindNull(index = 2)
                } else {
                    statement.bindString(index = 2, value = entity.thumbnailPath!!)
                }
                if (entity.customPath == null) {
                    statement.bindNull(index = 3)
                } else {
                    statement.bindString(index = 3, value = entity.customPath!!)
                }
            }
            2 -> {
                val entity = row as AlbumCover
                // The album name fills the first column of `album_thumbnail`. Under INSERT OR
                // REPLACE, a new row whose key clashes with a stored one replaces that row's two
                // path columns.
                if (entity.album == null) {
                    statement.bindNull(index = 1)
                } else {
                    statement.bindString(index = 1, value = entity.album!!)
                }
                if (entity.thumbnailPath == null) {
                    statement.bindNull(index = 2)
                } else {
                    statement.bindString(index = 2, value = entity.thumbnailPath!!)
                }
                if (entity.customPath == null) {
                    statement.bindNull(index = 3)
                } else {
                    statement.bindString(index = 3, value = entity.customPath!!)
                }
            }
            3 -> {
                val entity = row as ArtistCover
                if (entity.artistName == null) {
                    statement.bindNull(index = 1)
                } else {
                    statement.bindString(index = 1, value = entity.artistName!!)
                }
                if (entity.thumbnailPath == null) {
                    statement.bindNull(index = 2)
                } else {
                    statement.bindString(index = 2, value = entity.thumbnailPath!!)
                }
                if (entity.customPath == null) {
                    statement.bindNull(index = 3)
                } else {
                    statement.bindString(index = 3, value = entity.customPath!!)
                }
            }
            4 -> {
                val entity = row as PlaylistCover
                if (entity.playListName == null) {
                    statement.bindNull(index = 1)
                } else {
                    statement.bindString(index = 1, value = entity.playListName!!)
                }
                if (entity.thumbnailPath == null) {
                    statement.bindNull(index = 2)
                } else {
                    statement.bindString(index = 2, value = entity.thumbnailPath!!)
                }
                if (entity.customPath == null) {
                    statement.bindNull(index = 3)
                } else {
                    statement.bindString(index = 3, value = entity.customPath!!)
                }
            }
            5 -> {
                val entity = row as Playlist
                // Through `nullif(?, 0)`, a `playlistId` of 0 inserts a new playlist with a
                // generated id. A nonzero id, say 7, replaces any existing row that has id 7.
                statement.bindLong(index = 1, value = entity.playlistId)
                if (entity.name == null) {
                    statement.bindNull(index = 2)
                } else {
                    statement.bindString(index = 2, value = entity.name!!)
                }
                if (entity.imageUrl == null) {
                    statement.bindNull(index = 3)
                } else {
                    statement.bindString(index = 3, value = entity.imageUrl!!)
                }
                if (entity.countSongs == null) {
                    statement.bindNull(index = 4)
                } else {
                    // `countSongs` is a nullable Int and is widened to Long, because `bindLong` is
                    // the only integer binder.
                    statement.bindLong(index = 4, value = entity.countSongs!!.toLong())
                }
                if (entity.dateCreate == null) {
                    statement.bindNull(index = 5)
                } else {
                    statement.bindString(index = 5, value = entity.dateCreate!!)
                }
                // A nullable Boolean has three outcomes: null binds NULL, false binds 0 and true
                // binds 1. For example, isPin = true stores 1 in `isPin`. The same mapping repeats
                // for the other flag columns below.
                val isPinValue: Int? = when (entity.isPin) {
                    null -> null
                    false -> 0
                    else -> 1
                }
                if (isPinValue == null) {
                    statement.bindNull(index = 6)
                } else {
                    statement.bindLong(index = 6, value = isPinValue.toLong())
                }
                if (entity.datePin == null) {
                    statement.bindNull(index = 7)
                } else {
                    statement.bindString(index = 7, value = entity.datePin!!)
                }
                val isFavoriteValue: Int? = when (entity.isFavorite) {
                    null -> null
                    false -> 0
                    else -> 1
                }
                if (isFavoriteValue == null) {
                    statement.bindNull(index = 8)
                } else {
                    statement.bindLong(index = 8, value = isFavoriteValue.toLong())
                }
                val isDefaultValue: Int? = when (entity.isDefault) {
                    null -> null
                    false -> 0
                    else -> 1
                }
                if (isDefaultValue == null) {
                    statement.bindNull(index = 9)
                } else {
                    statement.bindLong(index = 9, value = isDefaultValue.toLong())
                }
                val isSelectedValue: Int? = when (entity.isSelected) {
                    null -> null
                    false -> 0
                    else -> 1
                }
                if (isSelectedValue == null) {
                    statement.bindNull(index = 10)
                } else {
                    statement.bindLong(index = 10, value = isSelectedValue.toLong())
                }
                val isQueueValue: Int? = when (entity.isQueue) {
                    null -> null
                    false -> 0
                    else -> 1
                }
                if (isQueueValue == null) {
                    statement.bindNull(index = 11)
                } else {
                    statement.bindLong(index = 11, value = isQueueValue.toLong())
                }
                if (entity.sumDuration == null) {
                    statement.bindNull(index = 12)
                } else {
                    // `sumDuration` is a string field, so it goes into its column as text and not
                    // as a number.
                    statement.bindString(index = 12, value = entity.sumDuration!!)
                }
            }
            6 -> {
                val entity = row as Song
                // Song uses INSERT OR REPLACE with the id bound as is. Inserting a song whose id
                // is already stored overwrites all 18 columns, including `isFavorite` and
                // `countListen`.
                statement.bindLong(index = 1, value = entity.songId)
                if (entity.url == null) {
                    statement.bindNull(index = 2)
                } else {
                    statement.bindString(index = 2, value = entity.url!!)
                }
                if (entity.title == null) {
                    statement.bindNull(index = 3)
                } else {
                    statement.bindString(index = 3, value = entity.title!!)
                }
                if (entity.uri == null) {
                    statement.bindNull(index = 4)
                } else {
                    statement.bindString(index = 4, value = entity.uri!!)
                }
                // `duration`, `trackNumber` and `countListen` are Int fields and are widened to
                // Long for binding. `artistId`, `albumId` and `dateAdded` are bound directly.
                statement.bindLong(index = 5, value = entity.duration.toLong())
                if (entity.artist == null) {
                    statement.bindNull(index = 6)
                } else {
                    statement.bindString(index = 6, value = entity.artist!!)
                }
                statement.bindLong(index = 7, value = entity.artistId)
                if (entity.albumArt == null) {
                    statement.bindNull(index = 8)
                } else {
                    statement.bindString(index = 8, value = entity.albumArt!!)
                }
                if (entity.album == null) {
                    statement.bindNull(index = 9)
                } else {
                    statement.bindString(index = 9, value = entity.album!!)
                }
                if (entity.name == null) {
                    statement.bindNull(index = 10)
                } else {
                    statement.bindString(index = 10, value = entity.name!!)
                }
                statement.bindLong(index = 11, value = entity.albumId)
                statement.bindLong(index = 12, value = entity.trackNumber.toLong())
                statement.bindLong(index = 13, value = entity.dateAdded)
                // `isFavorite` is a non-null Boolean here, so it never becomes NULL: true stores 1
                // and false stores 0.
                val isFavoriteValue: Int = if (entity.isFavorite) 1 else 0
                statement.bindLong(index = 14, value = isFavoriteValue.toLong())
                statement.bindLong(index = 15, value = entity.countListen.toLong())
                if (entity.artistArt == null) {
                    statement.bindNull(index = 16)
                } else {
                    statement.bindString(index = 16, value = entity.artistArt!!)
                }
                if (entity.thumbUrlRandom == null) {
                    statement.bindNull(index = 17)
                } else {
                    statement.bindString(index = 17, value = entity.thumbUrlRandom!!)
                }
                if (entity.thumbUrlCustom == null) {
                    statement.bindNull(index = 18)
                } else {
                    statement.bindString(index = 18, value = entity.thumbUrlCustom!!)
                }
            }
            7 -> {
                val entity = row as PlaylistSongCrossRef
                // An `id` of 0 becomes NULL through `nullif`, which yields a new cross-reference
                // row. A nonzero id replaces the row with that id. `playlistId` and `songId` are
                // stored exactly as given.
                statement.bindLong(index = 1, value = entity.id)
                statement.bindLong(index = 2, value = entity.playlistId)
                statement.bindLong(index = 3, value = entity.songId)
            }
            8 -> {
                // Dependency, WorkName, WorkSpec and WorkTag use INSERT OR IGNORE. Inserting a row
                // that clashes with a stored one leaves the stored row in place and does not raise
                // an error.
                val entity = row as Dependency
                if (entity.workSpecId == null) {
                    statement.bindNull(index = 1)
                } else {
                    statement.bindString(index = 1, value = entity.workSpecId!!)
                }
                if (entity.prerequisiteId == null) {
                    statement.bindNull(index = 2)
                } else {
                    statement.bindString(index = 2, value = entity.prerequisiteId!!)
                }
            }
            9 -> {
                val entity = row as Preference
                if (entity.key == null) {
                    statement.bindNull(index = 1)
                } else {
                    statement.bindString(index = 1, value = entity.key!!)
                }
                if (entity.longValue == null) {
                    statement.bindNull(index = 2)
                } else {
                    // `longValue` is nullable, so a preference key can be stored with a NULL
                    // value.
                    statement.bindLong(index = 2, value = entity.longValue!!)
                }
            }
            10 -> {
                val entity = row as SystemIdInfo
                if (entity.workSpecId == null) {
                    statement.bindNull(index = 1)
                } else {
                    statement.bindString(index = 1, value = entity.workSpecId!!)
                }
                // `systemId` is bound without a null check, so only the work-spec id column can
                // receive NULL in this table.
                statement.bindLong(index = 2, value = entity.systemId)
            }
            11 -> {
                val entity = row as WorkName
                if (entity.name == null) {
                    statement.bindNull(index = 1)
                } else {
                    statement.bindString(index = 1, value = entity.name!!)
                }
                if (entity.workSpecId == null) {
                    statement.bindNull(index = 2)
                } else {
                    statement.bindString(index = 2, value = entity.workSpecId!!)
                }
            }
            12 -> {
                val entity = row as WorkProgress
                if (entity.workSpecId == null) {
                    statement.bindNull(index = 1)
                } else {
                    statement.bindString(index = 1, value = entity.workSpecId!!)
                }
                // `DataConverter.toByteArray` turns the progress object into bytes for a BLOB
                // column. Whenever it returns null, the column gets NULL instead of an empty blob.
                val progressBytes: ByteArray? = DataConverter.toByteArray(from = entity.progress)
                if (progressBytes == null) {
                    statement.bindNull(index = 2)
                } else {
                    statement.bindBlob(index = 2, value = progressBytes)
                }
            }
            13 -> {
                val entity = row as WorkSpec
                if (entity.id == null) {
                    statement.bindNull(index = 1)
                } else {
                    statement.bindString(index = 1, value = entity.id!!)
                }
                // The state object is stored as the integer returned by
                // `TimeFormatter.stateToInt`, and any change to that mapping changes what the
                // column holds.
                statement.bindLong(index = 2, value = TimeFormatter.stateToInt(entity.state).toLong())
                if (entity.workerClassName == null) {
                    statement.bindNull(index = 3)
                } else {
                    statement.bindString(index = 3, value = entity.workerClassName!!)
                }
                if (entity.inputMergerClassName == null) {
                    statement.bindNull(index = 4)
                } else {
                    statement.bindString(index = 4, value = entity.inputMergerClassName!!)
                }
                // Input and output are converted the same way as progress: a byte array becomes a
                // BLOB, and a null result becomes NULL.
                val inputBytes: ByteArray? = DataConverter.toByteArray(from = entity.input)
                if (inputBytes == null) {
                    statement.bindNull(index = 5)
                } else {
                    statement.bindBlob(index = 5, value = inputBytes)
                }
                val outputBytes: ByteArray? = DataConverter.toByteArray(from = entity.output)
                if (outputBytes == null) {
                    statement.bindNull(index = 6)
                } else {
                    statement.bindBlob(index = 6, value = outputBytes)
                }
                statement.bindLong(index = 7, value = entity.initialDelay)
                statement.bindLong(index = 8, value = entity.intervalDuration)
                statement.bindLong(index = 9, value = entity.flexDuration)
                // The duration and count fields from `initialDelay` to `runAttemptCount` are bound
                // as plain integers with no conversion.
                statement.bindLong(index = 10, value = entity.runAttemptCount.toLong())
                // Policies are stored as 1-based enum codes; 0 stands for null.
                val backoffPolicy: Int = entity.backoffPolicy
                // An ordinal of 0 or 1 from `EnumIntConverter` is bound unchanged, and any other
                // ordinal throws IllegalArgumentException. The error message labels the raw field
                // rather than the ordinal: 1 as EXPONENTIAL, 2 as LINEAR and anything else as
                // null.
                val backoffPolicyValue: Int = when (EnumIntConverter.ordinal(backoffPolicy)) {
                    0 -> 0
                    1 -> 1
                    else -> throw IllegalArgumentException(
                        "Could not convert ${when (backoffPolicy) {
                            1 -> "EXPONENTIAL"
                            2 -> "LINEAR"
                            else -> "null"
                        }} to int"
                    )
                }
                statement.bindLong(index = 11, value = backoffPolicyValue.toLong())
                // The remaining durations and timestamps in columns 12 to 15 are bound as they
                // are.
                statement.bindLong(index = 12, value = entity.backoffDelayDuration)
                statement.bindLong(index = 13, value = entity.periodStartTime)
                statement.bindLong(index = 14, value = entity.minimumRetentionDuration)
                statement.bindLong(index = 15, value = entity.scheduleRequestedAt)
                // `runInForeground` is a non-null Boolean, stored as 1 or 0.
                val runInForegroundValue: Int = if (entity.runInForeground) 1 else 0
                statement.bindLong(index = 16, value = runInForegroundValue.toLong())
                val outOfQuotaPolicy: Int = entity.outOfQuotaPolicy
                // This follows the same rule as the backoff policy: ordinals 0 and 1 are stored,
                // and others throw. The message reports raw value 1 as
                // RUN_AS_NON_EXPEDITED_WORK_REQUEST, 2 as DROP_WORK_REQUEST and anything else as
                // null.
                val outOfQuotaPolicyValue: Int = when (EnumIntConverter.ordinal(outOfQuotaPolicy)) {
                    0 -> 0
                    1 -> 1
                    else -> throw IllegalArgumentException(
                        "Could not convert ${when (outOfQuotaPolicy) {
                            1 -> "RUN_AS_NON_EXPEDITED_WORK_REQUEST"
                            2 -> "DROP_WORK_REQUEST"
                            else -> "null"
                        }} to int"
                    )
                }
                statement.bindLong(index = 17, value = outOfQuotaPolicyValue.toLong())
                // Columns 18 to 25 all come from the constraints object. When `constraints` is
                // null, the else branch binds NULL to all eight columns so that none keeps a value
                // left from an earlier use of the statement.
                val constraints: Constraints? = entity.constraints
                if (constraints != null) {
                    val networkType: Int = constraints.requiredNetworkType
                    // Ordinals 0 to 4 are stored unchanged. For any other ordinal, the raw network
                    // type, not the ordinal, is tested. A raw 6 on API level 30 or higher is
                    // stored as 5, while a raw 6 on API 29, or any other value, throws
                    // IllegalArgumentException and aborts the bind.
                    val networkTypeValue: Int = when (EnumIntConverter.ordinal(networkType)) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        4 -> 4
                        else -> {
                            if (Build.VERSION.SDK_INT >= 30 && networkType == 6) {
                                5
                            } else {
                                throw IllegalArgumentException("Could not convert network type $networkType to int")
                            }
                        }
                    }
                    statement.bindLong(index = 18, value = networkTypeValue.toLong())
                    // Each of the four boolean requirements is stored as 1 or 0, since none of
                    // them is nullable.
                    val requiresChargingValue: Int = if (constraints.requiresCharging) 1 else 0
                    statement.bindLong(index = 19, value = requiresChargingValue.toLong())
                    val requiresDeviceIdleValue: Int = if (constraints.requiresDeviceIdle) 1 else 0
                    statement.bindLong(index = 20, value = requiresDeviceIdleValue.toLong())
                    val requiresBatteryNotLowValue: Int = if (constraints.requiresBatteryNotLow) 1 else 0
                    statement.bindLong(index = 21, value = requiresBatteryNotLowValue.toLong())
                    val requiresStorageNotLowValue: Int = if (constraints.requiresStorageNotLow) 1 else 0
                    statement.bindLong(index = 22, value = requiresStorageNotLowValue.toLong())
                    // Both trigger delays are bound as longs taken directly from the constraints.
                    statement.bindLong(index = 23, value = constraints.triggerContentUpdateDelay)
                    statement.bindLong(index = 24, value = constraints.triggerMaxContentDelay)
                    val contentUriTriggers: ContentUriTriggers = constraints.contentUriTriggers
                    val triggers: Set<ContentUriTrigger> = contentUriTriggers.triggers
                    // An empty trigger set is stored as NULL rather than as a blob that encodes a
                    // count of 0. Whatever reads column 25 back must treat NULL as no triggers.
                    val serializedTriggers: ByteArray? = if (triggers.isEmpty()) {
                        null
                    } else {
                        // The blob layout is an int count followed by one pair per trigger: the
                        // URI text written with `writeUTF`, then the descendants flag as a
                        // boolean. For two triggers, that is the int 2 followed by two
                        // string-and-boolean pairs, in the set's iteration order.
                        val bytesOutStream: ByteArrayOutputStream = ByteArrayOutputStream()
                        var objectOut: ObjectOutputStream? = null
                        // An IOException while writing is printed and not rethrown. Whatever bytes
                        // reached the buffer are still returned at the end and bound.
                        try {
                            objectOut = ObjectOutputStream(bytesOutStream)
                            objectOut.writeInt(triggers.size)
                            for (trigger: ContentUriTrigger in triggers) {
                                objectOut.writeUTF(trigger.uri.toString())
                                objectOut.writeBoolean(trigger.isTriggerForDescendants)
                            }
                        } catch (error: IOException) {
                            error.printStackTrace()
                        } finally {
                            try {
                                // `ObjectOutputStream` buffers primitive writes internally, and
                                // closing it flushes them into `bytesOutStream`. The close must
                                // happen in this finally block before `toByteArray` runs, or the
                                // count and trigger data might not be in the returned bytes.
                                objectOut?.close()
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                            }
                            try {
                                // Closing a ByteArrayOutputStream has no effect on its contents,
                                // so `toByteArray` below still returns the full buffer.
                                bytesOutStream.close()
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                            }
                        }
                        bytesOutStream.toByteArray()
                    }
                    // Column 25 gets NULL for an empty set and the serialized bytes otherwise.
                    if (serializedTriggers == null) {
                        statement.bindNull(index = 25)
                    } else {
                        statement.bindBlob(index = 25, value = serializedTriggers)
                    }
                } else {
                    statement.bindNull(index = 18)
                    statement.bindNull(index = 19)
                    statement.bindNull(index = 20)
                    statement.bindNull(index = 21)
                    statement.bindNull(index = 22)
                    statement.bindNull(index = 23)
                    statement.bindNull(index = 24)
                    statement.bindNull(index = 25)
                }
            }
            else -> {
                // This branch handles every kind outside 0 to 13, matching the `else` in
                // `createQuery`. An unexpected `kind` therefore binds a WorkTag, and any other row
                // type fails the cast.
                val entity = row as WorkTag
                if (entity.tag == null) {
                    statement.bindNull(index = 1)
                } else {
                    statement.bindString(index = 1, value = entity.tag!!)
                }
                if (entity.workSpecId == null) {
                    statement.bindNull(index = 2)
                } else {
                    statement.bindString(index = 2, value = entity.workSpecId!!)
                }
            }
        }
    }

    /**
     * The statement is acquired, bound and executed, then released in `finally`. It goes back to
     * the base class even when `bind` throws ClassCastException or IllegalArgumentException, or
     * when the insert fails a constraint. The row id returned by `executeInsert` is discarded.
     * Calls on one adapter each take a statement from `acquire` and bind all of that kind's
     * parameters before executing.
     */
    fun insertEntity(entity: Any) {
        val stmt = this.acquire()
        try {
            bind(statement = stmt, row = entity)
            stmt.executeInsert()
        } finally {
            this.release(statement = stmt)
        }
    }
}
