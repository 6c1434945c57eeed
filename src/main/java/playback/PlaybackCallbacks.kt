package playback

/**
 * What the player controller reports to the playback service: a playback error of the media
 * player (the what/extra codes of android.media.MediaPlayer.OnErrorListener).
 */
interface PlaybackCallbacks {
    fun onError(what: Int, extra: Int)
}
