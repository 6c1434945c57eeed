package outline

/** Non-null checks that fail with a NullPointerException. */
object Outlines {
    @JvmStatic
    fun ensure(value: Any?): Any = value ?: throw NullPointerException()
}
