package app.database;

import database.SqlStatement;
import J0.p_2;
import J0.u_2;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs flagStatement with a flag, a key and a timestamp, inside one transaction.
 */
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
        u_2 stmt = ((SqlStatement) dao.flagStatement);
        p_2 db = (p_2) dao.database;
        O0.k del = stmt.a();
        // The boolean is stored as 1 or 0 because the statement binds integers.
        del.t(this.flag ? 1L : 0L, 1);
        String str = this.key;
        // A null key is bound as SQL NULL at position 2.
        if (str == null) {
            del.p(2);
        } else {
            del.j(2, str);
        }
        del.t(this.timestamp, 3);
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
