package network

/** A Volley request of any response type. */
typealias NetworkRequest = com.android.volley.Request<*>

/** A parsed Volley response (result or error) of any type. */
typealias RequestResult = com.android.volley.Response<*>
