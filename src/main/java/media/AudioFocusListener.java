/*
 * Pauses and resumes the music service as audio focus changes. The service's paused flag records
 * whether a later resume is owed.
 */
package media;

import android.media.AudioManager;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MusicService service;

    public AudioFocusListener(MusicService musicService) {
        this.service = musicService;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        MusicService musicService = this.service;
        // On -2 the flag takes the earlier playing state, so music that was already paused is not
        // resumed when focus comes back.
        if (focusChange == -2) {
            // Remember whether playback should resume once focus returns.
            boolean wasPlaying = musicService.isPlaying();
            musicService.pause();
            musicService.paused = wasPlaying;
        } else if (focusChange == 1) {
            // Clearing the flag after resuming keeps a second gain from resuming again.
            if (!musicService.isPlaying() && musicService.paused) {
                musicService.resume();
                musicService.paused = false;
            }
        } else if (focusChange == -1) {
            // Pauses without touching the flag, so an earlier -2 can still trigger a resume.
            musicService.pause();
        }
    }
}
