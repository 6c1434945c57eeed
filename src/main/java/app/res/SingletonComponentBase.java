package app.res;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * The part of the singleton component (AppComponent2) that Hilt's activity managers reach through
 * an entry point of a package-private class, so it is declared here in Java: every activity's
 * retained component is built from here.
 */
public abstract class SingletonComponentBase
        implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder((AppComponent2) this);
    }
}
