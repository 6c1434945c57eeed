// Stand-in for Crashlytics' CurrentTimeProvider (firebase-crashlytics is not served here): the clock
// the settings parser may read the current time from.
package common

interface SettingsData {
    fun getCurrentTimeMillis(): Long
}
