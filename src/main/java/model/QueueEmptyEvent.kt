package model

/** Sent when the play queue became empty, so the player shows no song. */
class QueueEmptyEvent {
    override fun toString(): String = "QueueEmptyEvent()"
}
