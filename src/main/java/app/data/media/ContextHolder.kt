package app.data.media

import android.content.Context

/**
 * Reading filesDir at construction fails at once if the context cannot supply it.
 */
class ContextHolder(val context: Context) {
    init {
        context.filesDir.toString()
    }

    companion object {
        /** The application context, for work that runs outside any screen (e.g. a service thread). */
        @JvmStatic
        fun get(): Context = com.jalnetor.wave.audioplayer.smusicplayer.App.appContext()
    }
}
