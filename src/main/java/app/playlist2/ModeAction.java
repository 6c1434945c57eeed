/*
 * Deferred action for the create-playlist dialog, chosen by classId. 0 launches the
 * create-playlist job through PlaylistJobs.launchOnIo, and any other value launches
 * LifecycleScopeLaunch there instead. invoke returns Unit without waiting for the launched work.
 */
package app.playlist2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                PlaylistJobs.launchOnIo(PlaylistJobs.createPlaylistJob(fragment));
                return unit;
            default:
                // Passed a null continuation, since this coroutine has no caller waiting on its
                // result.
                PlaylistJobs.launchOnIo(new LifecycleScopeLaunch(fragment, null));
                return unit;
        }
    }
}
