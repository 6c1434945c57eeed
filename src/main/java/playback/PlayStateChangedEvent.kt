package playback

/** Sent by the music service after playback started or paused. */
class PlayStateChangedEvent {
    override fun toString(): String = "PlayStateChangedEvent()"
}
