/*
 * Zero-argument callback that collapses (kind 0) or expands (any other kind) the detail music view
 * through static DetailMusicViewHandle methods, returning whatever they return.
 */
package app.player;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.DetailMusicViewHandle;

public final class DetailViewSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DetailMusicViewHandle handle;

    public DetailViewSupplier(DetailMusicViewHandle detailMusicViewHandle, int i) {
        this.kind = i;
        this.handle = detailMusicViewHandle;
    }

    @Override
    public final Object invoke() {
        DetailMusicViewHandle detailMusicViewHandle = this.handle;
        switch (this.kind) {
            case 0: {
                return DetailMusicViewHandle.onCollapse(detailMusicViewHandle);
            }
            // Covers kind 1 and every other value besides 0.
            default: {
                return DetailMusicViewHandle.onExpand(detailMusicViewHandle);
            }
        }
    }
}
