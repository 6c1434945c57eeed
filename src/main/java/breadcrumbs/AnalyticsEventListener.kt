package breadcrumbs

import android.os.Bundle

/** Receives each analytics event, to keep it as a crash-report breadcrumb. */
interface AnalyticsEventListener {
    fun logBreadcrumb(name: String, bundle: Bundle)
}
