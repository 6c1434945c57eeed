package crashevents

import android.os.Bundle

/** Receives the app-exception events that crash reporting sends to analytics. */
interface EventSink {
    fun logAppException(bundle: Bundle?)
}
