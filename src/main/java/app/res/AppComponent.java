package app.res;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component that holds the singleton component and its parent component: the component of one
 * fragment, below the component of the activity that hosts it.
 */
public final class AppComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final AppComponent2 appComponent;
    public final DependencyProvider parentComponent;
    /** The same two components under the names the Hilt fragment bases read. */
    public final AppComponent2 singletonComponent;
    public final DependencyProvider activityComponent;
    public final DependencyProvider parent;

    /**
     * The retained component is accepted but not stored, so nothing in this class can reach it
     * after construction.
     */
    public AppComponent(AppComponent2 appComponent, ComponentImpl retainedComponent, DependencyProvider parentComponent) {
        // Both fields are final and assigned once here, so they never change after construction.
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
        this.singletonComponent = appComponent;
        this.activityComponent = parentComponent;
        this.parent = parentComponent;
    }

    /** Fills the @Inject fields of a fragment; activity-bound ones come from the host's component. */
    public void inject(Object fragment) {
        FieldInjector.inject(fragment, parentComponent);
    }

    /** View models of a fragment are decided like those of its activity. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return parentComponent.createMediaSession();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewBuilder(appComponent);
    }
}
