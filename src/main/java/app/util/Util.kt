package app.util

/** Shared constants of the loader code. */
object Util {
    /** The hexadecimal digits, lower case, for writing digests. */
    @JvmField
    val CHAR_ARRAY: CharArray = "0123456789abcdef".toCharArray()
}
