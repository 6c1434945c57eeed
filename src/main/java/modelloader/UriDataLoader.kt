package modelloader

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.UriLoader

/** Glide's loader of local Uris (file, content and android.resource schemes) through [factory]. */
class UriDataLoader(factory: UriFetcherFactory) : UriLoader<Any>(
    UriLoader.LocalUriFetcherFactory { uri ->
        @Suppress("UNCHECKED_CAST")
        factory.buildFetcher(uri) as DataFetcher<Any>
    }
)
