package app.image

/**
 * The cover loader under the name the album detail screen imports:
 * LazyValue(lifecycle).load(imageView, album, song, size).
 */
typealias LazyValue = app.media2.ThumbnailLoader
