/*
 * Receives Volley replies for the theme detail request. It parses replies whose code is
 * getthemedetail, ignores other codes, and posts FAILED on any network error or parsing exception.
 */
package app.evmerex

import com.android.volley.Response
import com.android.volley.VolleyError

import org.json.JSONObject

import state.LoadState

class ThemeDetailResponseHandler(val viewModel: ThemeStoreViewModel) :
    Response.Listener<JSONObject>, Response.ErrorListener {

    override fun onResponse(obj: JSONObject) {
        try {
            when (obj.getString("code")) {
                "getthemedetail" -> viewModel.parseThemeDetail(obj)
            }
        } catch (e: Exception) {
            viewModel.detailLiveData.postValue(LoadState.FAILED)
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        viewModel.detailLiveData.postValue(LoadState.FAILED)
    }
}
