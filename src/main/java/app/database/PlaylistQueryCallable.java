package app.database;

import J0.p_2;
import J0.s_2;

import android.database.Cursor;

import app.cover.AlbumCover;
import app.cover.ArtistCover;
import app.cover.PlaylistCover;
import app.cover.SongCover;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of several fixed read queries, chosen by queryType. Each run closes its cursor and
 * calls query.h() before returning.
 */
public final class PlaylistQueryCallable implements Callable {
    // Selects which query call() runs
    public final int queryType;
    public final PlaylistDao dao;
    public final s_2 query;

    public PlaylistQueryCallable(PlaylistDao dao, s_2 query, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns one PlaylistEntry per cursor row, in cursor order. Each entry pairs a Playlist with
     * the song list filed under its id. An empty cursor gives an empty list, never null.
     */
    private final Object queryPlaylistsWithSongs() {
        s_2 query = this.query;
        PlaylistDao dao = this.dao;
        p_2 database = (p_2) dao.database;
        database.c();
        try {
            Cursor cursor = db.a_2.h(database, query, true);
            try {
                int playlistIdIndex = com.bumptech.glide.d_2.d(cursor, "playlistId");
                int nameIndex = com.bumptech.glide.d_2.d(cursor, "name");
                int imageUrlIndex = com.bumptech.glide.d_2.d(cursor, "imageUrl");
                int countSongsIndex = com.bumptech.glide.d_2.d(cursor, "countSongs");
                int dateCreateIndex = com.bumptech.glide.d_2.d(cursor, "dateCreate");
                int isPinIndex = com.bumptech.glide.d_2.d(cursor, "isPin");
                int datePinIndex = com.bumptech.glide.d_2.d(cursor, "datePin");
                int isFavoriteIndex = com.bumptech.glide.d_2.d(cursor, "isFavorite");
                int isDefaultIndex = com.bumptech.glide.d_2.d(cursor, "isDefault");
                int isSelectedIndex = com.bumptech.glide.d_2.d(cursor, "isSelected");
                int isQueueIndex = com.bumptech.glide.d_2.d(cursor, "isQueue");
                int sumDurationIndex = com.bumptech.glide.d_2.d(cursor, "sumDuration");
                // Filled in two passes. First every id gets a fresh list, then populateSongsMap
                // adds to it, and only then are the rows turned into entries.
                y.g_2 songsByPlaylist = new y.g_2();
                // First pass: create an empty song list for every playlist id
                while (cursor.moveToNext()) {
                    long playlistId = cursor.getLong(playlistIdIndex);
                    // If several rows carry the same playlist id, a list is created only for the
                    // first of them, so a later row does not replace a list that is already
                    // stored.
                    if (songsByPlaylist.f(playlistId) < 0) {
                        songsByPlaylist.h(playlistId, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so the second pass sees every row again. Without
                // it, moveToNext would return false at once and the method would return an empty
                // list.
                cursor.moveToPosition(-1);
                // Runs only after the first pass has given every playlist id an entry, and before
                // any row is read back. Moving it later would leave the lists empty when
                // PlaylistEntry takes them.
                dao.populateSongsMap(songsByPlaylist);
                // Sized to the row count. There is exactly one entry per row, including rows whose
                // id repeats.
                ArrayList list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long playlistId = cursor.getLong(playlistIdIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    // The isNull check keeps a SQL NULL as null. Without it, getInt would yield 0
                    // and a missing count would look like an empty playlist.
                    Integer countSongs = cursor.isNull(countSongsIndex) ? null : Integer.valueOf(cursor.getInt(countSongsIndex));
                    String dateCreate = cursor.isNull(dateCreateIndex) ? null : cursor.getString(dateCreateIndex);
                    Integer isPinValue = cursor.isNull(isPinIndex) ? null : Integer.valueOf(cursor.getInt(isPinIndex));
                    // Any nonzero stored value reads as true, so 1 and 2 both give true, 0 gives
                    // false, and NULL stays null rather than false.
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
                    // Looks up the same id as playlistId, so rows that share an id get the same
                    // list object.
                    ArrayList songs = (ArrayList) songsByPlaylist.d(cursor.getLong(playlistIdIndex));
                    list.add(new PlaylistEntry(playlist, songs));
                }
                // Reached only when every row has been mapped without an exception. An exception
                // skips this call, but the finally blocks still run.
                database.n();
                return list;
            } finally {
                // The cursor is closed before query.h() and before the outer finally, so both run
                // even when row mapping throws.
                cursor.close();
                query.h();
            }
        } finally {
            // Paired with database.c() before the outer try, so it runs on every exit path,
            // including a throw from opening the cursor.
            database.j();
        }
    }

    @Override
    public final Object call() {
        switch (queryType) {
            case 0: {
                p_2 database = (p_2) dao.database;
                s_2 query = this.query;
                Cursor cursor = db.a_2.h(database, query, false);
                try {
                    int songIdIndex = com.bumptech.glide.d_2.d(cursor, "song_id");
                    int thumbnailPathIndex = com.bumptech.glide.d_2.d(cursor, "thumbnail_path");
                    int customPathIndex = com.bumptech.glide.d_2.d(cursor, "custom_path");
                    Object result = null;
                    // Only the first row is read; later rows are ignored. An empty result gives
                    // null, so callers must handle null.
                    if (cursor.moveToFirst()) {
                        // song_id is read without a null check, unlike the two path columns.
                        long songId = cursor.getLong(songIdIndex);
                        String thumbnailPath = cursor.isNull(thumbnailPathIndex) ? null : cursor.getString(thumbnailPathIndex);
                        String customPath = cursor.isNull(customPathIndex) ? null : cursor.getString(customPathIndex);
                        result = new SongCover(songId, thumbnailPath, customPath);
                    }
                    // Returns a SongCover or null. The finally block still closes the cursor and
                    // calls query.h() after this value is chosen.
                    return result;
                } finally {
                    cursor.close();
                    query.h();
                }
            }
            case 1: {
                p_2 database = (p_2) dao.database;
                s_2 query = this.query;
                Cursor cursor = db.a_2.h(database, query, false);
                try {
                    int albumIndex = com.bumptech.glide.d_2.d(cursor, "album");
                    int thumbnailPathIndex = com.bumptech.glide.d_2.d(cursor, "thumbnail_path");
                    int customPathIndex = com.bumptech.glide.d_2.d(cursor, "custom_path");
                    Object result = null;
                    if (cursor.moveToFirst()) {
                        // Here the key column is nullable too, so an AlbumCover can carry a null
                        // album.
                        String album = cursor.isNull(albumIndex) ? null : cursor.getString(albumIndex);
                        String thumbnailPath = cursor.isNull(thumbnailPathIndex) ? null : cursor.getString(thumbnailPathIndex);
                        String customPath = cursor.isNull(customPathIndex) ? null : cursor.getString(customPathIndex);
                        result = new AlbumCover(album, thumbnailPath, customPath);
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.h();
                }
            }
            case 2: {
                p_2 database = (p_2) dao.database;
                s_2 query = this.query;
                Cursor cursor = db.a_2.h(database, query, false);
                try {
                    int artistNameIndex = com.bumptech.glide.d_2.d(cursor, "artist_name");
                    int thumbnailPathIndex = com.bumptech.glide.d_2.d(cursor, "thumbnail_path");
                    int customPathIndex = com.bumptech.glide.d_2.d(cursor, "custom_path");
                    Object result = null;
                    if (cursor.moveToFirst()) {
                        // The artist name may be null, as the album is in case 1.
                        String artistName = cursor.isNull(artistNameIndex) ? null : cursor.getString(artistNameIndex);
                        String thumbnailPath = cursor.isNull(thumbnailPathIndex) ? null : cursor.getString(thumbnailPathIndex);
                        String customPath = cursor.isNull(customPathIndex) ? null : cursor.getString(customPathIndex);
                        result = new ArtistCover(artistName, thumbnailPath, customPath);
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.h();
                }
            }
            case 3: {
                p_2 database = (p_2) dao.database;
                s_2 query = this.query;
                Cursor cursor = db.a_2.h(database, query, false);
                try {
                    // The column name uses the mixed case "playList_name". A query that aliases it
                    // differently would not match it.
                    int playlistNameIndex = com.bumptech.glide.d_2.d(cursor, "playList_name");
                    int thumbnailPathIndex = com.bumptech.glide.d_2.d(cursor, "thumbnail_path");
                    int customPathIndex = com.bumptech.glide.d_2.d(cursor, "custom_path");
                    Object result = null;
                    if (cursor.moveToFirst()) {
                        String playlistName = cursor.isNull(playlistNameIndex) ? null : cursor.getString(playlistNameIndex);
                        String thumbnailPath = cursor.isNull(thumbnailPathIndex) ? null : cursor.getString(thumbnailPathIndex);
                        String customPath = cursor.isNull(customPathIndex) ? null : cursor.getString(customPathIndex);
                        result = new PlaylistCover(playlistName, thumbnailPath, customPath);
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.h();
                }
            }
            case 4: {
                p_2 database = (p_2) dao.database;
                s_2 query = this.query;
                Cursor cursor = db.a_2.h(database, query, false);
                try {
                    int playlistIdIndex = com.bumptech.glide.d_2.d(cursor, "playlistId");
                    int nameIndex = com.bumptech.glide.d_2.d(cursor, "name");
                    int imageUrlIndex = com.bumptech.glide.d_2.d(cursor, "imageUrl");
                    int countSongsIndex = com.bumptech.glide.d_2.d(cursor, "countSongs");
                    int dateCreateIndex = com.bumptech.glide.d_2.d(cursor, "dateCreate");
                    int isPinIndex = com.bumptech.glide.d_2.d(cursor, "isPin");
                    int datePinIndex = com.bumptech.glide.d_2.d(cursor, "datePin");
                    int isFavoriteIndex = com.bumptech.glide.d_2.d(cursor, "isFavorite");
                    int isDefaultIndex = com.bumptech.glide.d_2.d(cursor, "isDefault");
                    int isSelectedIndex = com.bumptech.glide.d_2.d(cursor, "isSelected");
                    int isQueueIndex = com.bumptech.glide.d_2.d(cursor, "isQueue");
                    int sumDurationIndex = com.bumptech.glide.d_2.d(cursor, "sumDuration");
                    Object result = null;
                    // Like the cover cases, this gives at most one Playlist from the first row, or
                    // null when there are none.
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
                    query.h();
                }
            }
            case 5: {
                p_2 database = (p_2) dao.database;
                s_2 query = this.query;
                Cursor cursor = db.a_2.h(database, query, false);
                try {
                    int playlistIdIndex = com.bumptech.glide.d_2.d(cursor, "playlistId");
                    int nameIndex = com.bumptech.glide.d_2.d(cursor, "name");
                    int imageUrlIndex = com.bumptech.glide.d_2.d(cursor, "imageUrl");
                    int countSongsIndex = com.bumptech.glide.d_2.d(cursor, "countSongs");
                    int dateCreateIndex = com.bumptech.glide.d_2.d(cursor, "dateCreate");
                    int isPinIndex = com.bumptech.glide.d_2.d(cursor, "isPin");
                    int datePinIndex = com.bumptech.glide.d_2.d(cursor, "datePin");
                    int isFavoriteIndex = com.bumptech.glide.d_2.d(cursor, "isFavorite");
                    int isDefaultIndex = com.bumptech.glide.d_2.d(cursor, "isDefault");
                    int isSelectedIndex = com.bumptech.glide.d_2.d(cursor, "isSelected");
                    int isQueueIndex = com.bumptech.glide.d_2.d(cursor, "isQueue");
                    int sumDurationIndex = com.bumptech.glide.d_2.d(cursor, "sumDuration");
                    // Sized to the row count. An empty cursor gives an empty list, not null.
                    ArrayList list = new ArrayList<>(cursor.getCount());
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
                    query.h();
                }
            }
            case 6: {
                s_2 query = this.query;
                PlaylistDao dao = this.dao;
                p_2 database = (p_2) dao.database;
                database.c();
                try {
                    // Passes true here, as in queryPlaylistsWithSongs, while the plain reads in
                    // cases 0 to 5 pass false.
                    Cursor cursor = db.a_2.h(database, query, true);
                    try {
                        int playlistIdIndex = com.bumptech.glide.d_2.d(cursor, "playlistId");
                        int nameIndex = com.bumptech.glide.d_2.d(cursor, "name");
                        int imageUrlIndex = com.bumptech.glide.d_2.d(cursor, "imageUrl");
                        int countSongsIndex = com.bumptech.glide.d_2.d(cursor, "countSongs");
                        int dateCreateIndex = com.bumptech.glide.d_2.d(cursor, "dateCreate");
                        int isPinIndex = com.bumptech.glide.d_2.d(cursor, "isPin");
                        int datePinIndex = com.bumptech.glide.d_2.d(cursor, "datePin");
                        int isFavoriteIndex = com.bumptech.glide.d_2.d(cursor, "isFavorite");
                        int isDefaultIndex = com.bumptech.glide.d_2.d(cursor, "isDefault");
                        int isSelectedIndex = com.bumptech.glide.d_2.d(cursor, "isSelected");
                        int isQueueIndex = com.bumptech.glide.d_2.d(cursor, "isQueue");
                        int sumDurationIndex = com.bumptech.glide.d_2.d(cursor, "sumDuration");
                        y.g_2 songsByPlaylist = new y.g_2();
                        // First pass: create an empty song list for every playlist id
                        while (cursor.moveToNext()) {
                            long playlistId = cursor.getLong(playlistIdIndex);
                            if (songsByPlaylist.f(playlistId) < 0) {
                                songsByPlaylist.h(playlistId, new ArrayList<>());
                            }
                        }
                        // The rewind is needed even though moveToFirst follows it, since the first
                        // pass has left the cursor past the last row. moveToFirst would reposition
                        // the cursor anyway, so the rewind only keeps the steps aligned with
                        // queryPlaylistsWithSongs.
                        cursor.moveToPosition(-1);
                        // The whole map is filled even though only the first row's list is used
                        // below.
                        dao.populateSongsMap(songsByPlaylist);
                        Object result = null;
                        // Only the first row becomes a PlaylistEntry. An empty cursor leaves
                        // result null, but n() is still reached.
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
                            // Same id as playlistId, so the list matches the Playlist built just
                            // above.
                            ArrayList songs = (ArrayList) songsByPlaylist.d(cursor.getLong(playlistIdIndex));
                            result = new PlaylistEntry(playlist, songs);
                        }
                        // Reached both for a found playlist and for an empty cursor. It is skipped
                        // only when an exception is thrown.
                        database.n();
                        return result;
                    } finally {
                        cursor.close();
                        query.h();
                    }
                } finally {
                    database.j();
                }
            }
            case 7:
                // Same mapping as case 6, but every row becomes an entry.
                return queryPlaylistsWithSongs();
            default: {
                // This branch takes every queryType not matched above, so an unknown value
                // silently runs this mapping.
                s_2 query = this.query;
                p_2 database = (p_2) dao.database;
                database.c();
                try {
                    Cursor cursor = db.a_2.h(database, query, false);
                    try {
                        // All three ids are read with getLong and no null check, so each row
                        // yields exactly one PlaylistSongCrossRef.
                        int idIndex = com.bumptech.glide.d_2.d(cursor, "id");
                        int playlistIdIndex = com.bumptech.glide.d_2.d(cursor, "playlistId");
                        int songIdIndex = com.bumptech.glide.d_2.d(cursor, "songId");
                        ArrayList list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            long playlistId = cursor.getLong(playlistIdIndex);
                            long songId = cursor.getLong(songIdIndex);
                            list.add(new PlaylistSongCrossRef(id, playlistId, songId));
                        }
                        // Reached only after all rows are mapped, and the finally at j() follows
                        // either way.
                        database.n();
                        return list;
                    } finally {
                        cursor.close();
                        query.h();
                    }
                } finally {
                    database.j();
                }
            }
        }
    }
}
