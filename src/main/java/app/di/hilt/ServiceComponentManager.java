/*
 * Lazily builds a service's dependency component from the application-level component.
 * generatedComponent checks that the service's Application is a component manager, reads
 * selfComponent through ServiceComponentEntryPoint and wraps it in a ModuleBinder. The result is
 * cached in component and returned on later calls.
 */
package app.di.hilt;

import android.app.Application;
import android.app.Service;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.res.AppComponent2;
import app.res.ModuleBinder;

public final class ServiceComponentManager implements GeneratedComponentManager<Object> {
    public ModuleBinder component;
    public final Service service;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Application application = this.service.getApplication();
            // Throws IllegalStateException, naming the application class, when the application is
            // not itself a component manager.
            Preconditions.checkState(application instanceof GeneratedComponentManager, "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", application.getClass());
            AppComponent2 appComponent = ((AppComponent2) EntryPoints.get(application, ServiceComponentEntryPoint.class)).selfComponent;
            this.component = new ModuleBinder(appComponent);
        }
        return this.component;
    }
}
