package app.playlist2;

import Ea.H_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred sheet action whose classId chooses default playlist creation or find-and-open.
 */
public final class SheetModeAction implements Function0 {
    public final int classId;
    public final CreatePlaylistFragment fragment;

    public SheetModeAction(CreatePlaylistFragment createPlaylistFragment, int i) {
        this.classId = i;
        this.fragment = createPlaylistFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CreatePlaylistFragment createPlaylistFragment = this.fragment;
        switch (classId) {
            case 0:
                La.e_2 dispatcher = H_2.a;
                // Each invocation launches a new job, so repeated calls can overlap.
                Ea.z_2.n(Ea.z_2.a(La.d_2.y), null, new LifecycleScopeLaunchSheet(createPlaylistFragment, null), 3);
                return unit;
            default:
                La.e_2 dispatcher2 = H_2.a;
                Ea.z_2.n(Ea.z_2.a(La.d_2.y), null, new FindPlaylistAndOpen(createPlaylistFragment, null), 3);
                return unit;
        }
    }
}
