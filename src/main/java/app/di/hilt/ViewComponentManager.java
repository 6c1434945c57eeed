package app.di.hilt;

import app.billing.consume.DelegatingAdapter;

import app.hilt.util.DimensionUtils;
import app.hilt.util.HiltPreconditions;

import app.module.AppModule;

import app.res.AppComponent2;
import app.res.DependencyProvider;
import app.res.ScopeHolder;

import database.PackageInfoProvider;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.jalnetor.wave.audioplayer.smusicplayer.App;

/**
 * Lazily builds one component per host. Kind 0 serves the application adapter, and kind 1 serves a
 * view.
 */
public final class ViewComponentManager implements ba.b_2 {
    public volatile ba.a_2 component;
    public final Object host;
    public final int kind;
    public final Object lock;

    public ViewComponentManager(DelegatingAdapter delegatingAdapter) {
        this.kind = 0;
        this.lock = new Object();
        this.host = delegatingAdapter;
    }

    /**
     * Double-checked locking on the volatile field ensures the application component is created at
     * most once.
     */
    private final Object createApplicationComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    DelegatingAdapter delegatingAdapter = (DelegatingAdapter) this.host;
                    PackageInfoProvider packageInfoProvider = new PackageInfoProvider((App) delegatingAdapter.target);
                    AppModule appModule = new AppModule();
                    this.component = new AppComponent2(appModule, packageInfoProvider);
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

    /**
     * Resolves the nearest component-holding context around the view and builds a view-scoped
     * holder from it.
     */
    public ScopeHolder createViewComponent() {
        View view = (View) this.host;
        Context context = view.getContext();
        // Unwrapping stops at the first context that is itself a component holder, so a fragment
        // wrapper is found before its activity.
        while ((context instanceof ContextWrapper) && !ba.b_2.class.isInstance(context)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Reaching the application context means no fragment or activity owns the view.
        // check(false, …) always fails here.
        if (context == DimensionUtils.unwrapApplication(context.getApplicationContext())) {
            HiltPreconditions.check(false, "%s, Hilt view cannot be created using the application context. Use a Hilt Fragment or Activity context.", view.getClass());
            context = null;
        }
        if (context instanceof ba.b_2) {
            DependencyProvider dependencyProvider = (DependencyProvider) L4.b_2.b((ba.b_2) context, ViewComponentEntryPoint.class);
            DependencyProvider self = dependencyProvider.self;
            view.getClass();
            return new ScopeHolder(dependencyProvider.parent);
        }
        // Reached when unwrapping ends on a context that holds no component.
        String valueOf = String.valueOf(view.getClass());
        throw new IllegalStateException(valueOf.concat(", Hilt view must be attached to an @AndroidEntryPoint Fragment or Activity."));
    }
}
