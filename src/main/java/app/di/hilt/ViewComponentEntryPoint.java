package app.di.hilt;

/**
 * Lets a view reach the builder of its component from its activity's component
 * (app.res.DependencyProvider).
 */
public interface ViewComponentEntryPoint
        extends dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint {
}
