/*
 * Runs either one timestamp-bound database write or one analytics event as a Callable, chosen by
 * taskType. For the database types it takes a shared Room statement from the DAO, binds timestamp
 * to parameter 1, runs it inside a transaction and releases the statement. For the event type it
 * logs the timestamp to FirebaseAnalytics. An owner of the wrong type for taskType makes the cast
 * in call throw ClassCastException.
 */
package app.database;

import database.SqlStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class CrashReportTask implements Callable {

    // selects which work the task does
    public final int taskType;
    /**
     * Bound to parameter 1 of the chosen statement, or sent as the "timestamp" long in the event
     * bundle.
     */
    public final long timestamp;
    public final Object owner;

    public CrashReportTask(int taskType, long timestamp, Object owner) {
        this.taskType = taskType;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        // Types 0, 1 and 2 need a PlaylistSongDao as owner and run timestampStatement,
        // altTimestampStatement and thirdTimestampStatement. Any other value needs a FirebaseAnalytics as
        // owner (the crash event "_ae").
        switch (this.taskType) {
            // Breaking out of the switch sends type 0 to the shared block after it.
            case 0:
                break;
            case 1: {
                PlaylistSongDao dao = (PlaylistSongDao) this.owner;
                SharedSQLiteStatement stmt = ((SqlStatement) dao.altTimestampStatement);
                RoomDatabase db = dao.database;
                // The statement is acquired before the transaction begins and released in the
                // outer finally, so it is handed back for reuse even when beginTransaction or the
                // update throws.
                SupportSQLiteStatement del = stmt.acquire();
                del.bindLong(1, this.timestamp);
                try {
                    db.beginTransaction();
                    // endTransaction in the inner finally commits only if setTransactionSuccessful
                    // ran; if executeUpdateDelete throws, the write is rolled back and the
                    // exception leaves call.
                    try {
                        del.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    stmt.release(del);
                }
                // Database types return Unit.INSTANCE; the event type returns null.
                return Unit.INSTANCE;
            }
            case 2: {
                PlaylistSongDao dao = (PlaylistSongDao) this.owner;
                SharedSQLiteStatement stmt = ((SqlStatement) dao.thirdTimestampStatement);
                RoomDatabase db = dao.database;
                SupportSQLiteStatement del = stmt.acquire();
                del.bindLong(1, this.timestamp);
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
            default:
            Bundle params = new Bundle();
            params.putInt("fatal", 1);
            params.putLong("timestamp", this.timestamp);
            ((FirebaseAnalytics) this.owner).logEvent("_ae", params);
            return null;
        }
        PlaylistSongDao dao = (PlaylistSongDao) this.owner;
        SharedSQLiteStatement stmt = ((SqlStatement) dao.timestampStatement);
        RoomDatabase db = dao.database;
        SupportSQLiteStatement del = stmt.acquire();
        del.bindLong(1, this.timestamp);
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
