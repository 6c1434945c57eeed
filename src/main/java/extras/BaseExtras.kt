package extras

/**
 * Extra values handed to a factory when it creates an object (as lifecycle's CreationExtras):
 * [map] holds them by their key; extras.MutableExtras can be written to.
 */
abstract class BaseExtras {
    val map: MutableMap<Callback<*>, Any?> = LinkedHashMap()

    /** The extra stored under [key], or null. */
    @Suppress("UNCHECKED_CAST")
    open operator fun <T> get(key: Callback<T>): T? = map[key] as T?
}

/** No extras at all. */
object EmptyExtras : BaseExtras() {
    override fun <T> get(key: Callback<T>): T? = null
}

/** The key of one extra; [T] is the type of its value. Keys are told apart by identity. */
interface Callback<T>
