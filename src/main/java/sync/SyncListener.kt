package sync

/** Receives the text messages a sync channel delivers. */
interface SyncListener {
    fun onMessageReceived(s: String?)
}
