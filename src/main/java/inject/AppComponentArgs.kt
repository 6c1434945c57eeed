package inject

import android.content.Context

/** What the app-level component graph is built from: the application context. */
class AppComponentArgs(context: Context) {
    val context: Context = context.applicationContext ?: context
}
