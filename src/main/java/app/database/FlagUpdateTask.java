/*
 * Runs the DAO's flagStatement once inside its own transaction, with flag, key and timestamp bound
 * as parameters 1 to 3, and returns Unit.INSTANCE.
 */
package app.database;

import database.SqlStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class FlagUpdateTask implements Callable {

    public final PlaylistSongDao database;
    public final boolean flag;
    public final String key;
    public final long timestamp;

    public FlagUpdateTask(PlaylistSongDao database, boolean flag, String key, long timestamp) {
        this.database = database;
        this.flag = flag;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        PlaylistSongDao dao = this.database;
        SharedSQLiteStatement stmt = ((SqlStatement) dao.flagStatement);
        RoomDatabase db = dao.database;
        SupportSQLiteStatement del = stmt.acquire();
        // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false.
        del.bindLong(1, this.flag ? 1L : 0L);
        String str = this.key;
        // A null key is bound as SQL NULL through bindNull instead of bindString.
        if (str == null) {
            del.bindNull(2);
        } else {
            del.bindString(2, str);
        }
        del.bindLong(3, this.timestamp);
        // If the update throws, endTransaction rolls it back, and the outer finally still releases
        // the statement.
        try {
            db.beginTransaction();
            try {
                del.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            stmt.release(del);
        }
        return Unit.INSTANCE;
    }
}
