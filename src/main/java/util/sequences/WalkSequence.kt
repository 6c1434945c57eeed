/*
 * Mode 0 holds a sequence and a transformer and iterates through TransformingIterator. Mode 1
 * walks a file tree bottom-up with File.walk.
 */
package util.sequences

import java.io.File

class WalkSequence private constructor(val mode: Int, val root: Any, val direction: Any): Sequence<Any?> {

    constructor(root: File) : this(1, root, FileWalkDirection.BOTTOM_UP)
    constructor(seq: Sequence<Any?>, transformer: (Any?) -> Any?) : this(0, seq, transformer)

    override fun iterator(): Iterator<Any?> = when(mode){
        0 -> TransformingIterator(this)
        else -> (root as File).walk(direction as FileWalkDirection).iterator()
    }
}
