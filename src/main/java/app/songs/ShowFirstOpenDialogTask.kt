/*
 * Shows the first-open dialog only while the first_open_app preference is missing or true, then
 * stores false so later calls skip it.
 */
package app.songs

import app.firstopen.FirstOpenDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showChildDialog

class ShowFirstOpenDialogTask(private val fragment: SongsFragment) {
    operator fun invoke() {
        if (fragment.sharedPref.prefs.getBoolean("first_open_app", true)) {
            fragment.showChildDialog(FirstOpenDialog())
            val edit = fragment.sharedPref.prefs.edit()
            edit.putBoolean("first_open_app", false).apply()
        }
    }
}
