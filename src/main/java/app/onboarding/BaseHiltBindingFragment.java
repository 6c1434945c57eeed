/*
 * Base class for the onboarding fragment that fills its dependencies once it attaches. Both
 * onAttach overloads build the wrapped context, then call inject. inject takes PlayerPrefs and a
 * permission helper from the generated component and stores them on the OnboardingFragment. The
 * component manager is created lazily under componentLock. getContext hands out the wrapped
 * context instead of the raw one. Because inject casts this to OnboardingFragment, only that
 * subclass can use this base.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BindingFragment;

import app.res.AppComponent;

import app.media.PlayerPrefs;

public abstract class BaseHiltBindingFragment<T extends ViewBinding> extends BindingFragment<T> implements ba.b_2 {
    /**
     * Guards inject, so a fragment reached through both onAttach overloads is injected only once.
     */
    public boolean componentInjected = false;
    public final Object componentLock = new Object();
    public Z9.k componentContext;
    /**
     * Volatile, so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile Z9.h_2 componentManager;
    public boolean hasBaseContext;

    /**
     * Runs its body only once. Later calls keep the first wrapper and the first hasBaseContext
     * result.
     */
    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = new Z9.k(super.getContext(), this);
            this.hasBaseContext = Y1.i_2.e(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked creation: the second check inside the lock stops two threads from
        // each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Z9.h_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no context and none was recorded. Otherwise it
        // makes sure the wrapper exists and returns it.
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
            // The flag is set before the casts. If one of them throws, a later attach will not
            // retry.
            this.componentInjected = true;
            OnboardingFragmentInjector injector = (OnboardingFragmentInjector) generatedComponent();
            OnboardingFragment fragment = (OnboardingFragment) this;
            AppComponent component = (AppComponent) injector;
            fragment.sharedPref = (PlayerPrefs) component.singletonComponent.playerPrefsProvider.get();
            fragment.permissionHelper = component.activityComponent.permissionHelper();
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
        // The inflater is cloned onto a Z9.k built from it, so views inflated by this fragment get
        // that context.
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new Z9.k(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on first attach, while componentContext is still null. It also holds
        // when Z9.h_2.b of the existing wrapper is this same activity.
        Y1.a_2.a(this.componentContext == null || Z9.h_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
