package util

/** Checks on arguments. */
object ValueChecks {
    /** Throws NullPointerException when [value] is null. */
    @JvmStatic
    fun verify(value: Any?) {
        if (value == null) {
            throw NullPointerException("Argument must not be null")
        }
    }
}
