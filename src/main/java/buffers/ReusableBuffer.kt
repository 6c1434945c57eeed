package buffers

/** A byte buffer kept in a pool, so that reading a stream does not allocate a new one each time. */
class ReusableBuffer {
    val bytes = ByteArray(SIZE)
    var length = 0

    fun reset() {
        length = 0
    }

    companion object {
        const val SIZE = 64 * 1024
    }
}
