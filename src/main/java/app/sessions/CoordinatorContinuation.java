/*
 * Holds the saved state of a suspended SessionCoordinator.coordinate call: the coordinator, a
 * saved session reference, the last resumed result and a flag word.
 */
package app.sessions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoordinatorContinuation extends ContinuationImpl {
    public final SessionCoordinator coordinator;
    public SessionCoordinator sessionRef;
    public Object result;
    public int suspendFlags;

    public CoordinatorContinuation(SessionCoordinator sessionCoordinator, Continuation continuation) {
        super(continuation);
        this.coordinator = sessionCoordinator;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set before this object is handed back to coordinate, marking the call as
        // a resumption that carries the stored result.
        this.suspendFlags |= Integer.MIN_VALUE;
        return SessionCoordinator.coordinate(this.coordinator, this);
    }
}
