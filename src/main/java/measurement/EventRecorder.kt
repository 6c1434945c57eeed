package measurement

import android.os.Handler
import android.os.Looper

/** Records measurement events: it posts them to its scheduler for the [service] (null when there is none). */
class EventRecorder(val service: MeasurementService?) {
    private val handler = Handler(Looper.getMainLooper())

    fun scheduler(): Handler = handler
}
