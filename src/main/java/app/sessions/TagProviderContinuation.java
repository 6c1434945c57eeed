/*
 * Saved state for a suspended SessionTagProvider.provide call: the provider, a slot for a value
 * kept across suspension, the last result and a flag word.
 */
package app.sessions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TagProviderContinuation extends ContinuationImpl {
    public final SessionTagProvider repository;
    public Object resumedValue;
    public Object result;
    public int suspendFlags;

    public TagProviderContinuation(SessionTagProvider sessionTagProvider, Continuation continuation) {
        super(continuation);
        this.repository = sessionTagProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // Sets the top flag bit, then re-enters provide with null and this object, so provide
        // resumes from the stored result.
        return this.repository.provide(null, this);
    }
}
