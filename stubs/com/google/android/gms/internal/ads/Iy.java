// Stand-in for an internal runnable of Google Mobile Ads (not served by any registry), under the
// short name that app.task.TaskRunnable (kind 4) uses: kind 5 unregisters activity lifecycle
// callbacks from the application once an activity recreation is over.
package com.google.android.gms.internal.ads;

import android.app.Application;

public final class Iy implements Runnable {
    private final Application application;
    private final int kind;
    private final Application.ActivityLifecycleCallbacks callbacks;

    public Iy(Application application, int kind, Application.ActivityLifecycleCallbacks callbacks) {
        this.application = application;
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        if (kind != 5) throw new IllegalArgumentException("No runnable of kind " + kind);
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
