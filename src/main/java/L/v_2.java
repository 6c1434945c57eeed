package L;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * The support library's side channel for notifications, under its short name: tasks sent to its
 * handler x (message 0, an s_2) are posted on a background thread.
 */
public final class v_2 implements Handler.Callback {
    public final Context a;
    public final Handler x;

    public v_2(Context context) {
        this.a = context;
        HandlerThread thread = new HandlerThread("NotificationManagerCompat");
        thread.start();
        this.x = new Handler(thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0 && message.obj instanceof s_2) {
            s_2 task = (s_2) message.obj;
            NotificationManager manager = (NotificationManager) this.a.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.notify(null, com.jalnetor.wave.audioplayer.smusicplayer.common.component.notify.NotificationReceive.NOTIFICATION_ID, task.b);
            }
            return true;
        }
        return false;
    }
}
