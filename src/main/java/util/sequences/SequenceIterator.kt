/*
 * One iterator serves four sources, chosen by mode. Mode 0 skips the first limit elements of a
 * TakeSequence's iterator, 1 walks a ViewGroup's children, 2 walks a List, and 3 or higher walks
 * an array. position counts down in mode 0 and is an index otherwise, and only mode 1 supports
 * remove.
 */
package util.sequences

import android.view.ViewGroup

class SequenceIterator : MutableIterator<Any?> {

    /**
     * Elements still to skip in mode 0, the current index in the other modes
     */
    var position = 0

    val iterator: Any
    val mode: Int

    constructor(mode: Int, source: Any) {
        this.mode = mode
        this.iterator = source
    }

    constructor(array: Array<Any?>){
        mode = 3
        iterator = array
    }

    constructor(sequence: TakeSequence) {
        mode = 0
        iterator = sequence.sequence.iterator()
        position = sequence.limit
    }

    override fun hasNext(): Boolean {
        return when (mode) {
            0 -> {
                // Skipping is lazy and shared with next, so whichever is called first consumes the
                // pending elements. If the source runs out early, the loop stops with position
                // still positive.
                while (this.position > 0 && (this.iterator as Iterator<*>).hasNext()) {
                    (this.iterator as Iterator<*>).next()
                    this.position--
                }
                return (this.iterator as Iterator<*>).hasNext()
            }

            1 -> this.position < (this.iterator as ViewGroup).childCount

            2 -> this.position < (this.iterator as List<*>).size

            else -> this.position < (this.iterator as Array<*>).size
        }
    }

    override fun next(): Any? {
        return when(mode){
            0 -> {
                while (this.position > 0 && (this.iterator as Iterator<*>).hasNext()) {
                    (this.iterator as Iterator<*>).next()
                    this.position--
                }
                return (iterator as Iterator<*>).next()
            }

            // Past the end, getChildAt gives null, which becomes IndexOutOfBoundsException rather
            // than NoSuchElementException, and position has already advanced.
            1 -> (this.iterator as ViewGroup).getChildAt(this.position++)
                ?: throw IndexOutOfBoundsException()

            2 -> {
                if (!hasNext()) throw NoSuchElementException()
                (this.iterator as List<*>)[this.position++]
            }

            else -> {
                try {
                    (this.iterator as Array<*>)[this.position++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // The increment is undone, so a failed call leaves position at the array size.
                    --this.position
                    throw NoSuchElementException(e.message)
                }
            }

        }
    }
    override fun remove() = when(mode){
        0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        // Removes the child returned by the last next and steps position back, so the following
        // child is not skipped.
        1 -> (this.iterator as ViewGroup).removeViewAt(--this.position)
        2 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
