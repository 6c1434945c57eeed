/*
 * Adapts two `VisualizerFragment` callbacks to the single-argument `Callback`, and `mode` picks
 * which static handler `invoke` forwards to.
 */
package audio.visualizer;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.VisualizerFragment;

import app.model2.Song;

import functions.Callback;

public final class VisualizerFragmentHandler implements Callback {
    public final int mode;
    public final VisualizerFragment fragment;

    public VisualizerFragmentHandler(VisualizerFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 casts the argument to Boolean, and every other value casts it to Song, so a
        // mismatched argument throws ClassCastException.
        switch (this.mode) {
            case 0:
                return VisualizerFragment.onFlagChanged(this.fragment, (Boolean) obj);
            default:
                return VisualizerFragment.onSongChanged(this.fragment, (Song) obj);
        }
    }
}
