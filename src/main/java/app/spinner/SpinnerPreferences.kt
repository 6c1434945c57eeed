/*
 * Holds the one SpinnerPreferences instance and the preferences file it opens; getManager on
 * provider must run before preferences is read.
 */
package app.spinner

import android.content.SharedPreferences

internal class SpinnerPreferences {

    companion object {
        @Volatile
        var instance: SpinnerPreferences? = null
        lateinit var preferences: SharedPreferences
        val provider = PreferencesProvider()

        fun getSelectedIndex(name: String): Int {
            // Returns -1 when nothing was stored under the name.
            return preferences.getInt("INDEX" + name, -1)
        }
    }
}
