package app.evmerex

import android.content.Context
import com.jalnetor.wave.audioplayer.smusicplayer.App
import com.jalnetor.wave.audioplayer.smusicplayer.R

/**
 * The address of the visualizer store's server. Every store request and download is built on it:
 * url("/getwidget") gives "<base>/getwidget". The base is the preference [PREF_KEY] in the shared
 * preferences file [PREFS_NAME] when set, or else the resource string store_server_url, whose value
 * is the address the store has always called ([DEFAULT_URL]).
 */
object StoreServer {

    const val PREFS_NAME = "store_server"
    const val PREF_KEY = "store_server_url"
    const val DEFAULT_URL = "http://203.0.113.10"

    @JvmStatic
    fun baseUrl(): String {
        val context: Context = App.getInstance()?.applicationContext ?: return DEFAULT_URL
        val fromPref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(PREF_KEY, null)
        val base = if (!fromPref.isNullOrEmpty()) fromPref else context.getString(R.string.store_server_url)
        return base.trimEnd('/')
    }

    /** [path] starts with "/", for example "/getthemedetail?id=%d". */
    @JvmStatic
    fun url(path: String): String = baseUrl() + path

    /** Points the store at another server (a test's stand-in on 127.0.0.1, say); null goes back to the default. */
    @JvmStatic
    fun setBaseUrl(context: Context, url: String?) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().apply {
            if (url == null) remove(PREF_KEY) else putString(PREF_KEY, url)
        }.apply()
    }
}
