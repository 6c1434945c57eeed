package app.event

/** Sent after the music library was read again, so the lists reload. */
class SongsUpdatedEvent {
    override fun toString(): String = "SongsUpdatedEvent()"
}
