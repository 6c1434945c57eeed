package prefstore

import android.content.SharedPreferences

/** A flag store on shared preferences; writes are applied in the background. */
class PrefStore(private val preferences: SharedPreferences) {
    fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun get(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)
}
