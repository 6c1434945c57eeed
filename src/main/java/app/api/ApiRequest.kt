package app.api

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * A GET to one of the store's endpoints (built on app.evmerex.StoreServer) whose answer is a JSON
 * object: {"code": endpoint, "status": "OK", "response": ...}. Either listener may be null when
 * the caller does not care (the download counter, for one).
 */
class ApiRequest(
    url: String,
    listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?,
) : JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener)
