/*
 * Builds and caches the dependency component for one fragment whose host activity is itself a
 * component manager. generatedComponent creates the component at most once, using double-checked
 * locking on lock, and then returns the cached object. createComponent fetches the host's
 * ActivityComponentEntryPoint and builds an AppComponent from its parent, ss and self.
 * findActivity is a standalone helper that strips ContextWrapper layers off a context.
 */
package app.di.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.res.AppComponent;
import app.res.DependencyProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class HiltComponentManager implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked first null check in generatedComponent only ever sees a fully
     * built component.
     */
    public volatile AppComponent component;
    public final Fragment fragment;
    public final Object lock = new Object();

    public HiltComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * For example, ContextWrapper(ContextWrapper(activity)) is unwrapped twice and yields the
     * activity. A chain with no Activity ends at its innermost non-wrapper context, which is
     * returned as it is.
     */
    public static final Context findActivity(Context context) {
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public final AppComponent createComponent() {
        Fragment fragment = this.fragment;
        // The host is null before attach and after detach. Failing here leaves component null, so
        // a later call after attach can try again.
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        Preconditions.checkState(fragment.getHost() instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        DependencyProvider dependencyProvider = (DependencyProvider) EntryPoints.get(fragment.getHost(), ActivityComponentEntryPoint.class);
        DependencyProvider self = dependencyProvider.self;
        return new AppComponent(dependencyProvider.parent, dependencyProvider.ss, self);
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from building two components.
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }
}
