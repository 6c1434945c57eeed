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
}
