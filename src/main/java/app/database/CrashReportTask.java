package app.database;

import database.SqlStatement;
import J0.p_2;
import J0.u_2;
import kotlin.Unit;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Either runs one timestamp statement on a PlaylistSongDao or sends a fatal-crash event; taskType
 * decides which, and what owner must be.
 */
public final class CrashReportTask implements Callable {

    // selects which work the task does
    public final int taskType;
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
        // altTimestampStatement and thirdTimestampStatement. Any other value needs a Y4.l_2 as
        // owner.
        switch (this.taskType) {
            case 0:
                break;
            case 1: {
                PlaylistSongDao dao = (PlaylistSongDao) this.owner;
                u_2 stmt = ((SqlStatement) dao.altTimestampStatement);
                p_2 db = (p_2) dao.database;
                O0.k del = stmt.a();
                // The timestamp is the only parameter, bound at position 1.
                del.t(this.timestamp, 1);
                try {
                    db.c();
                    try {
                        del.e();
                        db.n();
                    } finally {
                        db.j();
                    }
                } finally {
                    stmt.c(del);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PlaylistSongDao dao = (PlaylistSongDao) this.owner;
                u_2 stmt = ((SqlStatement) dao.thirdTimestampStatement);
                p_2 db = (p_2) dao.database;
                O0.k del = stmt.a();
                del.t(this.timestamp, 1);
                try {
                    db.c();
                    try {
                        del.e();
                        db.n();
                    } finally {
                        db.j();
                    }
                } finally {
                    stmt.c(del);
                }
                return Unit.INSTANCE;
            }
            default:
            // Sends the event "fatal"=1 with the timestamp. This branch returns null, unlike the
            // database branches, which return Unit.
            Bundle params = new Bundle();
            params.putInt("fatal", 1);
            params.putLong("timestamp", this.timestamp);
            ((Y4.l_2) this.owner).k_2.q(params);
            return null;
        }
        PlaylistSongDao dao = (PlaylistSongDao) this.owner;
        u_2 stmt = ((SqlStatement) dao.timestampStatement);
        p_2 db = (p_2) dao.database;
        O0.k del = stmt.a();
        del.t(this.timestamp, 1);
        try {
            db.c();
            try {
                del.e();
                db.n();
            } finally {
                db.j();
            }
        } finally {
            // The statement is released even if the transaction throws.
            stmt.c(del);
        }
        return Unit.INSTANCE;
    }
}
