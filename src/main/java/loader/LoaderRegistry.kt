package loader

/** The loader factories in the order they were added; a model goes to the first loader that handles it. */
class LoaderRegistry {
    private val factories = ArrayList<LoaderFactory>()
    private val loaders = ArrayList<Loader>()

    @Synchronized
    fun append(factory: LoaderFactory) {
        factories.add(factory)
        loaders.add(factory.createDecoder(this))
    }

    @Synchronized
    fun loadersFor(model: Any): List<Loader> = loaders.filter { it.handles(model) }
}
