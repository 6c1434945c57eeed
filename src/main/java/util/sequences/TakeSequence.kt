package util.sequences

/**
 * Its iterators skip the first limit elements of sequence, and a negative limit is rejected.
 */
class TakeSequence(val sequence: Sequence<*>, val limit: Int) : Sequence<Any?> {
init {
    require(limit >= 0) { "count must be non-negative, but was $limit." }
}

override fun iterator(): Iterator<Any?> {
    return SequenceIterator(this)
}
}
