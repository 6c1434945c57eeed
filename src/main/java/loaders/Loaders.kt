package loaders

import android.content.res.AssetFileDescriptor

/** Glide's registry of model loaders. */
typealias LoaderRegistry = modelloader.LoaderRegistry

/** A Glide model loader of any model and data. */
typealias Loader = modelloader.Loader

/** Makes the data fetcher that opens one local Uri. */
typealias FetcherFactory = modelloader.UriFetcherFactory

/** Glide's loader of local Uris through a fetcher factory. */
typealias UriModelLoader = modelloader.UriDataLoader

/** Loads resource ids as asset file descriptors through the registry's Uri loader. */
typealias ResourceUriLoader = com.bumptech.glide.load.model.ResourceLoader<AssetFileDescriptor>

/** Builds a model loader from the registry's loaders. */
interface LoaderFactory {
    fun buildLoader(registry: LoaderRegistry): Loader
}
