package events

/** Sent by the music service; [type] says what changed (5: the progress update started). */
class PlaybackEvent(val type: Int) {
    override fun toString(): String = "PlaybackEvent(type=$type)"
}
