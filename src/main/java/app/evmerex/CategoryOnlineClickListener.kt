/*
 * Click handler for a category screen's buttons. Action 0 or 1 shows the loading layout and
 * re-runs the connection check, and any other action navigates back. The target's binding must
 * already exist when the click arrives.
 */
package app.evmerex

import android.view.View
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible

internal class CategoryOnlineClickListener(
    private val target: WirelessSettingsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val binding = target.requireBinding()
                binding.layoutLoading.visible()

                target.checkInternetConnection()
            }
            1 -> {
                val binding = target.requireBinding()
                binding.layoutLoading.visible()

                target.checkInternetConnection()
            }
            else -> {
                target.navigateBack()
            }
        }
    }
}
