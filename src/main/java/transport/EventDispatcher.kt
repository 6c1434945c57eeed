package transport

import android.util.Log
import logging.LogTags

/** Hands events to the back end; with no back end here, each event goes to the log. */
class EventDispatcher {
    fun dispatch(event: EventEnvelope, attempt: Int) {
        val tag = LogTags.tagFor("Uploader")
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "Event at ${event.priority} (attempt $attempt): ${event.payload}")
        }
    }
}
