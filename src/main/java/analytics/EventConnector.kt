package analytics

import android.os.Bundle

/** Hands an event (its origin, name and parameters) to the analytics service. */
interface EventConnector {
    fun logEvent(origin: String, name: String, params: Bundle?)
}
