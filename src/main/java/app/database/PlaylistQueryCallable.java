/*
 * Turns the rows of one prepared Room query into app objects, and call() picks the result shape
 * from queryType. Types 0 to 3 return a cover object built from the first row, or null. Type 4
 * returns one Playlist or null, and type 5 returns a list of Playlists. Types 6 and 7 pair each
 * Playlist with a song list, and any other value returns a list of PlaylistSongCrossRef rows. The
 * song-joining shapes read the cursor twice: the first pass collects the distinct playlist ids,
 * dao.populateSongsMap runs on that map, and the second pass attaches the list stored under each
 * row's id. Cases 6, 7 and the default run inside a database transaction.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.media2.AlbumCover;
import app.media2.ArtistCover;
import app.media2.PlaylistCover;
import app.media2.SongCover;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of several fixed read queries, chosen by queryType. Each run closes its cursor and
 * calls query.release() before returning.
 */
public final class PlaylistQueryCallable implements Callable {
    // Selects which query call() runs
    public final int queryType;
    /**
     * Source of the RoomDatabase that every branch queries. For types 6 and 7 it also supplies
     * populateSongsMap, which runs between the two passes over the cursor.
     */
    public final PlaylistSongDao dao;
    /**
     * The prepared statement that every branch runs. Each branch releases it in its own finally
     * block once it has read the rows it needs.
     */
    public final RoomSQLiteQuery query;

