package loader

/** Loads data for the models it handles. */
interface Loader {
    fun handles(model: Any): Boolean
}
