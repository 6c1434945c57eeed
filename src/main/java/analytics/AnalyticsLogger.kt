package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.App

/** Logs a screen or action event of the app, with the shared (empty) parameters. */
object AnalyticsLogger {
    fun logEvent(name: String) {
        FirebaseAnalytics.getInstance(App.appContext()).logEvent(name, AnalyticsParams.defaultParams)
    }
}
