package theme

import android.content.Context
import app.core.ThemeManager

/** Colours of the current theme that the main screen reads. */
object ThemeHelper {
    /** Tint of the mini player's icons: the theme's icon tint. */
    @JvmStatic
    fun getIconColor(context: Context): Int = ThemeManager.getIconTintColor(context)
}
