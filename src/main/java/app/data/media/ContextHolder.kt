package app.data.media

import android.content.Context

/**
 * Reading filesDir at construction fails at once if the context cannot supply it.
 */
class ContextHolder(val context: Context) {
    init {
        context.filesDir.toString()
    }
}
