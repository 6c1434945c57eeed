/*
 * Keeps an observer registered with the AndroidAssets registry only while its lifecycle owner is
 * resumed. Resume adds it and pause removes it, and both then run the registry's invalidate
 * callback; destroy hands it to removeObserver.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import host.AndroidAssets

internal class StateObserver(
    private val registry: AndroidAssets,
    private val observer: Observer
) : LifecycleEventObserver {
    private val targetState = Lifecycle.State.RESUMED

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // With targetState fixed at RESUMED this gives ON_RESUME; states with no entry event give
        // null, so the first branch could never match.
        val targetEvent = when (targetState) {
            Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
            Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
            Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
            else -> null
        }
        
        val invalidateCallback = registry.invalidateCallback
        val observers = registry.observers
        
        when {
            event == targetEvent -> {
                observers.add(observer)
                invalidateCallback.run()
            }
            event == Lifecycle.Event.ON_DESTROY -> {
                registry.removeObserver(observer)
            }
            // downFrom(RESUMED) is ON_PAUSE, the event that leaves the resumed state, so pause
            // undoes the add made on resume.
            event == Lifecycle.Event.downFrom(targetState) -> {
                observers.remove(observer)
                invalidateCallback.run()
            }
        }
    }
}
