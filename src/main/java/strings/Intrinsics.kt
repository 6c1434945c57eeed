package strings

/** String joining under the short name that the request builder (app.main2.BannerAdHelper) calls. */
object Intrinsics {
    /** [rest] with [prefix] put before it. */
    fun f(rest: String, prefix: String): String = prefix + rest
}
