/*
 * Turns media session commands into calls on the music service. Transport callbacks call pause,
 * resume, seekTo or quit, or play the song the PlaylistManager singleton chooses. Media button
 * intents are mapped from key code to a service action string. Most of these start the service
 * with that action. Key code 79 instead goes through a click counter kept in PlaybackState2's
 * static fields and a delayed message on its shared handler.
 */
package media;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;

import androidx.core.content.ContextCompat;

import app.model2.Song;

import playlist.PlaylistManager;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final MusicService service;

    public MediaSessionCallback(MusicService musicService) {
        super();
        this.service = musicService;
    }

    /**
     * Returns true only after acting on an event. The intent needs the media button action and a
     * KeyEvent with a mapped key code, action 0 and repeat count 0. Any other input returns false.
     */
    @Override
    public final boolean onMediaButtonEvent(Intent intent) {
        MusicService musicService = this.service;
        PowerManager.WakeLock currentWakeLock = PlaybackState2.wakeLock;
        boolean handled = false;
        if ("android.intent.action.MEDIA_BUTTON".equals(intent.getAction())) {
            KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            if (keyEvent != null) {
                int keyCode = keyEvent.getKeyCode();
                int action = keyEvent.getAction();
                long eventTime = keyEvent.getEventTime();
                String str;
                // Codes 79 and 85 both map to toggle pause, 126 to play, 127 to pause, and 86 to
                // 88 to stop, skip and rewind. Any other code leaves str null, so the event is not
                // handled.
                if (keyCode == 79) {
                    str = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.togglepause";
                } else if (keyCode != 126) {
                    if (keyCode != 127) {
                        switch (keyCode) {
                            case 85:
                                str = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.togglepause";
                                break;
                            case 86:
                                str = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.stop";
                                break;
                            case 87:
                                str = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.skip";
                                break;
                            case 88:
                                str = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.rewind";
                                break;
                            default:
                                str = null;
                                break;
                        }
                    } else {
                        str = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.pause";
                    }
                } else {
                    str = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.play";
                }
                // Only action 0 with repeat count 0 is acted on, so key repeats and other actions
                // of the same press are ignored.
                if (str != null && action == 0 && keyEvent.getRepeatCount() == 0) {
                    Context context = musicService;
                    // For this key the action string is not sent. Instead the handler gets message
                    // 2 with the click count in arg1 and decides what to do.
                    if (keyCode == 79) {
                        // Count headset clicks within 400 ms; the handler acts on the final count.
                        if (eventTime - PlaybackState2.lastPressTime >= 400) {
                            // A gap of 400 ms or more since the last click starts a new sequence
                            // from zero.
                            PlaybackState2.pressCount = 0;
                        }
                        PlaybackState2.pressCount++;
                        Handler mainHandler = PlaybackState2.mainHandler;
                        // Only the newest click's message stays queued. For example, clicks at 0
                        // and 150 ms leave one message, carrying count 2, due at 550 ms.
                        mainHandler.removeMessages(2);
                        Message obtainMessage = mainHandler.obtainMessage(2, PlaybackState2.pressCount, 0, context);
                        long j = 0;
                        // One or two clicks wait 400 ms for a further click. A third click is sent
                        // with no delay.
                        if (PlaybackState2.pressCount < 3) {
                            j = 400;
                        }
                        // The reset comes after the message is built, so the message still carries
                        // 3 and the next click counts from 1.
                        if (PlaybackState2.pressCount >= 3) {
                            PlaybackState2.pressCount = 0;
                        }
                        PlaybackState2.lastPressTime = eventTime;
                        // The wake lock is created once and shared. Because it is not reference
                        // counted, repeated acquires need no matching releases.
                        if (PlaybackState2.wakeLock == null) {
                            PlaybackState2.wakeLock = ((PowerManager) context.getApplicationContext().getSystemService("power")).newWakeLock(1, "Phonograph headset button");
                            PlaybackState2.wakeLock.setReferenceCounted(false);
                        }
                        // Each click starts a fresh 10 s timeout, which covers the up to 400 ms
                        // wait before the handler runs.
                        PlaybackState2.wakeLock.acquire(10000);
                        mainHandler.sendMessageDelayed(obtainMessage, j);
                    } else {
                        Intent intent2 = new Intent(context, MusicService.class);
                        intent2.setAction(str);
                        // From API 26, startForegroundService is used. The service must then call
                        // startForeground soon after it starts.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ContextCompat.startForegroundService(context, intent2);
                        } else {
                            context.startService(intent2);
                        }
                    }
                    handled = true;
                }
            }
        }
        return handled;
    }

    @Override
    public final void onPause() {
        Log.d("playerdebugservice", "pausemediaSession");
        this.service.pause();
    }

    @Override
    public final void onPlay() {
        this.service.resume();
    }

    @Override
    public final void onSeekTo(long j) {
        // The long position is narrowed to int before it reaches the service.
        this.service.seekTo((int) j);
    }

    @Override
    public final void onSkipToNext() {
        MusicService musicService = this.service;
        int flags = MusicService.NO_FLAGS;
        musicService.getClass();
        // A null result means there is no next song, and the callback does nothing.
        Song nextSong = PlaylistManager.getInstance().nextSong();
        if (nextSong != null) {
            musicService.playSong(nextSong, true);
        }
    }

    @Override
    public final void onSkipToPrevious() {
        MusicService musicService = this.service;
        int flags = MusicService.NO_FLAGS;
        musicService.getClass();
        // A null previous song leaves playback as it is.
        Song previousSong = PlaylistManager.getInstance().previousSong();
        if (previousSong != null) {
            musicService.playSong(previousSong, true);
        }
    }

    @Override
    public final void onStop() {
        MusicService musicService = this.service;
        int flags = MusicService.NO_FLAGS;
        // A session stop quits the service instead of just pausing it.
        musicService.quit();
    }
}
