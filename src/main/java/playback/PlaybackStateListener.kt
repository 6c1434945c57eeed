package playback

/**
 * Told when playback starts or stops, so that the widget, the notification and the progress
 * timer follow.
 */
interface PlaybackStateListener {
    fun updatePlaybackState(playing: Boolean)
}
