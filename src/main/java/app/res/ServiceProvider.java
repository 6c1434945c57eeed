/*
 * Builds a new NativeAdLoader on every get call; nothing is cached.
 */
package app.res;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

public final class ServiceProvider implements Provider<app.ads4.NativeAdLoader> {

    public final DependencyProvider component;

    public ServiceProvider(DependencyProvider component) {
        this.component = component;
    }

    @Override
    public final app.ads4.NativeAdLoader get() {
        // Reads appContext from component.parent through Hilt's context module, so component and
        // its parent must be non-null when get runs.
        return new app.ads4.NativeAdLoader(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.parent.appContext));
    }
}
