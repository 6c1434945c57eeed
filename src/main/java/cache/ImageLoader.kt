package cache

/** The cover loader under the name DialogFactory's loaderInstance field imports (one class, two import paths). */
typealias ImageLoader = image.ImageLoader
