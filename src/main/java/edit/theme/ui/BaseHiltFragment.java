/*
 * Base for binding fragments that get their dependencies from a generated Hilt-style component.
 * The component manager is created lazily under a lock. The fragment's context is wrapped once in
 * a HiltContextWrapper, which getContext and ensureComponentContext share. Both onAttach overloads
 * wrap the context first and then inject, and inject runs at most once, copying PlayerPrefs from
 * the singleton component into the fragment.
 */
package edit.theme.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j0_2;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BindingFragment;

import components.GeneratedComponentManager;

import app.focus.ComparisonUtils;

import helpers.AppServices;
import helpers.HiltPreconditions;

import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;

import app.media.PlayerPrefs;

import app.res.AppComponent;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    /**
     * Volatile for the double-checked creation in generatedComponent, so a thread that sees a
     * non-null value also sees a fully built manager.
     */
    public volatile HiltComponentManager componentManager;
    public HiltContextWrapper componentContext;
    public boolean contextReady;
    public final Object componentLock = new Object();
    /**
     * Guards inject, so attaching through both onAttach overloads, or attaching twice, injects
     * only once.
     */
    public boolean injected = false;

    public final void inject() {
        if (!injected) {
            injected = true;

            GeneratedComponent entryPoint = (GeneratedComponent) generatedComponent();

            PlayerPrefs prefs = (PlayerPrefs) ((AppComponent) entryPoint).singletonComponent.playerPrefsProvider.get();

            // The concrete fragment must be an EditPictureThemeFragment; any other subclass fails
            // this cast with a ClassCastException.
            EditPictureThemeFragment fragment =
                    (EditPictureThemeFragment) this;

            fragment.sharedPref = prefs;
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext(); // ⚠️ không dùng getContext() override!
            componentContext = new HiltContextWrapper(base, this);
            contextReady = AppServices.isContextReady(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new HiltComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and no readiness was recorded;
        // otherwise the single cached wrapper is created if needed and returned.
        if (super.getContext() == null && !contextReady) return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final j0_2 getDefaultViewModelProviderFactory() {
        return ComparisonUtils.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // cloneInContext yields an inflater whose views receive a wrapper built around the
        // original inflater and this fragment, not the plain activity context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached again to a different activity fails here, because the cached wrapper
        // would still belong to the first activity.
        HiltPreconditions.checkState(
                componentContext == null || HiltComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        ensureComponentContext();
        inject();
    }
}
