/*
 * Turns user drags of a seek bar into the fragment's text size and refreshes its preview.
 */
package app.renbevia;

import android.widget.SeekBar;

import app.widget.SimpleSeekBarListener;

public final class PlayerSeekBarListener extends SimpleSeekBarListener {
    public final RenbeViaFragment fragment;

    public PlayerSeekBarListener(RenbeViaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress changes are ignored; progress 24 sets size 24f, then calls
        // updatePreview(true).
        if (fromUser) {
            float value = (float) progress;
            RenbeViaFragment fragment = this.fragment;
            fragment.getTextParams().setTextSize(value * 1.0f);
            fragment.updatePreview(true);
        }
    }
}
