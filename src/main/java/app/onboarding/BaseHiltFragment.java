/*
 * Base class for the preferences fragment. Attaching it builds a wrapped context and injects a
 * PlayerPrefs into PrefsFragment.sharedPref. The component manager is created once, under
 * componentLock, the first time generatedComponent is called. getContext returns the wrapper
 * rather than the fragment's own context. inject casts this to PrefsFragment, so a subclass of any
 * other type fails on its first attach.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.media.PlayerPrefs;
import app.ui.base.BindingFragment;

import app.res.AppComponent;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T> implements ba.b_2 {
    /**
     * Set by the first inject call, so later attaches leave the injected field untouched.
     */
    public boolean componentInjected = false;
    public final Object componentLock = new Object();
    public Z9.k componentContext;
    /**
     * Volatile, so that the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile Z9.h_2 componentManager;
    public boolean hasBaseContext;

    public final void initContext() {
        // Only the first call creates the wrapper and records hasBaseContext.
        if (this.componentContext == null) {
            this.componentContext = new Z9.k(super.getContext(), this);
            this.hasBaseContext = Y1.i_2.e(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock, so only one thread creates the manager.
                if (this.componentManager == null) {
                    this.componentManager = new Z9.h_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Yields null only while the fragment is detached and no base context was recorded.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a.a_2.g(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!this.componentInjected) {
            // The flag is raised before the lookup, so a failing cast is not retried on a later
            // attach.
            this.componentInjected = true;
            PrefsFragmentInjector injector = (PrefsFragmentInjector) generatedComponent();
            ((PrefsFragment) this).sharedPref = (PlayerPrefs) ((AppComponent) injector).singletonComponent.playerPrefsProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Z9.k wrapper, so this fragment's views are inflated with
        // that context.
        return layoutInflater.cloneInContext(new Z9.k(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition passes on first attach, when componentContext is null. It also passes when
        // Z9.h_2.b of the stored wrapper is this activity.
        Y1.a_2.a(this.componentContext == null || Z9.h_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
