/*
 * Stores one row per song id in count_table, holding 36 weekly counter columns, the week the row
 * was written and a weighted count. Rows are added through the shared helper, read back as ids
 * ordered by that count, and those ids are then resolved against MediaStore into Song objects with
 * their file paths.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.animation.AccelerateInterpolator;

import android.provider.MediaStore;

import app.model2.Song;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PlayCountDatabase extends SQLiteOpenHelper {

    /**
     * Fixed when the helper is built; a new row records it as week_index.
     */
    public final int weekIndex;
    public boolean dirty;
    public static final AccelerateInterpolator interpolator = new AccelerateInterpolator(1.5f);
    public static PlayCountDatabase instance;

    public PlayCountDatabase(Context context) {
        // Database song_most_played at schema version 1; any version change drops count_table and
        // recreates it empty.
        super(context, "song_most_played", null, 1);
        // whole weeks since the epoch
        this.weekIndex = (int) (System.currentTimeMillis() / 604800000);
        this.dirty = false;
    }

    /**
     * For example, 5 gives week5; onCreate makes week0 through week35.
     */
    public static String weekColumnName(int week) {
        StringBuilder sb = new StringBuilder("week");
        sb.append(String.valueOf(week));
        return sb.toString();
    }

    public static synchronized PlayCountDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new PlayCountDatabase(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Falls from 75 at week 0 to 25 at week 36. The interpolator with factor 1.5 cubes 1 -
     * week/36, so week 18 gives 0.5^3 * 50 + 25 = 31.25.
     */
    public static float weightForWeek(int week) {
        return (interpolator.getInterpolation(1.0f - (week / 36.0f)) * 50) +25;
    }

    /**
     * The first row starts with count 75, week0 at 1 and week_index at weekIndex. If the id
     * already has a row, insert returns -1 and nothing changes.
     */
    public final void insertInitialCount(SQLiteDatabase db, Song song) {
        float weight = weightForWeek(0);
        ContentValues cv = new ContentValues(3);
        cv.put("id", song.getSongId());
        cv.put("count", Float.valueOf(weight));
        cv.put("week_index", weekIndex);
        cv.put(weekColumnName(0), 1);
        db.insert("count_table", null, cv);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS count_table ( id INTEGER PRIMARY KEY, ";
        // Each pass appends one weekN column ending in a comma, so execSQL can close the list with
        // week_index and count.
        for (int i = 0; i < 36; i++) {
            sql = new StringBuilder(sql).append(weekColumnName(i)).append(" INTEGER DEFAULT 0,").toString();
        }
        db.execSQL(sql + "week_index INTEGER,count REAL DEFAULT 0); ");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int i, int i2) {
        db.execSQL("DROP TABLE IF EXISTS count_table");
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS count_table");
        onCreate(db);
    }

    /**
     * The ids of the played songs, least played first (lowest weighted count): the playlist screen
     * shows every playlist's songs reversed, so Most played shows the most played song on top.
     */
    public final ArrayList<Long> getTopSongIds() {
        ArrayList<Long> ids = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("count_table", new String[]{"id"}, null, null, null, null, "count ASC");
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    /**
     * The device's songs with these ids, in the order of the ids; an id that is no longer on the
     * device is left out. Each song carries its id and file path.
     */
    public final List<Song> getSongsByIds(Context context, List<Long> ids) {
        ArrayList<Song> songs = new ArrayList<>();
        if (ids.isEmpty()) {
            return songs;
        }
        // Ids [4, 9] give _id IN (?,?) with args "4" and "9", so the ids are bound rather than
        // written into the SQL.
        StringBuilder selection = new StringBuilder(MediaStore.Audio.Media._ID).append(" IN (");
        String[] args = new String[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            selection.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids.get(i));
        }
        selection.append(")");
        HashMap<Long, String> pathById = new HashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA}, selection.toString(), args, null);
        // A null cursor gives an empty list, as empty ids do.
        if (cursor == null) {
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                pathById.put(cursor.getLong(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        // Walking ids, not the cursor, restores the caller's order; an id seen twice yields its
        // song twice.
        for (Long id : ids) {
            String path = pathById.get(id);
            if (path != null) {
                songs.add(new Song(id, path));
            }
        }
        return songs;
    }
}
