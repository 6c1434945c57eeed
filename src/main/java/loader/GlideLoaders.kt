package loader

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.UrlUriLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import java.io.InputStream

/** The model the network loaders fetch: a URL with its headers. */
typealias ModelClass = GlideUrl

/** A Glide model loader of any model and data type. */
typealias ModelLoader = com.bumptech.glide.load.model.ModelLoader<*, *>

/** Glide's factory of the loaders built so far, which a new loader can build on. */
typealias Registry = com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Makes the model loader it stands for from the loaders [Registry] already has. */
interface ModelLoaderFactory {
    fun createStreamLoader(registry: Registry): ModelLoader
}

/**
 * A network stream loader on top of [urlLoader]: kind 0 loads java.net.URL models, kind 1 loads
 * http and https Uris.
 */
fun StreamFactory(urlLoader: com.bumptech.glide.load.model.ModelLoader<GlideUrl, InputStream>, kind: Int): ModelLoader =
    when (kind) {
        0 -> UrlLoader(urlLoader)
        1 -> UrlUriLoader(urlLoader)
        else -> throw IllegalArgumentException("Unknown stream loader kind $kind")
    }
