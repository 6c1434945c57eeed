package L;

import android.app.Notification;

/** One notification to hand to the side channel (the package it comes from and the notification). */
public final class s_2 {
    public final String a;
    public final Notification b;

    public s_2(String packageName, Notification notification) {
        this.a = packageName;
        this.b = notification;
    }
}
