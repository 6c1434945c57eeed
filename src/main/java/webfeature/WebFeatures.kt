package webfeature

/** The WebView features the web-message code asks about. */
object WebFeatures {
    @JvmField
    val messagePayload = WebFeature("WEB_MESSAGE_ARRAY_BUFFER")
}
