package updates

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/** The listeners of in-app update install states; each state goes to every registered listener. */
class UpdateListenerRegistry {

    private val listeners = HashSet<InstallStateUpdatedListener>()

    @Synchronized
    fun register(listener: InstallStateUpdatedListener) {
        listeners.add(listener)
    }

    @Synchronized
    fun unregister(listener: InstallStateUpdatedListener) {
        listeners.remove(listener)
    }

    @Synchronized
    fun notifyListeners(state: InstallState) {
        for (listener in ArrayList(listeners)) {
            listener.onStateUpdate(state)
        }
    }
}
