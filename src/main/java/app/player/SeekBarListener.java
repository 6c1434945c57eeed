/*
 * SeekBar listener that moves playback of the bound MusicService to the bar's progress when the
 * user drags it. Kind 0 goes through the private seekTo helper and every other kind runs the same
 * steps inline, so both behave alike. The service is read and the seek is made while holding the
 * PlayerHolder class monitor, and nothing happens when no service is bound.
 */
package app.player;

import android.widget.SeekBar;

import app.player.PlayerHolder;
import app.widget.SimpleSeekBarListener;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;

public final class SeekBarListener extends SimpleSeekBarListener {
    public final int kind;

    public SeekBarListener(int i) {
        this.kind = i;
    }

    private final void seekTo(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user move the playback position.
        if (fromUser) {
            androidx.lifecycle.MutableLiveData<Boolean> connection = PlayerHolder.connectionLiveData;
            // Holding the monitor across the null check and the call keeps code that locks the
            // same class from swapping the service in between.
            synchronized (PlayerHolder.class) {
                MusicService service = PlayerHolder.musicService;
                if (service != null) {
                    service.seekTo(progress);
                }
            }
        }
    }


    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
                seekTo(seekBar, progress, fromUser);
                return;
            default:
                if (fromUser) {
                    androidx.lifecycle.MutableLiveData<Boolean> connection = PlayerHolder.connectionLiveData;
                    synchronized (PlayerHolder.class) {
                        MusicService service = PlayerHolder.musicService;
                        if (service != null) {
                            service.seekTo(progress);
                        }
                    }
                }
                return;
        }
    }
}
