package app.di.hilt;

/**
 * Lets a service reach the builder of its component from the singleton component
 * (app.res.AppComponent2).
 */
public interface ServiceComponentEntryPoint
        extends dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
