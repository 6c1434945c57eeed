package app.model2

/** Sent after songs were added to a playlist, so playlist lists reload their counts. */
class PlaylistAddedEvent {
    override fun toString(): String = "PlaylistAddedEvent()"
}
