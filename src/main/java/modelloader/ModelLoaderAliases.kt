package modelloader

/** Glide's registry of model loaders, which builds a loader for a model and data class. */
typealias LoaderRegistry = com.bumptech.glide.load.model.MultiModelLoaderFactory

/** A Glide model loader of any model and data. */
typealias Loader = com.bumptech.glide.load.model.ModelLoader<*, *>

/** Loads resource ids as streams through the registry's Uri loader. */
typealias ResourceUriLoader = com.bumptech.glide.load.model.ResourceLoader<java.io.InputStream>
