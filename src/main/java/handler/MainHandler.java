package handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import media.PlaybackState2;

/**
 * Acts on a finished burst of headset-button clicks (message 2: arg1 the click count, obj a
 * context): one click toggles play / pause, two skip to the next song, three go back. The wake
 * lock taken for the burst is let go afterwards.
 */
public final class MainHandler extends Handler {
    public static final int MSG_HEADSET_CLICKS = 2;

    public MainHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_HEADSET_CLICKS) {
            super.handleMessage(msg);
            return;
        }
        Context context = (Context) msg.obj;
        String action;
        switch (msg.arg1) {
            case 1:
                action = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.togglepause";
                break;
            case 2:
                action = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.skip";
                break;
            case 3:
                action = "com.bestmusic2018.SMusicPlayer3DPro.music.playservice.rewind";
                break;
            default:
                action = null;
                break;
        }
        if (action != null && context != null) {
            core.AppBase.startService(context, action);
        }
        PowerManager.WakeLock lock = PlaybackState2.wakeLock;
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
