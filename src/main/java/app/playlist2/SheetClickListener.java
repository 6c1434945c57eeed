/*
 * Click handler for the create-playlist sheet, switching on classId. 0 hides the keyboard and
 * removes the fragment through removeSelf, 1 hides the keyboard and launches the name check
 * through PlaylistJobs.launchOnIo, and any other value runs a SheetModeAction in the base
 * activity.
 */
package app.playlist2;


import android.view.View;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.ContextExKt;
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.TransactionExKt;

public final class SheetClickListener implements View.OnClickListener {
    public final int classId;
    public final CreatePlaylistFragment fragment;

    public SheetClickListener(CreatePlaylistFragment createPlaylistFragment, int i) {
        this.classId = i;
        this.fragment = createPlaylistFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 sends SheetModeAction to the branch that launches LifecycleScopeLaunchSheet, the
        // default-playlist path.
        int i = 0;
        CreatePlaylistFragment createPlaylistFragment = this.fragment;
        switch (this.classId) {
            case 0:
                ContextExKt.hideSoftKeyboard(createPlaylistFragment);
                TransactionExKt.removeSelf(createPlaylistFragment);
                return;
            case 1:
                ContextExKt.hideSoftKeyboard(createPlaylistFragment);
                PlaylistJobs.launchOnIo(PlaylistJobs.checkNameFragmentJob(createPlaylistFragment));
                return;
            default:
                createPlaylistFragment.runInBaseActivity(new SheetModeAction(createPlaylistFragment, i));
                return;
        }
    }
}
