package app.library

/** The album row callbacks of the library lists, under the name the theme/album adapter imports. */
typealias AlbumListener = player.callbacks.AlbumListener
