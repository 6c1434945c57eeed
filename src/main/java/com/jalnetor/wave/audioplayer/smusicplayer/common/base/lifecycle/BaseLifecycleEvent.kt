/*
 * Turns the single onStateChanged callback into one overridable hook per lifecycle event, each an
 * empty default, so subclasses override only the events they handle.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.base.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class BaseLifecycleEvent : LifecycleEventObserver {

    open fun onCreate() {}
    open fun onDestroy() {}
    open fun onStop() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStart() {}
    open fun onAny() {}

    /**
     * Each event runs exactly one hook; the source owner is not passed on.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_ANY -> onAny()
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }
}
