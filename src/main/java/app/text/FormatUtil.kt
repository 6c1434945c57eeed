package app.text

/** String formatting the store uses to build its request addresses. */
object FormatUtil {

    /**
     * Formats [format] with the first [count] of [args]. [what] names the call for error
     * messages.
     */
    @JvmStatic
    fun formatArgs(args: Array<Any?>, count: Int, format: String, what: String): String {
        require(count in 0..args.size) { "$what: $count arguments asked, ${args.size} given" }
        return String.format(format, *args.copyOf(count))
    }
}
