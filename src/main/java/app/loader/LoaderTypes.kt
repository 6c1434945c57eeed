package app.loader

/** Glide's registry of model loaders. */
typealias LoaderRegistry = com.bumptech.glide.load.model.MultiModelLoaderFactory

/** A Glide model loader of any model and data. */
typealias Loader = com.bumptech.glide.load.model.ModelLoader<*, *>

/** Makes a model loader; the registry is there for loaders that delegate to others. */
interface LoaderFactory {
    fun createSubscription(subscriber: LoaderRegistry?): Loader?
}

/**
 * Where a [TypedLoader] gets its data: which models it takes, the data class it gives, and how a
 * model is opened (and its data closed again).
 */
interface LoaderSource {
    fun getDataClass(): Class<*>

    fun handles(model: Any): Boolean

    @Throws(Exception::class)
    fun open(model: Any): Any

    fun close(data: Any) {}
}
