package L;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import res.Drawables;

/**
 * A notification being built (the support library's NotificationCompat.Builder, under its short
 * name, with the fields the re-engagement receiver sets): f the title, e the text, j the priority,
 * g the intent of a tap, t the channel id; d(flag) sets a Notification flag; b() builds it.
 */
public final class m_2 {
    public final Context a;
    public CharSequence f;
    public CharSequence e;
    public int j;
    public PendingIntent g;
    public String t;
    public int flags;

    public m_2(Context context, String channelId) {
        this.a = context;
        this.t = channelId;
    }

    /** Text as notifications keep it: at most 5120 characters. */
    public static CharSequence c(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    /** Sets [flag] (for example Notification.FLAG_AUTO_CANCEL, 16). */
    public void d(int flag) {
        this.flags |= flag;
    }

    public Notification b() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.a, this.t)
                .setSmallIcon(Drawables.ic_iconapp_notify)
                .setContentTitle(this.f)
                .setContentText(this.e)
                .setPriority(this.j)
                .setContentIntent(this.g)
                .setAutoCancel((this.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Notification notification = builder.build();
        notification.flags |= this.flags;
        return notification;
    }
}
