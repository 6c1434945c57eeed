/*
 * Serves reads from a ByteBuffer up to its limit through a duplicate, so the buffer's own position
 * never moves.
 */
package media

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Media read from the bytes of a [ByteBuffer], for MediaMetadataRetriever and MediaExtractor. */
class ByteBufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {

    override fun readAt(position: Long, out: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) {
            return -1
        }
        // Reads at most what is left before the limit: with limit 100, position 90 and size 20,
        // the count is 10.
        val count = minOf(size.toLong(), buffer.limit() - position).toInt()
        val source = buffer.duplicate()
        source.position(position.toInt())
        source.get(out, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {
    }
}
