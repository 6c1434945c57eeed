package app.res;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of a service: holds the singleton component, from which the service's @Inject
 * fields are filled.
 */
public final class ModuleBinder implements ServiceComponent, GeneratedComponent {
    public final AppComponent2 appComponent;

    /**
     * The singleton component is stored as given, and the field is final.
     */
    public ModuleBinder(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }

    /** Fills the @Inject fields of a service from app-wide bindings. */
    public void inject(Object service) {
        FieldInjector.inject(service, appComponent);
    }
}