    /**
     * queryType is stored without any check, so any value outside 0 to 7, negatives included,
     * reaches the default branch of call().
     */
    public PlaylistQueryCallable(PlaylistSongDao dao, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Builds one PlaylistEntry per cursor row, in cursor order, inside a transaction. This is the
     * list form of case 6, and call() reaches it through case 7. With no rows it returns an empty
     * list, and the transaction is still marked successful.
     */
    private final Object queryPlaylistsWithSongs() {
        RoomSQLiteQuery query = this.query;
        PlaylistSongDao dao = this.dao;
        RoomDatabase database = dao.database;
        // The transaction starts before the cursor opens, so reading the playlist rows and the
        // song lookup in populateSongsMap both happen inside it. If anything throws before
        // setTransactionSuccessful, endTransaction closes the transaction without marking it
        // successful.
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, query, true, null);
            try {
                // Every index is looked up once, before any row is read. getColumnIndexOrThrow
                // throws when a name is missing, so the query must return all twelve of these
                // column names exactly as spelled.
                int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                int countSongsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countSongs");
                int dateCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreate");
                int isPinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPin");
                int datePinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datePin");
                int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                int isQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQueue");
                int sumDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sumDuration");
                // Maps each playlist id to the song list for that id. Once the first pass has run,
                // it holds one key per distinct id in the result.
                LongSparseArray<ArrayList<app.model2.Song>> songsByPlaylist = new LongSparseArray<>();
                // First pass: create an empty song list for every playlist id
                while (cursor.moveToNext()) {
                    long playlistId = cursor.getLong(playlistIdIndex);
                    // indexOfKey returns a negative value for an absent key, so a repeated id
                    // keeps its first list. For example, rows with ids 5, 7 and 5 leave two keys,
                    // 5 and 7, each with one empty list.
                    if (songsByPlaylist.indexOfKey(playlistId) < 0) {
                        songsByPlaylist.put(playlistId, new ArrayList<>());
                    }
                }
                // The first loop leaves the cursor after its last row. Moving it back to -1 lets
                // the next moveToNext land on row 0; without this step the second loop would read
                // no rows and the method would return an empty list.
                cursor.moveToPosition(-1);
                // This call runs only after the first pass, so it receives the map with every
                // playlist id in the result already present as a key.
                dao.populateSongsMap(songsByPlaylist);
                // The list is sized to the row count because the loop adds one entry per row, even
                // when ids repeat. With ids 5, 7 and 5 it gets three entries.
                ArrayList list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long playlistId = cursor.getLong(playlistIdIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    // countSongs is boxed so that a SQL NULL stays null instead of becoming 0.
                    Integer countSongs = cursor.isNull(countSongsIndex) ? null : Integer.valueOf(cursor.getInt(countSongsIndex));
                    String dateCreate = cursor.isNull(dateCreateIndex) ? null : cursor.getString(dateCreateIndex);
                    Integer isPinValue = cursor.isNull(isPinIndex) ? null : Integer.valueOf(cursor.getInt(isPinIndex));
                    // The flag columns are stored as integers: 0 maps to false, any other value (1
                    // or 2, say) maps to true, and NULL stays null. The same rule applies to
                    // isFavorite, isDefault, isSelected and isQueue.
                    Boolean isPin = isPinValue == null ? null : Boolean.valueOf(isPinValue.intValue() != 0);
                    String datePin = cursor.isNull(datePinIndex) ? null : cursor.getString(datePinIndex);
                    Integer isFavoriteValue = cursor.isNull(isFavoriteIndex) ? null : Integer.valueOf(cursor.getInt(isFavoriteIndex));
                    Boolean isFavorite = isFavoriteValue == null ? null : Boolean.valueOf(isFavoriteValue.intValue() != 0);
                    Integer isDefaultValue = cursor.isNull(isDefaultIndex) ? null : Integer.valueOf(cursor.getInt(isDefaultIndex));
                    Boolean isDefault = isDefaultValue == null ? null : Boolean.valueOf(isDefaultValue.intValue() != 0);
                    Integer isSelectedValue = cursor.isNull(isSelectedIndex) ? null : Integer.valueOf(cursor.getInt(isSelectedIndex));
                    Boolean isSelected = isSelectedValue == null ? null : Boolean.valueOf(isSelectedValue.intValue() != 0);
                    Integer isQueueValue = cursor.isNull(isQueueIndex) ? null : Integer.valueOf(cursor.getInt(isQueueIndex));
                    Boolean isQueue = isQueueValue == null ? null : Boolean.valueOf(isQueueValue.intValue() != 0);
                    // sumDuration is read as text, not as a number.
                    String sumDuration = cursor.isNull(sumDurationIndex) ? null : cursor.getString(sumDurationIndex);
                    Playlist playlist = new Playlist(playlistId, name, imageUrl, countSongs, dateCreate, isPin, datePin,
                            isFavorite, isDefault, isSelected, isQueue, sumDuration);
                    // Fetches the list stored under this row's id, which the first pass added as a
                    // key. Rows that share an id get the same list instance, so with ids 5, 7 and
                    // 5 the first and third entries hold one list.
                    ArrayList songs = (ArrayList) songsByPlaylist.get(cursor.getLong(playlistIdIndex));
                    list.add(new PlaylistEntry(playlist, songs));
                }
                // Reached only after every row has been mapped without a throw. The transaction is
                // then marked successful before the cursor closes and endTransaction runs.
                database.setTransactionSuccessful();
                return list;
            } finally {
                // The cursor is closed before query.release() and before the outer finally, so both run
                // even when row mapping throws.
                cursor.close();
                query.release();
            }
        } finally {
            // Paired with database.beginTransaction() before the outer try, so it runs on every exit path,
            // including a throw from opening the cursor.
            database.endTransaction();
        }
    }

    /**
     * Dispatches on queryType. Every branch opens its own cursor from dao.database and closes it
     * in its own finally block.
     */
    @Override
    public final Object call() {
        switch (queryType) {
            case 0: {
                RoomDatabase database = dao.database;
                RoomSQLiteQuery query = this.query;
                // Cases 0 to 5 each read a single result from one query, with no second lookup, so
                // they run without a transaction.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Case 0 builds a SongCover from song_id, thumbnail_path and custom_path.
                    int songIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_id");
                    int thumbnailPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_path");
                    int customPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_path");
                    Object result = null;
                    // moveToFirst returns false on an empty cursor, which leaves result null. Only
                    // the first row is read; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        long songId = cursor.getLong(songIdIndex);
                        // A SQL NULL path becomes a Java null and is not replaced with an empty
                        // string.
                        String thumbnailPath = cursor.isNull(thumbnailPathIndex) ? null : cursor.getString(thumbnailPathIndex);
                        String customPath = cursor.isNull(customPathIndex) ? null : cursor.getString(customPathIndex);
                        result = new SongCover(songId, thumbnailPath, customPath);
                    }
                    // Returns a SongCover or null. The finally block still closes the cursor and
                    // calls query.release() after this value is chosen.
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 1: {
                RoomDatabase database = dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Case 1 works like case 0 but keys the cover by the album text and builds an
                    // AlbumCover.
                    int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
                    int thumbnailPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_path");
                    int customPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_path");
                    Object result = null;
                    if (cursor.moveToFirst()) {
                        String album = cursor.isNull(albumIndex) ? null : cursor.getString(albumIndex);
                        String thumbnailPath = cursor.isNull(thumbnailPathIndex) ? null : cursor.getString(thumbnailPathIndex);
                        String customPath = cursor.isNull(customPathIndex) ? null : cursor.getString(customPathIndex);
                        result = new AlbumCover(album, thumbnailPath, customPath);
                    }
                    // Null when the query returned no rows; otherwise the AlbumCover built from
                    // the first row alone.
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 2: {
                RoomDatabase database = dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Case 2 builds an ArtistCover from artist_name plus the same two path
                    // columns.
                    int artistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_name");
                    int thumbnailPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_path");
                    int customPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_path");
                    Object result = null;
                    // With no rows the result stays null; only the first row is read.
                    if (cursor.moveToFirst()) {
                        String artistName = cursor.isNull(artistNameIndex) ? null : cursor.getString(artistNameIndex);
                        String thumbnailPath = cursor.isNull(thumbnailPathIndex) ? null : cursor.getString(thumbnailPathIndex);
                        String customPath = cursor.isNull(customPathIndex) ? null : cursor.getString(customPathIndex);
                        result = new ArtistCover(artistName, thumbnailPath, customPath);
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 3: {
                RoomDatabase database = dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // The lookup uses the name "playList_name" with a capital L, so the query must
                    // return the column under exactly that name or getColumnIndexOrThrow throws.
                    int playlistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playList_name");
                    int thumbnailPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_path");
                    int customPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_path");
                    Object result = null;
                    // Case 3 builds a PlaylistCover from the first row, or returns null when there
                    // are no rows.
                    if (cursor.moveToFirst()) {
                        String playlistName = cursor.isNull(playlistNameIndex) ? null : cursor.getString(playlistNameIndex);
                        String thumbnailPath = cursor.isNull(thumbnailPathIndex) ? null : cursor.getString(thumbnailPathIndex);
                        String customPath = cursor.isNull(customPathIndex) ? null : cursor.getString(customPathIndex);
                        result = new PlaylistCover(playlistName, thumbnailPath, customPath);
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 4: {
                RoomDatabase database = dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Case 4 reads the same twelve playlist columns as the song-joining cases but
                    // attaches no songs.
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int countSongsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countSongs");
                    int dateCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreate");
                    int isPinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPin");
                    int datePinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datePin");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    int isQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQueue");
                    int sumDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sumDuration");
                    Object result = null;
                    // With no rows the result stays null. Otherwise only the first row becomes a
                    // Playlist, using the same NULL and 0/non-zero mapping as the other playlist
                    // branches.
                    if (cursor.moveToFirst()) {
                        long playlistId = cursor.getLong(playlistIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        Integer countSongs = cursor.isNull(countSongsIndex) ? null : Integer.valueOf(cursor.getInt(countSongsIndex));
                        String dateCreate = cursor.isNull(dateCreateIndex) ? null : cursor.getString(dateCreateIndex);
                        Integer isPinValue = cursor.isNull(isPinIndex) ? null : Integer.valueOf(cursor.getInt(isPinIndex));
                        Boolean isPin = isPinValue == null ? null : Boolean.valueOf(isPinValue.intValue() != 0);
                        String datePin = cursor.isNull(datePinIndex) ? null : cursor.getString(datePinIndex);
                        Integer isFavoriteValue = cursor.isNull(isFavoriteIndex) ? null : Integer.valueOf(cursor.getInt(isFavoriteIndex));
                        Boolean isFavorite = isFavoriteValue == null ? null : Boolean.valueOf(isFavoriteValue.intValue() != 0);
                        Integer isDefaultValue = cursor.isNull(isDefaultIndex) ? null : Integer.valueOf(cursor.getInt(isDefaultIndex));
                        Boolean isDefault = isDefaultValue == null ? null : Boolean.valueOf(isDefaultValue.intValue() != 0);
                        Integer isSelectedValue = cursor.isNull(isSelectedIndex) ? null : Integer.valueOf(cursor.getInt(isSelectedIndex));
                        Boolean isSelected = isSelectedValue == null ? null : Boolean.valueOf(isSelectedValue.intValue() != 0);
                        Integer isQueueValue = cursor.isNull(isQueueIndex) ? null : Integer.valueOf(cursor.getInt(isQueueIndex));
                        Boolean isQueue = isQueueValue == null ? null : Boolean.valueOf(isQueueValue.intValue() != 0);
                        String sumDuration = cursor.isNull(sumDurationIndex) ? null : cursor.getString(sumDurationIndex);
                        result = new Playlist(playlistId, name, imageUrl, countSongs, dateCreate, isPin, datePin,
                                isFavorite, isDefault, isSelected, isQueue, sumDuration);
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 5: {
                RoomDatabase database = dao.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int countSongsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countSongs");
                    int dateCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreate");
                    int isPinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPin");
                    int datePinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datePin");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    int isQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQueue");
                    int sumDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sumDuration");
                    // Case 5 maps every row to a Playlist, sizing the list to the row count.
                    ArrayList list = new ArrayList<>(cursor.getCount());
                    // An empty cursor skips the loop, so the branch returns an empty list, not
                    // null.
                    while (cursor.moveToNext()) {
                        long playlistId = cursor.getLong(playlistIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        Integer countSongs = cursor.isNull(countSongsIndex) ? null : Integer.valueOf(cursor.getInt(countSongsIndex));
                        String dateCreate = cursor.isNull(dateCreateIndex) ? null : cursor.getString(dateCreateIndex);
                        Integer isPinValue = cursor.isNull(isPinIndex) ? null : Integer.valueOf(cursor.getInt(isPinIndex));
                        Boolean isPin = isPinValue == null ? null : Boolean.valueOf(isPinValue.intValue() != 0);
                        String datePin = cursor.isNull(datePinIndex) ? null : cursor.getString(datePinIndex);
                        Integer isFavoriteValue = cursor.isNull(isFavoriteIndex) ? null : Integer.valueOf(cursor.getInt(isFavoriteIndex));
                        Boolean isFavorite = isFavoriteValue == null ? null : Boolean.valueOf(isFavoriteValue.intValue() != 0);
                        Integer isDefaultValue = cursor.isNull(isDefaultIndex) ? null : Integer.valueOf(cursor.getInt(isDefaultIndex));
                        Boolean isDefault = isDefaultValue == null ? null : Boolean.valueOf(isDefaultValue.intValue() != 0);
                        Integer isSelectedValue = cursor.isNull(isSelectedIndex) ? null : Integer.valueOf(cursor.getInt(isSelectedIndex));
                        Boolean isSelected = isSelectedValue == null ? null : Boolean.valueOf(isSelectedValue.intValue() != 0);
                        Integer isQueueValue = cursor.isNull(isQueueIndex) ? null : Integer.valueOf(cursor.getInt(isQueueIndex));
                        Boolean isQueue = isQueueValue == null ? null : Boolean.valueOf(isQueueValue.intValue() != 0);
                        String sumDuration = cursor.isNull(sumDurationIndex) ? null : cursor.getString(sumDurationIndex);
                        list.add(new Playlist(playlistId, name, imageUrl, countSongs, dateCreate, isPin, datePin,
                                isFavorite, isDefault, isSelected, isQueue, sumDuration));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 6: {
                RoomSQLiteQuery query = this.query;
                PlaylistSongDao dao = this.dao;
                RoomDatabase database = dao.database;
                // Case 6 follows the transaction layout of queryPlaylistsWithSongs, so the row
                // read and the song lookup share one transaction and endTransaction runs on every
                // exit path.
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, query, true, null);
                    try {
                        int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                        int countSongsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countSongs");
                        int dateCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreate");
                        int isPinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPin");
                        int datePinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datePin");
                        int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                        int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
                        int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                        int isQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQueue");
                        int sumDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sumDuration");
                        // The map is filled from every row, even though this case returns only the
                        // first one.
                        LongSparseArray<ArrayList<app.model2.Song>> songsByPlaylist = new LongSparseArray<>();
                        // First pass: create an empty song list for every playlist id
                        while (cursor.moveToNext()) {
                            long playlistId = cursor.getLong(playlistIdIndex);
                            if (songsByPlaylist.indexOfKey(playlistId) < 0) {
                                songsByPlaylist.put(playlistId, new ArrayList<>());
                            }
                        }
                        // Rewinds the cursor after the first pass. The later moveToFirst would
                        // reposition it anyway, but the cursor is left at -1 while
                        // populateSongsMap runs.
                        cursor.moveToPosition(-1);
                        // populateSongsMap receives ids from all rows before the single result is
                        // built.
                        dao.populateSongsMap(songsByPlaylist);
                        Object result = null;
                        // Only the first row is turned into a PlaylistEntry. With no rows, result
                        // stays null.
                        if (cursor.moveToFirst()) {
                            long playlistId = cursor.getLong(playlistIdIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                            Integer countSongs = cursor.isNull(countSongsIndex) ? null : Integer.valueOf(cursor.getInt(countSongsIndex));
                            String dateCreate = cursor.isNull(dateCreateIndex) ? null : cursor.getString(dateCreateIndex);
                            Integer isPinValue = cursor.isNull(isPinIndex) ? null : Integer.valueOf(cursor.getInt(isPinIndex));
                            Boolean isPin = isPinValue == null ? null : Boolean.valueOf(isPinValue.intValue() != 0);
                            String datePin = cursor.isNull(datePinIndex) ? null : cursor.getString(datePinIndex);
                            Integer isFavoriteValue = cursor.isNull(isFavoriteIndex) ? null : Integer.valueOf(cursor.getInt(isFavoriteIndex));
                            Boolean isFavorite = isFavoriteValue == null ? null : Boolean.valueOf(isFavoriteValue.intValue() != 0);
                            Integer isDefaultValue = cursor.isNull(isDefaultIndex) ? null : Integer.valueOf(cursor.getInt(isDefaultIndex));
                            Boolean isDefault = isDefaultValue == null ? null : Boolean.valueOf(isDefaultValue.intValue() != 0);
                            Integer isSelectedValue = cursor.isNull(isSelectedIndex) ? null : Integer.valueOf(cursor.getInt(isSelectedIndex));
                            Boolean isSelected = isSelectedValue == null ? null : Boolean.valueOf(isSelectedValue.intValue() != 0);
                            Integer isQueueValue = cursor.isNull(isQueueIndex) ? null : Integer.valueOf(cursor.getInt(isQueueIndex));
                            Boolean isQueue = isQueueValue == null ? null : Boolean.valueOf(isQueueValue.intValue() != 0);
                            String sumDuration = cursor.isNull(sumDurationIndex) ? null : cursor.getString(sumDurationIndex);
                            Playlist playlist = new Playlist(playlistId, name, imageUrl, countSongs, dateCreate, isPin, datePin,
                                    isFavorite, isDefault, isSelected, isQueue, sumDuration);
                            // Attaches whatever list the map holds under the first row's playlist
                            // id once populateSongsMap has returned.
                            ArrayList songs = (ArrayList) songsByPlaylist.get(cursor.getLong(playlistIdIndex));
                            result = new PlaylistEntry(playlist, songs);
                        }
                        // Reached even when the cursor was empty, so a null result still ends a
                        // transaction marked successful.
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            case 7:
                // Case 7 returns a list with one PlaylistEntry per row.
                return queryPlaylistsWithSongs();
            // Any queryType other than 0 to 7, negatives included, lands here and reads link rows
            // between playlists and songs.
            default: {
                RoomSQLiteQuery query = this.query;
                RoomDatabase database = dao.database;
                // Opens a transaction around this single read. It is marked successful only after
                // the whole loop finishes, and endTransaction runs in the outer finally whatever
                // happens.
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        // The query must return the columns id, playlistId and songId. Each is
                        // read as a long with no NULL check, unlike the nullable playlist fields.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                        int songIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songId");
                        // Sized to the row count; an empty cursor yields an empty list.
                        ArrayList list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            long playlistId = cursor.getLong(playlistIdIndex);
                            long songId = cursor.getLong(songIdIndex);
                            // One PlaylistSongCrossRef per row, in cursor order; rows that repeat
                            // a playlistId or songId are kept as separate entries.
                            list.add(new PlaylistSongCrossRef(id, playlistId, songId));
                        }
                        database.setTransactionSuccessful();
                        return list;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
