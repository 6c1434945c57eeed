package app.injection;

import android.app.Application;

import helpers.DimensionUtils;
import helpers.ThemeUtils;

import database.PackageInfoProvider;

import providers.Provider;

public abstract class ApplicationProvider implements Provider {
    public static Application provideApplication(PackageInfoProvider instance) {
        Application application = DimensionUtils.getApplication(instance.applicationContext);
        // The Application resolved from the stored context goes through checkNotNull before it is
        // returned.
        ThemeUtils.checkNotNull(application);
        return application;
    }
}
