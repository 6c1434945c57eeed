package context

import android.content.Context
import app.bootstrap.AppBootstrap

/** The application context, for code that has no other context at hand. */
object AppContextProvider {
    fun get(): Context = AppBootstrap.appContext()
}
