package app.database;

import database.SqlStatement;
import J0.p_2;
import J0.u_2;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs longPairStatement with two long parameters inside one transaction.
 */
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
        u_2 stmt = ((SqlStatement) dao.longPairStatement);
        p_2 db = (p_2) dao.database;
        O0.k del = stmt.a();
        // The parameter positions are fixed: firstValue goes to 1 and secondValue to 2.
        del.t(this.firstValue, 1);
        del.t(this.secondValue, 2);
        try {
            db.c();
            try {
                del.e();
                db.n();
            } finally {
                db.j();
            }
        } finally {
            // The statement is released whether or not the transaction succeeded.
            stmt.c(del);
        }
        return Unit.INSTANCE;
    }
}
