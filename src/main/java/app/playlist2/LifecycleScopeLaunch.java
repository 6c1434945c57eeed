/*
 * Coroutine body that, when run, schedules the default-playlist job from PlaylistJobs on the
 * dialog fragment's lifecycle scope with launchWhenCreated, so that job waits until the fragment's
 * lifecycle is at least CREATED. The body never suspends itself; invoke builds a fresh copy
 * through create and runs it to completion at once.
 */
package app.playlist2;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleScopeLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreatePlaylistDialogFragment fragment;

    public LifecycleScopeLaunch(CreatePlaylistDialogFragment createPlaylistDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = createPlaylistDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LifecycleScopeLaunch(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LifecycleScopeLaunch lifecycleScopeLaunch = (LifecycleScopeLaunch) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lifecycleScopeLaunch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure from the resume value before anything is scheduled.
        ResultKt.throwOnFailure(obj);
        // Tying the job to the fragment's lifecycle scope cancels it when the fragment is
        // destroyed.
        LifecycleOwnerKt.getLifecycleScope(this.fragment).launchWhenCreated(PlaylistJobs.createDefaultPlaylistJob(this.fragment));
        return Unit.INSTANCE;
    }
}
