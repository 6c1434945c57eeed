package image

/**
 * The cover loader under the name the artist detail screen imports:
 * ImageLoader(lifecycle).load(imageView, artistThumb, song, size).
 */
typealias ImageLoader = app.media2.ThumbnailLoader
