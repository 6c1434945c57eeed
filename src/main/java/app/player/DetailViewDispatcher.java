/*
 * Routes one value to one of seventeen static callbacks on DetailMusicViewHandle, chosen by the
 * kind fixed at construction, and returns that callback's result. Some kinds react to state
 * updates carrying a Boolean, Integer, Float, preset, song or progress value, and others to clicks
 * carrying the View. Each case casts its argument to the type its callback takes, so an instance
 * must only be fed values of that type; a mismatch throws ClassCastException, while null passes
 * the cast unchanged.
 */
package app.player;

import android.view.View;

import app.model2.Song;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.DetailMusicViewHandle;

public final class DetailViewDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Boolean-state kinds: 0 playing, 1 favorite, 5 shuffle, 10 visualizer shown, default loading;
     * click kinds: 2 play/pause, 3 next, 4 previous, 6 shuffle, 7 repeat, 8 favorite, 9 queue.
     */
    public final int kind;
    public final DetailMusicViewHandle handle;

    public DetailViewDispatcher(DetailMusicViewHandle detailMusicViewHandle, int i) {
        this.kind = i;
        this.handle = detailMusicViewHandle;
    }

    @Override
    public final Object invoke(Object obj) {
        DetailMusicViewHandle detailMusicViewHandle = this.handle;
        switch (this.kind) {
            case 0: {
                return DetailMusicViewHandle.onPlayingChanged(detailMusicViewHandle, (Boolean) obj);
            }
            case 1: {
                return DetailMusicViewHandle.onFavoriteChanged(detailMusicViewHandle, (Boolean) obj);
            }
            case 2: {
                return DetailMusicViewHandle.onPlayPauseClick(detailMusicViewHandle, (View) obj);
            }
            case 3: {
                return DetailMusicViewHandle.onNextClick(detailMusicViewHandle, (View) obj);
            }
            case 4: {
                return DetailMusicViewHandle.onPreviousClick(detailMusicViewHandle, (View) obj);
            }
            case 5: {
                return DetailMusicViewHandle.onShuffleChanged(detailMusicViewHandle, (Boolean) obj);
            }
            case 6: {
                return DetailMusicViewHandle.onShuffleClick(detailMusicViewHandle, (View) obj);
            }
            case 7: {
                return DetailMusicViewHandle.onRepeatClick(detailMusicViewHandle, (View) obj);
            }
            case 8: {
                return DetailMusicViewHandle.onFavoriteClick(detailMusicViewHandle, (View) obj);
            }
            case 9: {
                return DetailMusicViewHandle.onQueueClick(detailMusicViewHandle, (View) obj);
            }
            case 10: {
                return DetailMusicViewHandle.onVisualizerShown(detailMusicViewHandle, (Boolean) obj);
            }
            case 11: {
                // Kind 11 expects the progress value type ha.g_2; kinds 12 to 15 take the repeat
                // mode as Integer, the speed as Float, a VisualizerPreset and a Song.
                return DetailMusicViewHandle.onProgressChanged(detailMusicViewHandle, (ha.g_2) obj);
            }
            case 12: {
                return DetailMusicViewHandle.onRepeatModeChanged(detailMusicViewHandle, (Integer) obj);
            }
            case 13: {
                return DetailMusicViewHandle.onSpeedChanged(detailMusicViewHandle, (Float) obj);
            }
            case 14: {
                return DetailMusicViewHandle.onPresetChanged(detailMusicViewHandle, (VisualizerPreset) obj);
            }
            case 15: {
                return DetailMusicViewHandle.onSongChanged(detailMusicViewHandle, (Song) obj);
            }
            // Kind 16 and every unlisted value, negatives included, land here.
            default: {
                return DetailMusicViewHandle.onLoadingChanged(detailMusicViewHandle, (Boolean) obj);
            }
        }
    }
}
