package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;

/**
 * Receiver of the media buttons while the media session is not active (the session's callback
 * takes them otherwise): play plays, pause pauses, play/pause and the headset hook toggle playback,
 * next and previous skip, stop quits, by sending the matching action to MusicService.
 */
public class AppBase extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0) {
            return;
        }
        String action;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                action = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.togglepause";
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                action = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.play";
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                action = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.pause";
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                action = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.skip";
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                action = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.rewind";
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                action = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.quitservice";
                break;
            default:
                return;
        }
        startService(context, action);
        if (isOrderedBroadcast()) {
            abortBroadcast();
        }
    }

    /** Sends action to MusicService, as a foreground start when a plain start is refused. */
    public static void startService(Context context, String action) {
        Intent service = new Intent(context, MusicService.class).setAction(action);
        try {
            context.startService(service);
        } catch (IllegalStateException notAllowed) {
            ContextCompat.startForegroundService(context, service);
        }
    }
}
