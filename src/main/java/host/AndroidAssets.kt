package host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.Observer
import app.lifecycle.StateObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The menu providers of a screen: [addObserver] shows a provider's items only while its owner is
 * resumed (app.lifecycle.StateObserver adds it to [observers] and takes it out again), and
 * [invalidateCallback] asks the screen to rebuild its menu after each change.
 */
class AndroidAssets(val invalidateCallback: Runnable) {

    /** The providers whose items are shown now. */
    val observers: MutableList<Observer> = CopyOnWriteArrayList()

    private val lifecycleObservers = HashMap<Observer, Pair<Lifecycle, StateObserver>>()

    /** Shows [observer]'s items while [owner] is resumed, until the owner is destroyed or it is removed. */
    fun addObserver(observer: Observer, owner: LifecycleOwner) {
        val stateObserver = StateObserver(this, observer)
        lifecycleObservers.remove(observer)?.let { (lifecycle, old) -> lifecycle.removeObserver(old) }
        lifecycleObservers[observer] = owner.lifecycle to stateObserver
        owner.lifecycle.addObserver(stateObserver)
    }

    /** Takes [observer]'s items away for good. */
    fun removeObserver(observer: Observer) {
        observers.remove(observer)
        lifecycleObservers.remove(observer)?.let { (lifecycle, old) -> lifecycle.removeObserver(old) }
        invalidateCallback.run()
    }
}
