package playback

/** Sent by the music service when another song starts, so it joins the recently played list. */
class RecentPlayedEvent {
    override fun toString(): String = "RecentPlayedEvent()"
}
