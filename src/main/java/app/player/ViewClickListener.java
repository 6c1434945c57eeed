/*
 * Click listener whose kind picks the action: kind 0 passes the view to
 * DetailMusicViewHandle.consumeClick, and every other kind toggles play and pause through
 * PlayerHolder.
 */
package app.player;

import android.view.View;

import app.player.PlayerHolder;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.DetailMusicViewHandle;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;

    public ViewClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetailMusicViewHandle.consumeClick(view);
                return;
            // Kind 1 and any other value besides 0 land here; the clicked view is ignored.
            default:
                int i = ObsaLorActivity.companionFlag;
                PlayerHolder.togglePlayPause();
                return;
        }
    }
}
