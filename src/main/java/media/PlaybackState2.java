package media;

import android.os.PowerManager;

import core.AppBase;

import handler.MainHandler;

// Headset-button multi-click state shared with the click handler.
public class PlaybackState2 extends AppBase {
    /**
     * Headset clicks counted so far in the current burst; reset to 0 after a gap of 400 ms or once
     * it reaches 3.
     */
    public static int pressCount;
    public static long lastPressTime;
    /**
     * Created lazily on the first headset click and reused for every later click.
     */
    public static PowerManager.WakeLock wakeLock;
    public static final MainHandler mainHandler = new MainHandler();
}
