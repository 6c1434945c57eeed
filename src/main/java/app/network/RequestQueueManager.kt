/*
 * Hands requests to one Volley queue, built lazily on first access; both add methods end in the
 * same queue, which callers reach through getInstance().
 */
package app.network

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.jalnetor.wave.audioplayer.smusicplayer.App

/**
 * The one Volley queue of the visualizer store, made on first use with the application context.
 */
class RequestQueueManager private constructor() {

    val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(App.appContext()) }

    fun <T> addRequest(request: Request<T>) {
        requestQueue.add(request)
    }

    fun <T> addToRequestQueue(request: Request<T>) {
        addRequest(request)
    }

    companion object {
        @Volatile
        private var instance: RequestQueueManager? = null

        @JvmStatic
        fun getInstance(): RequestQueueManager {
            // The second check inside the lock stops two racing threads from each building a
            // manager and its queue.
            return instance ?: synchronized(this) {
                instance ?: RequestQueueManager().also { instance = it }
            }
        }
    }
}
