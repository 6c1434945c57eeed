package util.sequences

import java.io.BufferedReader

/** The lines of a [SourceSequence]'s reader (its source), read one at a time as they are asked for. */
internal fun linesIterator(sequence: SourceSequence): Iterator<Any?> {
    val reader = sequence.source as BufferedReader
    return object : Iterator<Any?> {
        private var nextLine: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            if (nextLine == null && !done) {
                nextLine = reader.readLine()
                if (nextLine == null) done = true
            }
            return nextLine != null
        }

        override fun next(): Any? {
            if (!hasNext()) throw NoSuchElementException()
            val line = nextLine
            nextLine = null
            return line
        }
    }
}

/** The elements of a [WalkSequence]'s sequence (its root), each passed through its transformer (its direction). */
@Suppress("UNCHECKED_CAST")
internal class TransformingIterator(sequence: WalkSequence) : Iterator<Any?> {
    private val source = (sequence.root as Sequence<Any?>).iterator()
    private val transformer = sequence.direction as (Any?) -> Any?

    override fun hasNext(): Boolean = source.hasNext()

    override fun next(): Any? = transformer(source.next())
}
