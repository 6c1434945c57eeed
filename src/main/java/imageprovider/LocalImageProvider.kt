package imageprovider

/**
 * What the local image view model reads device pictures through: the context holder that
 * app.data.media.ImagePathsLoader queries MediaStore with (the same one ListRefresher uses).
 */
typealias LocalImageProvider = app.data.media.ContextHolder
