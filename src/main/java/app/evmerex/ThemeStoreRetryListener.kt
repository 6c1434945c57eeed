/*
 * Handles both retry buttons of the store fragment. Either kind shows the loading layout and runs
 * the fragment's connection check again, so kinds 0 and 1 behave the same.
 */
package app.evmerex

import android.view.View
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible

class ThemeStoreRetryListener(
    val fragment: ThemeStoreFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.requireBinding().layoutLoading.visible();
                fragment.checkInternetConnection()
            }
            else -> {
                fragment.requireBinding().layoutLoading.visible();
                fragment.checkInternetConnection()
            }
        }
    }
}
