package app.res;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

/**
 * Provider with no dependencies that builds a fresh RetainedLifecycleImpl on every call.
 */
public final class PlainProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
