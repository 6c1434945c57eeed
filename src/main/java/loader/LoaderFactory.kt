package loader

/** Makes the model loader it stands for, given the registry the other loaders are kept in. */
interface LoaderFactory {
    fun createDecoder(registry: LoaderRegistry): Loader
}
