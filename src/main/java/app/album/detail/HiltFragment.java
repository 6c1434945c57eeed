/*
 * Abstract base fragment that wires Hilt injection into a ViewBinding detail fragment. It creates
 * one HiltComponentManager lazily and wraps the host context in a HiltContextWrapper on first
 * attach. During onAttach it injects the shared preferences. getContext and the layout inflater
 * both hand out that wrapper. The album and song click hooks also forward to
 * PlaylistActionListener when the fragment implements it.
 */
package app.album.detail;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import app.di.hilt.HiltComponentManager;
import app.di.hilt.HiltContextWrapper;
import app.focus.ComparisonUtils;
import app.media.PlayerPrefs;
import app.res.AppComponent;
import app.ui.base.BaseDetailFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

public abstract class HiltFragment<T extends ViewBinding> extends BaseDetailFragment<T> implements GeneratedComponentManager {
   /**
    * Volatile so that the double-checked creation in generatedComponent hands other threads a
    * fully built manager; componentLock guards that creation.
    */
   public volatile HiltComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public HiltContextWrapper fragmentContext;
   public boolean hiltContextReady;

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // The second null check under the lock stops two threads that both saw null from
            // building two managers.
            if (this.componentManager == null) {
               this.componentManager = new HiltComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before the first attach both tests fail and null is returned; once the flag is set, the
      // wrapper is still returned after super.getContext() becomes null.
      if (super.getContext() != null || this.hiltContextReady) {
         this.ensureContext();
         return this.fragmentContext;
      } else {
         return null;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with the wrapper means views inflated through it see the Hilt
      // context.
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper fragmentContext = this.fragmentContext;
      // fragmentContext is built only once, so a second attach to a different activity would keep
      // the old wrapper; this check rejects such a reattachment.
      Preconditions.checkState(fragmentContext == null || HiltComponentManager.findActivity(fragmentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.inject();
   }

   public final void ensureContext() {
      if (this.fragmentContext == null) {
         this.fragmentContext = new HiltContextWrapper(super.getContext(), this);
         // The flag is computed once from Hilt's FragmentGetContextFix setting, at the same time
         // as the wrapper.
         this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         // The flag is set before the component is resolved, so when both onAttach overloads run,
         // only the first call injects.
         this.injected = true;
         Object fragmentComponent = this.generatedComponent();
         AlbumDetailFragment base = (AlbumDetailFragment)this;
         // The component is cast to AppComponent, and the provider's value is cast to PlayerPrefs
         // before being stored on the album fragment.
         base.sharedPref = (PlayerPrefs) ((AppComponent) fragmentComponent).appComponent.sharedPreferences.get();
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the default factory to ComparisonUtils and returns whatever factory it builds.
      return ComparisonUtils.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /** A changed album cover (reported by the shared player view model) goes to the album screen's header. */
   @Override
   public void onAlbumClick(app.model2.Album audioAlbum) {
      super.onAlbumClick(audioAlbum);
      if (this instanceof app.ui6.PlaylistActionListener) {
         ((app.ui6.PlaylistActionListener) this).loadAlbumArt(audioAlbum);
      }
   }

   /** A changed song cover goes to that song's row. */
   @Override
   public void onSongClick(app.model2.Song song) {
      super.onSongClick(song);
      if (this instanceof app.ui6.PlaylistActionListener) {
         ((app.ui6.PlaylistActionListener) this).updateSong(song);
      }
   }
}
