// Stand-in for a Google Play services measurement binding (play-services-measurement is not served here),
// under the short name the app's component graph uses: it provides the app-set-id client, which [y]
// holds once made.
package com.google.android.gms.internal.measurement;

import javax.inject.Provider;

public class O1_2 implements Provider<Object> {
    private final Provider<?> args;
    private final boolean eager;
    private final int kind;
    private final Provider<?> factory;
    public Object y;

    public O1_2(Provider<?> args, boolean eager, int kind, Provider<?> factory) {
        this.args = args;
        this.eager = eager;
        this.kind = kind;
        this.factory = factory;
        if (eager) {
            this.y = factory.get();
        }
    }

    @Override
    public synchronized Object get() {
        if (y == null) {
            y = factory.get();
        }
        return y;
    }
}
