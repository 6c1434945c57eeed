package app.onboarding

import android.content.Intent
import app.theme.ThemeSelectFragment
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.start.LaunchActivity

/**
 * The launch step LaunchNavigationCoroutine takes: returning users ("open_app" set once the first
 * run is done) go to the main screen; on the first run the theme picker shows in the launch frame.
 */
fun LaunchActivity.openNextScreen() {
    // "open_app" defaults to false, so a missing preference is treated as a first launch.
    if (sharedPref.prefs.getBoolean("open_app", false)) {
        startActivity(Intent(this, MainActivity::class.java))
    } else {
        val fragment = ThemeSelectFragment()
        supportFragmentManager.beginTransaction()
            .add(binding.frameLaunch.id, fragment, fragment.tag)
            .commit()
    }
}
