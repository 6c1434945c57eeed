/*
 * Supplies Hilt-style dependency setup for a bottom-sheet fragment with a view binding. On either
 * onAttach overload, initContext wraps the host context once in a HiltContextWrapper. Then inject
 * fills the subclass's pref field from the app component, at most once per instance. The component
 * manager is built lazily under a lock. getContext and the layout inflater hand out the wrapped
 * context, so views inflated here and callers asking for the context see the wrapper. The Activity
 * overload also checks that a repeated attach comes from the same activity.
 */
package app.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.res.AppComponent;
import app.media.PlayerPrefs;

import app.ui.base.BindingBottomSheetFragment;

import app.focus.ComparisonUtils;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment<T extends ViewBinding> extends BindingBottomSheetFragment<T> implements GeneratedComponentManager {
  public volatile HiltComponentManager componentHolder;
  public final Object lock = new Object();
  public boolean injected = false;
  public HiltContextWrapper contextWrapper;
  public boolean contextReady;

  public final void initContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new HiltContextWrapper(context, this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override // generated.GeneratedComponentManager
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked check see a fully built
    // manager, and the second check inside the lock keeps two threads from each building one.
    if (componentHolder == null) {
      Object obj = lock;
      synchronized (obj) {
        if (componentHolder == null) {
          componentHolder = new HiltComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override // androidx.fragment.app.Fragment
  public final Context getContext() {
    // With no host context, null is returned only while contextReady is false; when the fix flag
    // is off, the wrapper is still returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override // androidx.fragment.app.Fragment
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ComparisonUtils.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void inject() {
    // The flag keeps injection to one run even though both onAttach overloads call it.
    if (!injected) {
      injected = true;
      Object entryPoint = generatedComponent();
      ((OptionFolderDialogFragment) this).pref =
          (PlayerPrefs) ((AppComponent) entryPoint).appComponent.sharedPreferences.get();
    }
  }

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override // androidx.fragment.app.Fragment
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
  }

  @Override // androidx.fragment.app.Fragment
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper hiltContextWrapper = contextWrapper;
    Preconditions.checkState(hiltContextWrapper == null || HiltComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
