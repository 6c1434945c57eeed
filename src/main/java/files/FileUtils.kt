package files

/** Path helpers. */
object FileUtils {
    /** [first] followed by [second], as one path string. */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
