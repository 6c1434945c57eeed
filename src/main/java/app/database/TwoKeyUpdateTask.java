/*
 * Runs one of three shared DAO statements, with firstKey and secondKey bound as parameters 1 and
 * 2, inside a transaction. taskType 0 uses twoKeyStatement, 1 uses altTwoKeyStatement and any
 * other value uses thirdTwoKeyStatement. Each branch acquires the statement, binds both keys and
 * writes, then releases the statement in a finally and returns Unit.INSTANCE.
 */
package app.database;

import database.SqlStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class TwoKeyUpdateTask implements Callable {

    // selects which statement the task runs
    public final int taskType;
    public final PlaylistSongDao database;
    /**
     * Bound to parameter 1; null becomes SQL NULL.
     */
    public final String firstKey;
    /**
     * Bound to parameter 2; null becomes SQL NULL.
     */
    public final String secondKey;

    public TwoKeyUpdateTask(PlaylistSongDao database, String firstKey, String secondKey, int taskType) {
        this.taskType = taskType;
        this.database = database;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
    }

    @Override
    public final Object call() {
        switch (this.taskType) {
            case 0: {
                PlaylistSongDao dao = this.database;
                SharedSQLiteStatement stmt = ((SqlStatement) dao.twoKeyStatement);
                RoomDatabase db = dao.database;
                // The acquired statement must be released even on failure, hence the outer finally
                // around the transaction.
                SupportSQLiteStatement del = stmt.acquire();
                String str = this.firstKey;
                // Each key is checked separately, so either, both or neither may be bound as NULL.
                if (str == null) {
                    del.bindNull(1);
                } else {
                    del.bindString(1, str);
                }
                String str2 = this.secondKey;
                if (str2 == null) {
                    del.bindNull(2);
                } else {
                    del.bindString(2, str2);
                }
                try {
                    db.beginTransaction();
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and
                    // endTransaction rolls the write back before the exception leaves call.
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
            // Type 1 breaks out to the block after the switch, which runs altTwoKeyStatement.
            case 1:
                break;
            // Any taskType other than 0 and 1, negatives included, lands here.
            default:
            PlaylistSongDao dao = this.database;
            SharedSQLiteStatement stmt = ((SqlStatement) dao.thirdTwoKeyStatement);
            RoomDatabase db = dao.database;
            SupportSQLiteStatement del = stmt.acquire();
            String str = this.firstKey;
            if (str == null) {
                del.bindNull(1);
            } else {
                del.bindString(1, str);
            }
            String str2 = this.secondKey;
            if (str2 == null) {
                del.bindNull(2);
            } else {
                del.bindString(2, str2);
            }
            // Same transaction handling as case 0, on thirdTwoKeyStatement.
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
        PlaylistSongDao dao = this.database;
        SharedSQLiteStatement stmt = ((SqlStatement) dao.altTwoKeyStatement);
        RoomDatabase db = dao.database;
        SupportSQLiteStatement del = stmt.acquire();
        String str = this.firstKey;
        if (str == null) {
            del.bindNull(1);
        } else {
            del.bindString(1, str);
        }
        String str2 = this.secondKey;
        if (str2 == null) {
            del.bindNull(2);
        } else {
            del.bindString(2, str2);
        }
        // Same handling again, on altTwoKeyStatement.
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
