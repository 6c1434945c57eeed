package compat

import com.android.volley.ExecutorDelivery
import com.android.volley.Request
import com.android.volley.Response
import java.util.concurrent.Executor

/**
 * Delivers [response] to [request] on the thread that runs it (Volley's response delivery): a
 * cancelled request is finished instead, then [then] runs when given.
 */
class DeliveryRunnable(
    @JvmField val request: Request<*>,
    @JvmField val response: Response<*>,
    @JvmField val then: Runnable?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        ExecutorDelivery(Executor { it.run() }).postResponse(request, response, then)
    }
}
