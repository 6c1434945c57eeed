/*
 * Dagger provider method that returns the Application behind a PackageInfoProvider's context; a
 * null result is rejected by checkNotNullFromProvides instead of being injected.
 */
package app.injection;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import database.PackageInfoProvider;

public abstract class ApplicationProvider implements Factory<Application> {
    public static Application provideApplication(PackageInfoProvider instance) {
        Application application = Contexts.getApplication(instance.context);
        Preconditions.checkNotNullFromProvides(application);
        return application;
    }
}
