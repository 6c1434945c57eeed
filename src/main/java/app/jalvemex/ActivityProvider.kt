package app.jalvemex

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.GetMoreThemeVisualizerActivity

// Supplies the host activity (index 0) or its theme loader (any other index) for the fragment's lazy properties
class ActivityProvider(val fragment: BaseThemeFragment<*>, val index: Int) :
    Function0<Any> {
    /**
     * Index 0 yields the host activity; every other index yields the activity's theme loader.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Throws if the fragment is detached or hosted by a different activity.
                return fragment.requireActivity() as GetMoreThemeVisualizerActivity
            }

            else -> {
                return fragment.getThemeActivity().themeLoader
            }
        }
    }

}
