package keydata

/**
 * Custom key/value pairs kept for reports: at most [maxEntries] keys, each key and value cut to
 * [maxLength] characters. A new key beyond the limit is dropped; an existing key is updated.
 */
class KeyValueMap(private val maxEntries: Int = 64, private val maxLength: Int = 1024) {
    private val entries = LinkedHashMap<String, String>()

    /** Stores [value] under [key] (null clears it to ""); false when nothing changed. */
    @Synchronized
    fun set(key: String, value: String?): Boolean {
        val k = key.trim().take(maxLength)
        val v = (value ?: "").trim().take(maxLength)
        if (entries[k] == v) return false
        if (!entries.containsKey(k) && entries.size >= maxEntries) return false
        entries[k] = v
        return true
    }

    /** A copy of the pairs, in the order the keys were first set. */
    @Synchronized
    fun toMap(): Map<String, String> = LinkedHashMap(entries)
}
