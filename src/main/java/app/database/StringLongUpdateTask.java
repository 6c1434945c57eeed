/*
 * Binds key and id to parameters 1 and 2 of one of two shared DAO statements and runs it in a
 * transaction. taskType 0 uses stringLongStatement; any other value uses altStringLongStatement. A
 * null key is bound as SQL NULL. Returns Unit.INSTANCE, or throws whatever the update throws once
 * the transaction has ended and the statement has been released.
 */
package app.database;

import database.SqlStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class StringLongUpdateTask implements Callable {

    // selects which statement the task runs
    public final int taskType;
    public final PlaylistSongDao database;
    public final String key;
    public final long id;

    public StringLongUpdateTask(PlaylistSongDao database, String key, long id, int taskType) {
        this.taskType = taskType;
        this.database = database;
        this.key = key;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.taskType) {
            // Type 0 breaks out to the block after the switch.
            case 0:
                break;
            default:
            PlaylistSongDao dao = this.database;
            SharedSQLiteStatement stmt = ((SqlStatement) dao.altStringLongStatement);
            RoomDatabase db = dao.database;
            // The statement is taken from the DAO here, and the outer finally releases it whether
            // or not the transaction commits.
            SupportSQLiteStatement del = stmt.acquire();
            String str = this.key;
            if (str == null) {
                del.bindNull(1);
            } else {
                del.bindString(1, str);
            }
            del.bindLong(2, this.id);
            try {
                db.beginTransaction();
                // The write commits only if setTransactionSuccessful runs before endTransaction.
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
        // Same steps as the default branch, on stringLongStatement.
        PlaylistSongDao dao = this.database;
        SharedSQLiteStatement stmt = ((SqlStatement) dao.stringLongStatement);
        RoomDatabase db = dao.database;
        SupportSQLiteStatement del = stmt.acquire();
        String str = this.key;
        if (str == null) {
            del.bindNull(1);
        } else {
            del.bindString(1, str);
        }
        del.bindLong(2, this.id);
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
