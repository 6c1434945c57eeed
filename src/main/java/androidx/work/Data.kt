package androidx.work

/** A work's key-value input or output. */
class Data(values: Map<String, Any?>) {

    private val values: Map<String, Any?> = HashMap(values)

    /** The string under [key], or null when there is none. */
    fun b(key: String): String? = values[key] as? String

    fun getString(key: String): String? = b(key)

    fun getKeyValueMap(): Map<String, Any?> = values

    companion object {
        @JvmField
        val EMPTY = Data(emptyMap())
    }
}
