package app.remote

/** Argument checks that throw NullPointerException, worded like Glide's Preconditions. */
object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(arg: T?): T = checkNotNull(arg, "Argument must not be null")

    @JvmStatic
    fun <T> checkNotNull(arg: T?, message: String): T {
        if (arg == null) {
            throw NullPointerException(message)
        }
        return arg
    }
}
