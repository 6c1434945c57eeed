package consent

import android.app.Application
import android.content.Context

/** A service bound to the application's lifetime; it reaches resources through [application]. */
class AppScopedService(@JvmField val application: Application) {

    val context: Context
        get() = application.applicationContext
}
