/*
 * Resumes a suspended call to stepper.b. invokeSuspend stores the result and sets the sign bit of
 * stateFlags. It then passes this continuation to b and returns b's value; owner is not set here.
 */
package app.remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {

    public final PlaylistWithSongs stepper;

    public PlaylistWithSongs owner;

    public Object result;

    public int stateFlags;

    public StepContinuation(PlaylistWithSongs stepper, Continuation<Object> continuation) {
        super(continuation);
        this.stepper = stepper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.stepper.b(this);
    }
}
