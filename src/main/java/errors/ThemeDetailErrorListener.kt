package errors

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.fragment.EvmeRexViewModel
import state.ThemeDetailState

/**
 * Failure of the store's theme-detail request for [viewModel]: the detail state becomes Error.
 * [kind] tells which request failed (1: the theme detail).
 */
class ThemeDetailErrorListener(val kind: Int, val viewModel: EvmeRexViewModel) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        Log.d("ThemeParser", "Theme detail request $kind failed: ${error?.message}")
        // themeDetail is the view model's MutableLiveData published read-only.
        (viewModel.themeDetail as MutableLiveData<ThemeDetailState>).postValue(ThemeDetailState.Error)
    }
}
