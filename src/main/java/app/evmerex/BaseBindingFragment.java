package app.evmerex;

import app.jalvemex.BaseThemeFragment;

import app.media.PlayerPrefs;

import app.res.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.EntryPointAccessors;
import app.di.VisualizerEntryPoint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import androidx.lifecycle.MutableLiveData;
import app.download.ServiceBinder;
import app.event.ThemeDownloadedEvent;
import app.model2.JalveMex;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.blackholeApi.dowloadfilehepler.DownloadFilesService;
import events.DownloadFailedEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hilt base that wraps the fragment's context and injects its shared preferences on attach.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends BaseThemeFragment<T> implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public boolean injected;
    public final Object componentLock;

    public BaseBindingFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; componentManager is volatile so the unlocked first read sees a
        // fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless the get-context fix is disabled. Afterwards it
        // always returns the wrapper, never the raw context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the default one, so injected view models resolve through the
        // fragment component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The flag is set before the lookup, so a second attach never injects again.
        if (!injected) {
            injected = true;
            // This cast means only a EvmeRexFragment can use this base; any other subclass throws
            // ClassCastException here. The preferences come from the application component.
            ((EvmeRexFragment) this).sharedPref = EntryPointAccessors
                    .fromApplication(getActivity(), VisualizerEntryPoint.class).getPreferences();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity is rejected, because the cached wrapper still
        // points at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context must be wrapped before injection runs.
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override 
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated through this inflater see the fragment's wrapped context.
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContext() {
        // The wrapper and the flag are built once, from the first attached context, and reused
        // afterwards.
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The theme download service while it runs and this screen is visible (null otherwise); the
     * screen reads which themes it is downloading.
     */
    public final MutableLiveData<DownloadFilesService> downloadService = new MutableLiveData<>();

    private boolean downloadServiceBound = false;

    private final ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder instanceof ServiceBinder) {
                downloadService.setValue(((ServiceBinder) binder).service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadService.setValue(null);
        }
    };

    /** Connects to the download service if it is running (binding does not start it). */
    @Override
    public void onViewStart() {
        super.onViewStart();
        Activity activity = requireActivity();
        downloadServiceBound = activity.bindService(new Intent(activity, DownloadFilesService.class), downloadConnection, 0);
    }

    @Override
    public void onViewStop() {
        if (downloadServiceBound) {
            requireActivity().unbindService(downloadConnection);
            downloadServiceBound = false;
        }
        downloadService.setValue(null);
        super.onViewStop();
    }

    /** The screen's own setup, run when its views are made (savedInstanceState as given to the fragment). */
    public void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        onViewCreated(savedInstanceState);
    }

    /** Sets the screen's click listeners. */
    public void bindClicks() {
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        bindClicks();
    }

    /** Shows the screen's no-internet state. */
    public void showNoInternet() {
    }

    @Override
    public void onOffline() {
        showNoInternet();
    }

    /** Closes this screen (it was added over the store without a back-stack entry). */
    public void closeScreen() {
        navigateBack();
    }

    @Override
    public void initContent() {
        closeScreen();
    }

    /** A store theme's download advanced to [progress] percent. */
    public void onDownloading(JalveMex theme, int progress) {
    }

    /** A store theme's download failed. */
    public void onDownloadError(JalveMex theme) {
    }

    /** A store theme finished downloading. */
    public void onDownloaded(JalveMex theme) {
    }

    /** A store theme was selected, deselected or removed: the screen shows its state again. */
    public void onThemeRefreshed(JalveMex theme) {
    }

    @Override
    public void onThemeProgress(JalveMex theme, int progress) {
        onDownloading(theme, progress);
    }

    @Override
    public void onThemeSelected(JalveMex theme) {
        onThemeRefreshed(theme);
    }

    @Override
    public void onThemeDeselected(JalveMex theme) {
        onThemeRefreshed(theme);
    }

    @Override
    public void onThemeRemoved(JalveMex theme) {
        onThemeRefreshed(theme);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeDownloadedEvent(ThemeDownloadedEvent event) {
        onDownloaded(event.getJalveMex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeDownloadFailedEvent(DownloadFailedEvent event) {
        onDownloadError(event.getJalveMex());
    }
}
