package app.cover

import app.media2.ThumbnailLoader

/**
 * The playlist screens' cover loader: ThumbnailLoader, whose load(view, playlist, song, size)
 * shows the playlist's chosen cover, else its song's artwork.
 */
typealias PlaylistCoverLoader = ThumbnailLoader
