/*
 * Base fragment that gives its subclass a generated component, a wrapping context and member
 * injection. On attach it builds the wrapped context once, then injects fields into MainFragment a
 * single time from the generated component. Both getContext and the layout inflater hand out
 * wrapped contexts, and view models come from a factory built around the default one.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;
import app.focus.ComparisonUtils;
import app.res.AppComponent;
import app.media.PlayerPrefs;

import androidx.lifecycle.j0_2;
import androidx.viewbinding.ViewBinding;

import component.GeneratedComponentManager;

import util.HiltPreconditions;
import util.AppServices;

public abstract class HiltBindingFragment<T extends ViewBinding> extends BaseBindingPage<T> implements GeneratedComponentManager {
   public volatile HiltComponentManager componentManager;
   public final Object componentLock = new Object();
   public HiltContextWrapper hiltContext;
   public boolean needsParentContext;
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the lock ensures only one manager is created.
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
      // Returns null while the fragment has no host context, unless the flag set in
      // ensureHiltContext asks to keep returning the wrapper.
      if (super.getContext() == null && !this.needsParentContext) {
         return null;
      } else {
         this.ensureHiltContext();
         return this.hiltContext;
      }
   }

   @Override
   public final j0_2 getDefaultViewModelProviderFactory() {
      return ComparisonUtils.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void inject() {
      // The flag limits injection to one run, even though both onAttach overloads call this
      // method. Only an instance that is a MainFragment passes the cast below.
      if (!this.injected) {
         this.injected = true;
         MainFragment frag = (MainFragment) (Object) this;
         AppComponent component = (AppComponent) ((MainFragmentInjector) this.generatedComponent());
         frag.sharedPref = (PlayerPrefs) component.module.playerPrefsProvider.get();
         frag.permissionHelper = component.parent.permissionHelper();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureHiltContext();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      // The inflater is cloned over a wrapper so that inflated views see this fragment's context.
      LayoutInflater superInflater = this.getLayoutInflater(bundle);
      return superInflater.cloneInContext(new HiltContextWrapper(superInflater, this));
   }

   public final void ensureHiltContext() {
      // Created only on the first call, so later attaches reuse the same wrapper.
      if (this.hiltContext == null) {
         Context parentContext = super.getContext();
         this.hiltContext = new HiltContextWrapper(parentContext, this);
         this.needsParentContext = AppServices.isGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A repeat attach must reach the same Activity as the existing wrapper, or checkState fails
      // with this message.
      HiltPreconditions.checkState(this.hiltContext == null || HiltComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureHiltContext();
      this.inject();
   }
}
