package app.lifecycle2

import androidx.lifecycle.A_2
import androidx.lifecycle.n_2
import androidx.lifecycle.y_2

/**
 * Forwards each lifecycle event to its own callback.
 */
abstract class EventDispatchObserver : y_2 {

    /**
     * Each event goes to exactly one callback. onPause, onStop and onAny default to no-ops, so
     * subclasses must supply only the four abstract ones.
     */
    override fun onStateChanged(source: A_2, event: n_2) {
        when (event) {
            n_2.ON_CREATE -> onCreate()
            n_2.ON_DESTROY -> onDestroy()
            n_2.ON_STOP -> onStop()
            n_2.ON_RESUME -> onResume()
            n_2.ON_PAUSE -> onPause()
            n_2.ON_START -> onStart()
            n_2.ON_ANY -> onAny()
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
