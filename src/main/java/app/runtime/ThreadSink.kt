package app.runtime

/** Starts fetching [url] on a thread of its own; tells whether it was started. */
interface ThreadSink {
    fun startDownloadThread(url: String?): Boolean
}
