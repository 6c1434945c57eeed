package app.playlist2;

import Ea.H_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred action whose classId selects which coroutine job gets launched.
 */
public final class ModeAction implements Function0 {
    public final int classId;
    public final CreatePlaylistDialogFragment fragment;

    public ModeAction(CreatePlaylistDialogFragment fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CreatePlaylistDialogFragment fragment = this.fragment;
        switch (classId) {
            case 0:
                La.e_2 dispatcher = H_2.a;
                // Each call launches a new coroutine, so repeated invocations start duplicate
                // jobs.
                Ea.z_2.n(Ea.z_2.a(La.d_2.y), null, new CreatePlaylistJob(fragment, null), 3);
                return unit;
            default:
                La.e_2 dispatcher2 = H_2.a;
                Ea.z_2.n(Ea.z_2.a(La.d_2.y), null, new LifecycleScopeLaunch(fragment, null), 3);
                return unit;
        }
    }
}
