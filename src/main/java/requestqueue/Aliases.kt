package requestqueue

import com.android.volley.VolleyLog

/** A Volley request of any response type, as the queue of waiting requests holds it. */
typealias Request = com.android.volley.Request<*>

/** A Volley response of any type. */
typealias Response = com.android.volley.Response<*>

/** The cached answer a response may carry (its ttl decides whether waiters can share it). */
typealias CacheEntry = com.android.volley.Cache.Entry

typealias CacheDispatcher = com.android.volley.CacheDispatcher

/** Volley's log, under the names the request queue code uses. */
object RequestLog {
    val enabled: Boolean
        get() = VolleyLog.DEBUG

    fun verbose(format: String, vararg args: Any?) = VolleyLog.v(format, *args)

    fun debug(format: String, vararg args: Any?) = VolleyLog.d(format, *args)

    fun error(format: String, vararg args: Any?) = VolleyLog.e(format, *args)
}
