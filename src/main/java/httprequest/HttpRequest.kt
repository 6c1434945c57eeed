package httprequest

import headers.Headers
import http.WebUrl
import httpsupport.RequestPayload

/** An HTTP request as the request builder (app.main2.BannerAdHelper) makes it; [tags] keyed by class. */
class HttpRequest(
    val url: WebUrl,
    val method: String,
    val headers: Headers,
    val body: RequestPayload?,
    val tags: Map<*, *>
) {
    fun header(name: String): String? = headers[name]

    fun tag(type: kotlin.reflect.KClass<*>): Any? = tags[type]

    override fun toString(): String = "Request{method=$method, url=$url}"
}
