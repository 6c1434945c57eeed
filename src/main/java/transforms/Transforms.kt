package transforms

import android.util.Log

/**
 * Turns an event payload into the bytes a transport sends; [owner] is the holder that asked for
 * it. Payloads are written as their text, in UTF-8.
 */
class PayloadTransform(@JvmField val kind: Int, @JvmField val owner: Any?) {
    fun apply(payload: Any?): ByteArray = payload.toString().toByteArray(Charsets.UTF_8)
}

/** Told when an event was sent (error null) or could not be (error set); failures are logged. */
class ScheduleCallback(@JvmField val kind: Int) {
    fun onSchedule(error: Exception?) {
        if (error != null) {
            Log.w("EventTransport", "Could not send the event", error)
        }
    }
}
