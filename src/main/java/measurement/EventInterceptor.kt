package measurement

import android.os.Bundle

/** Sees each measurement event (its origin, name and parameters) before it is logged. */
interface EventInterceptor {
    fun onEvent(origin: String?, name: String?, params: Bundle?)
}
