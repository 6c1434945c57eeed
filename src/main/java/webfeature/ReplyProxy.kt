package webfeature

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/** The page-side reply channel of a web message: text posted here goes back to the page. */
class ReplyProxy(private val boundary: JsReplyProxyBoundaryInterface) {
    fun postMessage(message: String) {
        boundary.postMessage(message)
    }
}
