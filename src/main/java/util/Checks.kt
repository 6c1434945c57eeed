package util

/** Argument checks that throw IllegalArgumentException. */
object Checks {
    /** Throws with [message] unless [condition] holds. */
    @JvmStatic
    fun checkCondition(message: String, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(message)
        }
    }

    /** Returns [value], or throws when it is negative. */
    @JvmStatic
    fun requireNonNegative(value: Int): Int {
        if (value < 0) {
            throw IllegalArgumentException()
        }
        return value
    }
}
