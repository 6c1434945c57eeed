package callback

import com.android.volley.Response
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.fragment.EvmeRexViewModel
import org.json.JSONObject

/**
 * Answer of the store's theme-detail request for [viewModel]: a "getthemedetail" answer is
 * parsed; any other code leaves the state as it is.
 */
class ThemeDetailResponseListener(val viewModel: EvmeRexViewModel) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        if (response.optString("code") == "getthemedetail") {
            viewModel.parseThemeDetail(response)
        }
    }
}
