/*
 * Wraps one call in a Kotlin suspend lambda: the call hands a captured list to
 * PlaylistSearchFragment.submitItems. create builds a fresh instance that holds the same fragment
 * and list and is bound to the given continuation. invoke builds that instance and runs its body
 * with Unit.
 */
package app.search2;

import java.util.ArrayList;

public final class BatchSubmitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlaylistSearchFragment this$0;
    public final ArrayList $items;

    /**
     * Arity 2 matches Function2. The fragment and list captured here are passed on unchanged by
     * create.
     */
    public BatchSubmitCoroutine(PlaylistSearchFragment playlistSearchFragment, ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = playlistSearchFragment;
        this.$items = arrayList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BatchSubmitCoroutine(this.this$0, this.$items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchSubmitCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so submitItems runs only when the lambda resumes
        // normally.
        kotlin.ResultKt.throwOnFailure(obj);
        this.this$0.submitItems(this.$items);
        return kotlin.Unit.INSTANCE;
    }
}
