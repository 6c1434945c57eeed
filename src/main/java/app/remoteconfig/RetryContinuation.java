/*
 * Resumes a suspended call to retrier.c. invokeSuspend stores the result and sets the sign bit of
 * stateFlags. It then calls c with two null arguments and this continuation, returning whatever c
 * returns.
 */
package app.remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public final JalveMexComponent retrier;

    public Object result;

    public int stateFlags;

    public RetryContinuation(JalveMexComponent retrier, Continuation<Object> continuation) {
        super(continuation);
        this.retrier = retrier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.retrier.c(null, null, this);
    }
}
