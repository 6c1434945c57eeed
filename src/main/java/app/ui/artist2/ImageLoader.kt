package app.ui.artist2

/** The row cover loader under the name the artist adapters use (ImageLoader.loadThumb). */
typealias ImageLoader = app.songlist.ImageLoader
