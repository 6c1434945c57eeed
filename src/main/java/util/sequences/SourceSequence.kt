package util.sequences

import java.io.BufferedReader

/**
 * A sequence over an iterator, an iterable or the lines of a reader, depending on [mode].
 */
class SourceSequence(val mode: Int, val source: Any) : Sequence<Any?> {

    constructor(reader: BufferedReader) : this(2, reader)

    override fun iterator(): Iterator<Any?> = when(mode){
        // Mode 0 hands back the same iterator each time, so that sequence can only be iterated
        // once.
        0 -> source as Iterator<Any?>
        1 -> (source as Iterable<Any?>).iterator()
        else -> linesIterator(this)
    }

}
