package httpsupport

/** The body of an HTTP request: its bytes and their media type. */
class RequestPayload(val contentType: String?, val content: ByteArray) {
    val contentLength: Long
        get() = content.size.toLong()
}
