package app.artist

/**
 * The artist screen's observers and filter click under the name the screen builds them by: the
 * same kind-selected callback (0 sort sheet, 1 artist, 2 songs, 3 albums, 4 playback state).
 */
typealias ArtistDetailCallbackImpl = ArtistDetailCallback
