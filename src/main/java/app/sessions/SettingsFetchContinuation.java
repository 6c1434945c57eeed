/*
 * Saved state of a suspended SettingsFetcher.fetch call: the fetcher, the last resumed result and
 * a flag word.
 */
package app.sessions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsFetchContinuation extends ContinuationImpl {
    public final SettingsFetcher fetcher;
    public Object result;
    public int suspendFlags;

    public SettingsFetchContinuation(SettingsFetcher settingsFetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = settingsFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // Marks the call as a resumption, then re-enters fetch with a null first argument and this
        // object as the continuation.
        return this.fetcher.fetch(null, this);
    }
}
