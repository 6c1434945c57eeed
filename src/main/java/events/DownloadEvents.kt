package events

import app.event.ThemeEvent
import app.model2.JalveMex

/* The download service's events are the store's theme events. */
typealias DownloadCompleteEvent = app.event.ThemeDownloadedEvent
typealias DownloadProgressEvent = app.event.ThemeProgressEvent

/** A theme's download stopped with an error. */
class DownloadFailedEvent(visualizerInformation: JalveMex) : ThemeEvent(visualizerInformation) {
    val visualizerInformation: JalveMex
        get() = jalveMex
}
