package http

import java.net.URI

/** An absolute http or https URL. */
class WebUrl internal constructor(private val uri: URI) {
    val scheme: String
        get() = uri.scheme

    val host: String
        get() = uri.host

    /** The explicit port, else the scheme's default one. */
    val port: Int
        get() = if (uri.port != -1) uri.port else if (scheme == "https") 443 else 80

    val encodedPath: String
        get() = uri.rawPath.ifEmpty { "/" }

    val encodedQuery: String?
        get() = uri.rawQuery

    fun resolve(link: String): WebUrl? = runCatching { UrlBuilder().parse(this, link).build() }.getOrNull()

    override fun toString(): String = uri.toString()

    override fun equals(other: Any?): Boolean = other is WebUrl && other.toString() == toString()

    override fun hashCode(): Int = toString().hashCode()
}

/** Parses an http or https URL, absolute or relative to a base one (OkHttp's HttpUrl.Builder). */
class UrlBuilder {
    private var uri: URI? = null

    /** Takes [input], resolved against [base] when it is relative; only http and https are accepted. */
    fun parse(base: WebUrl?, input: String): UrlBuilder {
        val trimmed = input.trim()
        val parsed = try {
            URI(trimmed)
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid URL: $input", e)
        }
        val absolute = when {
            parsed.isAbsolute -> parsed
            base != null -> URI(base.toString()).resolve(parsed)
            else -> throw IllegalArgumentException("Expected URL scheme 'http' or 'https' but no scheme was found for $input")
        }
        val scheme = absolute.scheme.lowercase()
        require(scheme == "http" || scheme == "https") {
            "Expected URL scheme 'http' or 'https' but was '${absolute.scheme}'"
        }
        require(!absolute.host.isNullOrEmpty()) { "Invalid URL host: $input" }
        val query = absolute.rawQuery?.let { "?$it" } ?: ""
        val fragment = absolute.rawFragment?.let { "#$it" } ?: ""
        uri = URI(scheme + "://" + absolute.rawAuthority + absolute.rawPath.ifEmpty { "/" } + query + fragment)
        return this
    }

    fun build(): WebUrl = WebUrl(checkNotNull(uri) { "url == null" })
}
