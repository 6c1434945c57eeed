package prefs

/** One stored number under its key. */
class KeyValue(val value: Long, val key: String) {
    constructor(value: Int, key: String) : this(value.toLong(), key)
}
