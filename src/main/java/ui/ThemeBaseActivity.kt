package ui

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.core.ThemeManager
import app.media.PlayerPrefs
import app.theme.AppTheme
import app.ui.base.BaseActivity

/**
 * Base of a screen where the user changes the app theme and sees the change at once: the chosen
 * theme is stored and painted on this screen without recreating it. [kind] is the variant the
 * screen is created with.
 */
abstract class ThemeBaseActivity<T : ViewBinding>(val kind: Int) : BaseActivity<T>() {

    /** The stored theme choice. */
    val themePref: ThemePref by lazy { ThemePref(getPref()) }

    /**
     * Stores [theme] as the app theme and paints it on this screen: its style (for the colours
     * read from the theme afterwards), the window background and the system bars.
     */
    fun applyBackgroundColor(theme: AppTheme) {
        saveTheme(theme)
        applyTheme(theme)
    }

    /** Tints the tinted buttons of this screen with the icon tint of the current theme. */
    fun applyButtonTints(theme: AppTheme) {
        val tint = ColorStateList.valueOf(ThemeManager.getIconTintColor(this))
        tintImages(viewBinding.root, tint)
    }

    private fun tintImages(view: View, tint: ColorStateList) {
        if (view is ImageView && view.imageTintList != null) {
            view.imageTintList = tint
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                tintImages(view.getChildAt(i), tint)
            }
        }
    }

    /** The selected theme id in the app preferences. */
    class ThemePref(private val playerPrefs: PlayerPrefs) {
        val prefs: SharedPreferences
            get() = playerPrefs.prefs

        @get:JvmName("themeIdValue")
        val themeId: Int
            get() = getThemeId()

        fun getThemeId(): Int = playerPrefs.getSelectedTheme()
    }
}
