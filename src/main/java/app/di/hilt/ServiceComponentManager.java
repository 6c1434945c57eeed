package app.di.hilt;

import android.app.Application;
import android.app.Service;

import app.hilt.util.HiltPreconditions;

import app.res.AppComponent2;
import app.res.ModuleBinder;

public final class ServiceComponentManager implements ba.b_2 {
    public ModuleBinder component;
    public final Service service;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    /**
     * Built on first call from the application's component. The application must be a component
     * holder, or the check fails.
     */
    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Application application = this.service.getApplication();
            HiltPreconditions.check(application instanceof ba.b_2, "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", application.getClass());
            AppComponent2 appComponent = ((AppComponent2) L4.b_2.b(application, ServiceComponentEntryPoint.class)).component;
            this.component = new ModuleBinder(appComponent);
        }
        return this.component;
    }
}
