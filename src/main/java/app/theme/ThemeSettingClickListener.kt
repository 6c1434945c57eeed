/*
 * Dispatches clicks on ThemeSettingActivity controls by kind.
 */
package app.theme

import app.ui4.SelectImageDialog
import android.view.View
import androidx.core.os.bundleOf
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity

class ThemeSettingClickListener(
    private val activity: ThemeSettingActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Kind 1 opens the image picker, kind 0 goes back.
            1 -> {
                SelectImageDialog().apply {
                    this.arguments = bundleOf("arg_url_template" to "")
                }.show(activity.supportFragmentManager, SelectImageDialog::class.java.simpleName)
            }
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                activity.adapterPicture.toggleEditMode()
            }
        }
    }
}
