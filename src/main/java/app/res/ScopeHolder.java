package app.res;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of a view: holds the singleton component, from which the view's @Inject fields
 * are filled.
 */
public final class ScopeHolder implements ViewComponent, ViewWithFragmentComponent, GeneratedComponent {
    public final AppComponent2 appComponent;

    /**
     * The singleton component is stored as given, and the field is final.
     */
    public ScopeHolder(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }

    /** Fills the @Inject fields of a view from app-wide bindings. */
    public void inject(Object view) {
        FieldInjector.inject(view, appComponent);
    }
}
