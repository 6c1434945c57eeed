package strings

/** String tests under the short names that the request builder (app.main2.BannerAdHelper) calls. */
object r_2 {
    /** Whether [text] starts with [prefix], ignoring case when [ignoreCase] is set. */
    fun l(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
