package analytics

import android.os.Bundle

/**
 * The parameters sent with the visualizer and store analytics events ("visualizer_change",
 * "visualizer_theme_shop_view", "visualizer_theme_download"): the events carry no parameters of
 * their own, so this is an empty bundle.
 */
object AnalyticsParams {
    @JvmStatic
    val defaultParams: Bundle
        get() = Bundle()
}
