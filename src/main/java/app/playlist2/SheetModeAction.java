/*
 * Deferred action for the create-playlist sheet chosen by classId. 0 launches
 * LifecycleScopeLaunchSheet through PlaylistJobs.launchOnIo, which in turn schedules the
 * default-playlist job. Any other value launches the job that finds a playlist and opens it. Both
 * branches return Unit without waiting for the launched work.
 */
package app.playlist2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                PlaylistJobs.launchOnIo(new LifecycleScopeLaunchSheet(createPlaylistFragment, null));
                return unit;
            default:
                PlaylistJobs.launchOnIo(PlaylistJobs.findPlaylistAndOpen(createPlaylistFragment));
                return unit;
        }
    }
}
