package app.billing.consume

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import webfeature.ReplyProxy
import java.util.concurrent.Callable

/** Makes the app-side peer of a WebView boundary object; kind 4 wraps a reply proxy. */
class PeerFactory(private val kind: Int, private val boundary: IsomorphicObjectBoundaryInterface) : Callable<Any> {
    override fun call(): Any = when (kind) {
        4 -> ReplyProxy(boundary as JsReplyProxyBoundaryInterface)
        else -> throw IllegalArgumentException("No peer for kind $kind")
    }
}
