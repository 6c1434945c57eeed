/*
 * Base for ViewBinding fragments that supply a Hilt component. The host context is wrapped in a
 * HiltContextWrapper, and the component manager is built lazily under a lock. Both onAttach
 * overloads create the wrapper, then fetch the component only once, guarded by the injected flag.
 * That component is cast to OnboardingFragmentInjector and this instance to OnboardingFragment, so
 * subclasses must be OnboardingFragment. getContext and the layout inflater both hand out the
 * wrapper instead of the raw host context.
 */
package ui;

import support.AppServices;

import support.Preconditions;

import components.HiltComponentManager;
import components.HiltContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BindingFragment;

import hilt.GeneratedComponentManager;

import utils.ComparisonUtils;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    public HiltContextWrapper componentContext;
    public boolean componentContextReady;
    public volatile HiltComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once, from the host context. The flag that getContext reads is set
     * here from AppServices.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.componentContextReady = AppServices.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets threads that skip the lock see a fully
        // built manager, and the lock stops two managers from being made.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new HiltComponentManager(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless the flag was set. Otherwise it returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComparisonUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            OnboardingFragmentInjector injector = (OnboardingFragmentInjector) generatedComponent();
            OnboardingFragment fragment = (OnboardingFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Cloning the inflater with a wrapper means views inflated by this fragment get the
        // component context.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // If a wrapper already exists, its activity must be the one now attaching. Reattaching to
        // a different activity fails this check.
        Preconditions.checkState(hiltContextWrapper == null || HiltComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            OnboardingFragmentInjector injector = (OnboardingFragmentInjector) generatedComponent();
            OnboardingFragment fragment = (OnboardingFragment) this;
            injector.getClass();
        }
    }
}
