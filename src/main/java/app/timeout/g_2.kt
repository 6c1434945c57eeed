package app.timeout

/**
 * An immutable run of bytes (what d_2.i reads out of the buffer); [utf8] is its text.
 */
class g_2(bytes: ByteArray) {
    private val data: ByteArray = bytes.copyOf()

    val size: Int
        get() = data.size

    fun toByteArray(): ByteArray = data.copyOf()

    fun utf8(): String = String(data, Charsets.UTF_8)

    override fun equals(other: Any?): Boolean = other is g_2 && data.contentEquals(other.data)

    override fun hashCode(): Int = data.contentHashCode()

    override fun toString(): String = "[text=${utf8()}]"
}
