/*
 * Routes each Lifecycle.Event received by onStateChanged to a matching no-argument callback.
 * Subclasses must implement the create, destroy, resume and start callbacks, while pause, stop and
 * any default to doing nothing.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Forwards each lifecycle event to its own callback.
 */
abstract class EventDispatchObserver : LifecycleEventObserver {

    /**
     * The source owner is ignored; only the event chooses the callback, and the when covers every
     * Event constant.
     */
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_ANY -> onAny()
        }
    }

    abstract fun onCreate()
    abstract fun onDestroy()
    abstract fun onResume()
    abstract fun onStart()
    open fun onPause() {}
    open fun onStop() {}
    open fun onAny() {}
}
