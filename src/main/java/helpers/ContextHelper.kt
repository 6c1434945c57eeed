package helpers

import android.content.Context

/** Holds the application context for a helper of the given kind. */
class ContextHelper(context: Context, @JvmField val kind: Int) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}
