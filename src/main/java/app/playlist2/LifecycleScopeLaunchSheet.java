/*
 * Coroutine body that schedules the default-playlist job for the create-playlist sheet on that
 * fragment's lifecycle scope with launchWhenCreated, which holds the job until the lifecycle
 * reaches at least CREATED. It does not suspend: invoke makes a copy via create with the given
 * continuation and runs its body once, returning Unit.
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

public final class LifecycleScopeLaunchSheet extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreatePlaylistFragment fragment;

    public LifecycleScopeLaunchSheet(CreatePlaylistFragment createPlaylistFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = createPlaylistFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LifecycleScopeLaunchSheet(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LifecycleScopeLaunchSheet lifecycleScopeLaunchSheet = (LifecycleScopeLaunchSheet) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lifecycleScopeLaunchSheet.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no job is scheduled.
        ResultKt.throwOnFailure(obj);
        // Because the job belongs to the fragment's lifecycle scope, destroying the fragment
        // cancels it.
        LifecycleOwnerKt.getLifecycleScope(this.fragment).launchWhenCreated(PlaylistJobs.createDefaultPlaylist(this.fragment));
        return Unit.INSTANCE;
    }
}
