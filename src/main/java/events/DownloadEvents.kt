package events

import app.model2.JalveMex

/** A theme's files all downloaded. */
class DownloadCompleteEvent(val visualizerInformation: JalveMex) {
    override fun toString(): String = "DownloadCompleteEvent(id=${visualizerInformation.id})"
}

/** A theme's download stopped with an error. */
class DownloadFailedEvent(val visualizerInformation: JalveMex) {
    override fun toString(): String = "DownloadFailedEvent(id=${visualizerInformation.id})"
}

/** A theme's download advanced to [progress] percent. */
class DownloadProgressEvent(val visualizerInformation: JalveMex, val progress: Int) {
    override fun toString(): String = "DownloadProgressEvent(id=${visualizerInformation.id}, progress=$progress)"
}
