package httpmethods

/** What HTTP methods allow (OkHttp's HttpMethod). */
object HttpMethods {
    /** Every method but GET and HEAD may carry a body. */
    fun permitsRequestBody(method: String): Boolean = !(method == "GET" || method == "HEAD")

    /** These methods must carry a body. */
    fun requiresRequestBody(method: String): Boolean =
        method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT"
}
