package app.search2;

import java.util.ArrayList;

/**
 * Coroutine body that hands a captured list of items to the playlist search fragment.
 */
public final class BatchSubmitCoroutine extends na.h_2 implements ua.p_2 {
    public final PlaylistSearchFragment this$0;
    public final ArrayList $items;

    public BatchSubmitCoroutine(PlaylistSearchFragment playlistSearchFragment, ArrayList arrayList, la.d_2 continuation) {
        super(2, continuation);
        this.this$0 = playlistSearchFragment;
        this.$items = arrayList;
    }

    @Override
    public final la.d_2 create(Object obj, la.d_2 continuation) {
        // Each start gets a fresh instance carrying the same fragment and list.
        return new BatchSubmitCoroutine(this.this$0, this.$items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchSubmitCoroutine) create(obj, (la.d_2) obj2)).invokeSuspend(ha.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ma.a_2 coroutineSingletons = ma.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resume before doing any work.
        Y1.g_2.j(obj);
        // Runs with no suspension point, so it completes on its first step.
        this.this$0.submitItems(this.$items);
        return ha.l_2.a;
    }
}
