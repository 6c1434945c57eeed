package app.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.di.hilt.HiltContextWrapper;

/**
 * Drops the inflaters that a fragment's context wrapper caches once the fragment is destroyed, so
 * the wrapper no longer holds views' contexts after that.
 */
public final class WrapperLifecycleObserver implements LifecycleEventObserver {
    private final HiltContextWrapper wrapper;

    public WrapperLifecycleObserver(HiltContextWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            wrapper.fragmentInflater = null;
            wrapper.baseInflater = null;
        }
    }
}
