/*
 * Holds a writable map of extras keyed by Callback. It starts as a copy of another BaseExtras,
 * which is EmptyExtras by default.
 */
package extras

class MutableExtras : BaseExtras {

    constructor() : this(initialExtras = EmptyExtras)

    constructor(initialExtras: BaseExtras) : super() { map.putAll(initialExtras.map) }

    fun <T> getExtra(key: Callback<T>): T? = map[key] as T?

    public fun <T> putExtra(key: Callback<T>, extra: T?) {
        map[key] = extra
    }
}
