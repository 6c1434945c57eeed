package prefs

import android.content.Context
import android.content.SharedPreferences
import app.media.PlayerPrefs
import com.jalnetor.wave.audioplayer.smusicplayer.common.TransferApp
import javax.inject.Inject

/**
 * The main screen's view of the app preferences (the same file as [PlayerPrefs]): the raw
 * preferences, the redirect-to-another-app settings and whether the rate prompt may show.
 */
class SharedPrefHelper @Inject constructor(context: Context) : PlayerPrefs(context) {

    /** The preferences file itself, for the keys the main screen keeps. */
    val sharedPref: SharedPreferences
        get() = prefs

    /** The redirect-user settings (show_dialog, the target app) stored from the remote config. */
    fun getRedirectUserConfig(): TransferApp = getTransferApp()

    /** True when the rate prompt was never scheduled or a day has passed since. */
    fun canShowRate(): Boolean = shouldShowRate()
}
