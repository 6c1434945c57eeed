package app.playlistdetail

/**
 * A playlist-detail action run after the screen's interstitial (runAction): the same codes as
 * FragmentActionRunner (4 opens the add-songs screen for this playlist).
 */
typealias PlaylistDetailTask = FragmentActionRunner
