/*
 * Runs the DAO's longPairStatement once, with firstValue and secondValue bound as parameters 1 and
 * 2, inside a transaction. It then releases the shared statement and returns Unit.INSTANCE.
 */
package app.database;

import database.SqlStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class LongPairUpdateTask implements Callable {

    public final PlaylistSongDao database;
    public final long firstValue;
    public final long secondValue;

    public LongPairUpdateTask(PlaylistSongDao database, long firstValue, long secondValue) {
        this.database = database;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object call() {
        PlaylistSongDao dao = this.database;
        SharedSQLiteStatement stmt = ((SqlStatement) dao.longPairStatement);
        RoomDatabase db = dao.database;
        // The acquired statement is shared through the DAO, so it must be released in the finally
        // below even when the update fails.
        SupportSQLiteStatement del = stmt.acquire();
        del.bindLong(1, this.firstValue);
        del.bindLong(2, this.secondValue);
        try {
            db.beginTransaction();
            try {
                // The row count returned by executeUpdateDelete is ignored.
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
