package app.database;

import database.SqlStatement;
import J0.p_2;
import J0.u_2;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs one prepared statement that takes a string and a long, inside its own transaction.
 */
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
        // taskType 0 runs stringLongStatement; every other value runs altStringLongStatement.
        switch (this.taskType) {
            case 0:
                break;
            default:
            PlaylistSongDao dao = this.database;
            u_2 stmt = ((SqlStatement) dao.altStringLongStatement);
            p_2 db = (p_2) dao.database;
            O0.k del = stmt.a();
            String str = this.key;
            // A null key is bound as SQL NULL, not as the text "null".
            if (str == null) {
                del.p(1);
            } else {
                del.j(1, str);
            }
            del.t(this.id, 2);
            try {
                // db.n is reached only if the statement succeeds; db.j always runs afterwards and
                // ends the transaction.
                db.c();
                try {
                    del.e();
                    db.n();
                } finally {
                    db.j();
                }
            } finally {
                // The statement is released even if the transaction fails, so it can be acquired
                // again.
                stmt.c(del);
            }
            return Unit.INSTANCE;
        }
        PlaylistSongDao dao = this.database;
        u_2 stmt = ((SqlStatement) dao.stringLongStatement);
        p_2 db = (p_2) dao.database;
        O0.k del = stmt.a();
        String str = this.key;
        if (str == null) {
            del.p(1);
        } else {
            del.j(1, str);
        }
        del.t(this.id, 2);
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
}
