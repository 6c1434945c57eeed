package i3

import android.util.Log

/** The ads client's log: [h] debug, [j] warning, [k] error, all under the "Ads" tag. */
object h_2 {
    private const val TAG = "Ads"

    @JvmStatic
    fun h(message: String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message)
        }
    }

    @JvmStatic
    fun j(message: String, throwable: Throwable?) {
        Log.w(TAG, message, throwable)
    }

    @JvmStatic
    fun k(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }
}
