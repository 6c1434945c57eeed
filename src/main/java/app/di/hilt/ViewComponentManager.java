/*
 * One class serves two kinds of host, fixed by the constructor in kind: 0 for an Application,
 * given directly or through a DelegatingAdapter, and 1 for a View. generatedComponent dispatches
 * on kind, and both paths build component at most once using double-checked locking on lock. The
 * application path creates an AppComponent2 from a new AppModule and an ApplicationContextModule.
 * The view path walks the view's context chain to the nearest component manager and builds a
 * ScopeHolder from that manager's ViewComponentEntryPoint.
 */
package app.di.hilt;

import android.app.Application;

import app.billing.consume.DelegatingAdapter;

import app.di.AppModule;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.res.AppComponent2;
import app.res.DependencyProvider;
import app.res.ScopeHolder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;


public final class ViewComponentManager implements GeneratedComponentManager<Object> {
    /**
     * Holds an AppComponent2 or a ScopeHolder, depending on kind. It is volatile so the unlocked
     * null checks see a complete object.
     */
    public volatile GeneratedComponent component;
    public final Object host;
    /**
     * Only 0 selects the application path. Every other value goes down the view path in
     * generatedComponent.
     */
    public final int kind;
    public final Object lock;

    public ViewComponentManager(DelegatingAdapter delegatingAdapter) {
        this.kind = 0;
        this.lock = new Object();
        this.host = delegatingAdapter;
    }

    /** Serves the given application directly. */
    public ViewComponentManager(Application application) {
        this.kind = 0;
        this.lock = new Object();
        this.host = application;
    }

    private final Object createApplicationComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    // A DelegatingAdapter host is unwrapped to its target. The cast below throws
                    // ClassCastException unless the result is an Application.
                    Object application = this.host instanceof DelegatingAdapter
                            ? ((DelegatingAdapter) this.host).getTarget() : this.host;
                    ApplicationContextModule contextModule = new ApplicationContextModule((Application) application);
                    AppModule appModule = new AppModule();
                    this.component = new AppComponent2(appModule, contextModule);
                }
            }
        }
        return this.component;
    }

    public ViewComponentManager(View view) {
        this.kind = 1;
        this.lock = new Object();
        this.host = view;
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                return createApplicationComponent();
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createViewComponent();
                        }
                    }
                }
                return this.component;
        }
    }

    public ScopeHolder createViewComponent() {
        View view = (View) this.host;
        Context context = view.getContext();
        // The walk stops at the first context implementing GeneratedComponentManager. If no
        // context in the chain does, it stops at the innermost non-wrapper context.
        while ((context instanceof ContextWrapper) && !GeneratedComponentManager.class.isInstance(context)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Ending on the application itself means the view was built with the application context.
        // checkState(false) then throws IllegalStateException naming the view class.
        if (context == Contexts.getApplication(context.getApplicationContext())) {
            Preconditions.checkState(false, "%s, Hilt view cannot be created using the application context. Use a Hilt Fragment or Activity context.", view.getClass());
            context = null;
        }
        if (context instanceof GeneratedComponentManager) {
            DependencyProvider dependencyProvider = (DependencyProvider) EntryPoints.get(context, ViewComponentEntryPoint.class);
            DependencyProvider self = dependencyProvider.self;
            view.getClass();
            return new ScopeHolder(dependencyProvider.parent);
        }
        // Reached when the walk ended on a non-wrapper context that is not a component manager.
        String valueOf = String.valueOf(view.getClass());
        throw new IllegalStateException(valueOf.concat(", Hilt view must be attached to an @AndroidEntryPoint Fragment or Activity."));
    }
}
