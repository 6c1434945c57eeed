/*
 * Handles a theme picked in ThemeSettingActivity. Kind 0 always selects the theme; any other kind
 * opens SelectImageDialog for a custom theme instead. After a real selection, a rate dialog may
 * follow.
 */
package app.theme

import app.ui4.SelectImageDialog
import androidx.core.os.bundleOf
import app.model.AppTheme
import app.rate.RateAppFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showDialog
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity

class ThemeSettingCallback(
    private val activity: ThemeSettingActivity,
    private val kind: Int
) : (AppTheme) -> Unit {

    override fun invoke(theme: AppTheme) {
        when (kind) {
            0 -> {
                activity.selectTheme(theme)
                // The rate dialog shows only when the "rate_app" flag is unset or false and
                // shouldShowRate also agrees.
                if (!activity.appPreferences().prefs.getBoolean("rate_app", false)
                    && activity.appPreferences().shouldShowRate()
                ) {
                    activity.showDialog(RateAppFragment())
                }
            }
            else -> {
                // A custom theme is not selected here; the image dialog opens with an empty URL
                // template.
                if (theme.isCustom) {
                    SelectImageDialog().apply {
                        this.arguments = bundleOf("arg_url_template" to "")
                    }.show(activity.supportFragmentManager, SelectImageDialog::class.java.simpleName)
                } else {
                    activity.selectTheme(theme)
                    if (!activity.appPreferences().prefs.getBoolean("rate_app", false)
                        && activity.appPreferences().shouldShowRate()
                    ) {
                        activity.showDialog(RateAppFragment())
                    }
                }
            }
        }
    }
}
