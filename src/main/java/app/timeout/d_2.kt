package app.timeout

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException

/**
 * An in-memory byte buffer: bytes are written at the end and read from the front. [x] is the
 * number of bytes held. Writes: M one byte, R a string as UTF-8, Q the part [begin, end) of a
 * string as UTF-8; reads: readByte one byte, i the next byteCount bytes as a g_2.
 */
class d_2 {
    private var data = ByteArray(0)
    private var start = 0

    @JvmField
    var x: Long = 0L

    private fun append(bytes: ByteArray) {
        val out = ByteArrayOutputStream(x.toInt() + bytes.size)
        out.write(data, start, x.toInt())
        out.write(bytes)
        data = out.toByteArray()
        start = 0
        x = data.size.toLong()
    }

    @Throws(IOException::class)
    fun M(b: Int): d_2 {
        append(byteArrayOf(b.toByte()))
        return this
    }

    @Throws(IOException::class)
    fun R(string: String): d_2 {
        append(string.toByteArray(Charsets.UTF_8))
        return this
    }

    @Throws(IOException::class)
    fun Q(begin: Int, end: Int, string: String): d_2 {
        append(string.substring(begin, end).toByteArray(Charsets.UTF_8))
        return this
    }

    @Throws(EOFException::class)
    fun readByte(): Byte {
        if (x == 0L) throw EOFException()
        val b = data[start]
        start++
        x--
        return b
    }

    @Throws(EOFException::class)
    fun i(byteCount: Long): g_2 {
        if (byteCount < 0 || byteCount > x) throw EOFException()
        val result = g_2(data.copyOfRange(start, start + byteCount.toInt()))
        start += byteCount.toInt()
        x -= byteCount
        return result
    }
}
