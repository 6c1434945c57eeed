package media;

import android.os.Binder;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;

/**
 * Binder handed to bound clients so they can reach the service object directly.
 */
public final class MusicBinder extends Binder {
    public final MusicService service;

    public MusicBinder(MusicService musicService) {
        this.service = musicService;
    }

    /** Pauses when playing, plays otherwise. */
    public void togglePlayback() {
        if (service.isPlaying()) {
            service.pause();
        } else {
            service.resume();
        }
    }

    /** Moves playback to position ms (kept for later while the song is being prepared). */
    public int seekTo(int position) {
        return service.seekTo(position);
    }
}
