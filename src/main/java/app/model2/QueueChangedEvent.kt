package app.model2

/** Sent after songs are added to or removed from the play queue, so queue views reload. */
class QueueChangedEvent {
    override fun toString(): String = "QueueChangedEvent()"
}
