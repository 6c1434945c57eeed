package modelloader

/** Builds a model loader from the registry's loaders. */
interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}
