package senders

/** Sends a batch of items under a name. */
fun interface DataSender {
    fun send(name: String, items: List<*>)
}
