package j;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel of the app's reminder notifications ("NOTIFICATION_SERVICE_CHANNEL"), named [name]. */
public final class o_2 {
    public static final String CHANNEL_ID = "NOTIFICATION_SERVICE_CHANNEL";

    private o_2() {
    }

    public static NotificationChannel c(CharSequence name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
