/*
 * Creates the shared SpinnerPreferences once, checking under a lock a second time, and opens its
 * private preferences file; only the first call uses the context.
 */
package app.spinner

import android.content.Context

internal class PreferencesProvider {

    fun getManager(context: Context): SpinnerPreferences {
        return SpinnerPreferences.instance ?: synchronized(this) {
            SpinnerPreferences.instance ?: SpinnerPreferences().also {
                SpinnerPreferences.instance = it
                SpinnerPreferences.preferences = context.getSharedPreferences(
                    "com.skydoves.powerspinenr",
                    Context.MODE_PRIVATE,
                )
            }
        }
    }
}
