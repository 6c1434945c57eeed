package app.image

import app.media2.ThumbnailLoader

/**
 * The playlist detail header's cover loader: ThumbnailLoader, whose load(view, playlist, song,
 * size) shows the playlist's chosen cover, else its song's artwork.
 */
typealias PlaylistArtLoader = ThumbnailLoader
