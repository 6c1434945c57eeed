package metadata

import java.nio.ByteBuffer

/** Reads the emoji metadata of a font file (app.task.TaskRunnable kind 19). */
object MetadataReader {
    /**
     * The font file's bytes ready to be read from the start, without moving [buffer] itself;
     * database.DatabaseHolder builds the emoji metadata from them.
     */
    @JvmStatic
    fun read(buffer: ByteBuffer): ByteBuffer = buffer.duplicate().apply { rewind() }
}
