/*
 * Base for bottom-sheet fragments that take part in Hilt injection. On attach it wraps the base
 * context once in a HiltContextWrapper and runs inject once. getContext hands out that wrapper,
 * and each layout inflater is cloned into a fresh wrapper. The component comes from a
 * HiltComponentManager that is itself created lazily under double-checked locking. inject fills
 * the fields of SelectImageDialog, the type this is cast to.
 */
package app.ui4;

import app.di.hilt.HiltContextWrapper;

import app.di.hilt.HiltComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BindingBottomSheetFragment;

import app.focus.ComparisonUtils;

import app.hilt.util.AppServices;
import app.hilt.util.HiltPreconditions;

import app.media.PlayerPrefs;

import app.res.AppComponent;
import app.res.AppComponent2;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BindingBottomSheetFragment<T> implements ba.b_2 {
    /**
     * Set from AppServices.isContextReady when the wrapper is created. getContext reads it to
     * decide whether a null base context means "return null".
     */
    public boolean contextReady;
    public boolean injected = false;
    public HiltContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile HiltComponentManager componentManager;

    /**
     * Only the first call builds the wrapper, and later attaches reuse it. That reuse is why
     * onAttach(Activity) checks that the wrapper still leads to the same activity.
     */
    public final void ensureComponentContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new HiltContextWrapper(context, this);
            this.contextReady = AppServices.isContextReady(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked so that only one manager, and therefore one component, exists per
        // fragment.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new HiltComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and with contextReady false the method returns
        // null like an unattached fragment. Once contextReady is true, the existing wrapper is
        // returned instead.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComparisonUtils.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!this.injected) {
            // Set first. Both onAttach overloads call inject, and this flag keeps the field
            // assignments to a single run.
            this.injected = true;
            SelectImageDialogInjector injector = (SelectImageDialogInjector) generatedComponent();
            SelectImageDialog selectImageDialog = (SelectImageDialog) this;
            AppComponent appComponent = (AppComponent) injector;
            selectImageDialog.bannerHelper = appComponent.parent.createSettings();
            AppComponent2 appComponent2 = appComponent.module;
            appComponent2.playlistSongDao();
            // The preferences come from AppComponent2's sharedPreferences provider, through get().
            selectImageDialog.pref = (PlayerPrefs) appComponent2.sharedPreferences.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the given inflater in a new HiltContextWrapper, so inflated views get
        // that wrapper, not contextWrapper.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // If a wrapper already exists, the activity found through it must be the new activity.
        // Reattaching to another activity fails this check.
        HiltPreconditions.check(hiltContextWrapper == null || HiltComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
