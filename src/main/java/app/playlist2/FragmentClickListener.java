/*
 * Click handler for the create-playlist dialog, chosen by classId. 0 hides the keyboard and closes
 * the dialog, 1 hides the keyboard and launches the name-existence check through
 * PlaylistJobs.launchOnIo, and any other value runs a ModeAction inside the base activity.
 */
package app.playlist2;


import android.view.View;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.ContextExKt;

public final class FragmentClickListener implements View.OnClickListener {
    public final int classId;
    public final CreatePlaylistDialogFragment fragment;

    public FragmentClickListener(CreatePlaylistDialogFragment fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 1 sends ModeAction to its default branch, which launches LifecycleScopeLaunch.
        int i = 1;
        CreatePlaylistDialogFragment fragment = this.fragment;
        switch (classId) {
            case 0:
                ContextExKt.hideSoftKeyboard(fragment);
                fragment.close();
                return;
            case 1:
                ContextExKt.hideSoftKeyboard(fragment);
                PlaylistJobs.launchOnIo(PlaylistJobs.checkNameExistJob(fragment));
                return;
            default:
                fragment.runInBaseActivity(new ModeAction(fragment, i));
                return;
        }
    }
}
