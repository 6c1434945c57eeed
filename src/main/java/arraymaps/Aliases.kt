package arraymaps

/** An androidx ArrayMap with keys and values of any type. */
typealias CompactMap = androidx.collection.ArrayMap<Any?, Any?>

/** An androidx LongSparseArray of values of any type. */
typealias LongKeyMap = androidx.collection.LongSparseArray<Any?>

typealias SimpleMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
