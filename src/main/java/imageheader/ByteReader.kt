package imageheader

/** Reads an image header byte by byte, as the header parser needs it. */
interface ByteReader {
    fun skipBytes(count: Long): Long

    fun readUnsignedShort(): Int

    fun readByte(): Short

    fun readFully(bs: ByteArray, length: Int): Int
}
