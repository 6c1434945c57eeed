package app.artwork

/** Loads album/playlist artwork into list rows (tied to a lifecycle), under the name the adapters import. */
typealias ArtworkLoader = app.media2.ThumbnailLoader
