package app.network

import android.net.ConnectivityManager
import android.net.Network
import bus.EventDispatcher
import events.NetworkStateEvent
import focus.FocusHelper

/**
 * Network changes are posted only while FocusHelper.helper is set; otherwise they are dropped.
 */
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        if (FocusHelper.helper != null)
            EventDispatcher.instance().post(NetworkStateEvent(true))
    }

    override fun onLost(network: Network) {
        if (FocusHelper.helper != null)
            EventDispatcher.instance().post(NetworkStateEvent(false))
    }
}
