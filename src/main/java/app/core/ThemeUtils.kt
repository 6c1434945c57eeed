package app.core

import android.content.Context
import android.util.TypedValue

/** Colours of the current theme that have no ThemeManager getter. */
object ThemeUtils {
    /** The theme's accent colour (colorAccent), the tint of play buttons. */
    @JvmStatic
    fun getAccentColor(context: Context): Int =
        TypedValue().also {
            context.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, it, true)
        }.data
}
