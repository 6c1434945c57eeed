/*
 * Resumes a suspended call to fetcher.d. invokeSuspend stores the incoming result in rawResult and
 * sets the sign bit of stateFlags, keeping its lower bits. It then passes this continuation back
 * to d and returns what d returns.
 */
package app.remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {

    public final HiltFragmentComponent fetcher;

    public Object savedValue;

    public Object rawResult;

    public int stateFlags;

    public Ma.a_2 fetchState;

    public ConfigFetchContinuation(HiltFragmentComponent fetcher, Continuation<Object> continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.fetcher.d(this);
    }
}
