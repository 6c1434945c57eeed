package app.analytics

import android.os.Bundle

/**
 * Shared parameters of the app's analytics events.
 */
object AppAnalytics {
    /** The screen events (such as "music_avatar_view") carry no extra parameters. */
    @JvmStatic
    val params: Bundle? = null
}
