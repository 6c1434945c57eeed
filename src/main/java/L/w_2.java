package L;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The support library's NotificationManagerCompat, under its short name: b is the platform
 * notification manager; f locks the creation of the one side channel g.
 */
public final class w_2 {
    public static final Object f = new Object();
    public static v_2 g;

    public final Context a;
    public final NotificationManager b;

    public w_2(Context context) {
        this.a = context;
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
