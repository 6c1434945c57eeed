/*
 * Sends connectivity changes to EventBus as NetworkStateEvent: true when a network becomes
 * available and false when it is lost. Events are posted only while FocusHelper.helper is
 * non-null.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import app.model2.NetworkStateEvent
import org.greenrobot.eventbus.EventBus

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        if (FocusHelper.helper != null)
            EventBus.getDefault().post(NetworkStateEvent(true))
    }

    override fun onLost(network: Network) {
        if (FocusHelper.helper != null)
            EventBus.getDefault().post(NetworkStateEvent(false))
    }
}
