package checks

/** Argument checks that fail with a NullPointerException carrying the given message. */
object Guards {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T {
        if (value == null) {
            throw NullPointerException(message)
        }
        return value
    }
}
