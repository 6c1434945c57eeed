package edit.theme.ui

import android.content.SharedPreferences
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.media.PlayerPrefs

/** The shared preferences file behind PlayerPrefs. */
val PlayerPrefs.preferences: SharedPreferences
    get() = prefs

/** Shows the dialog under [tag] unless one with that tag is shown already. */
fun DialogFragment.showSafely(manager: FragmentManager, tag: String?) {
    if (manager.findFragmentByTag(tag) == null) {
        show(manager, tag)
    }
}
