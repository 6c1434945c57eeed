package app.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Keeps one NetworkStateCallback registered with the system for the whole app. While [helper] is
 * set the callback posts network changes; after unregister it posts nothing.
 */
class FocusHelper private constructor(val callback: NetworkStateCallback) {

    companion object {
        @JvmField
        var helper: FocusHelper? = null

        /** Registers the callback once; later calls keep the first registration. */
        @JvmStatic
        @Synchronized
        fun register(context: Context) {
            if (helper != null) return
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
            val callback = NetworkStateCallback()
            manager.registerDefaultNetworkCallback(callback)
            helper = FocusHelper(callback)
        }

        @JvmStatic
        @Synchronized
        fun unregister(context: Context) {
            val current = helper ?: return
            helper = null
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
            manager.unregisterNetworkCallback(current.callback)
        }
    }
}
