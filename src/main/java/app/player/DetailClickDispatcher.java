/*
 * One click listener class shared by several detail-screen views; the kind given at construction
 * picks which static DetailMusicViewHandle handler receives the handle and the clicked view: 0
 * back, 1 more, anything else edit visualizer.
 */
package app.player;

import android.view.View;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.DetailMusicViewHandle;

public final class DetailClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final DetailMusicViewHandle handle;

    public DetailClickDispatcher(DetailMusicViewHandle detailMusicViewHandle, int i) {
        this.kind = i;
        this.handle = detailMusicViewHandle;
    }

    @Override
    public final void onClick(View view) {
        DetailMusicViewHandle detailMusicViewHandle = this.handle;
        switch (this.kind) {
            case 0:
                DetailMusicViewHandle.onBackClick(detailMusicViewHandle, view);
                return;
            case 1:
                DetailMusicViewHandle.onMoreClick(detailMusicViewHandle, view);
                return;
            // Any kind other than 0 or 1, negative values included, opens visualizer editing.
            default:
                DetailMusicViewHandle.onEditVisualizerClick(detailMusicViewHandle, view);
        }
    }
}
