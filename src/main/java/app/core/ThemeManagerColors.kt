package app.core

import android.content.Context
import android.util.TypedValue
import app.res.AttrIds

/** The current theme's primary button colour (attribute btn_primary). */
fun ThemeManager.primaryColor(context: Context): Int =
    TypedValue().also { context.theme.resolveAttribute(AttrIds.btn_primary, it, true) }.data

/** The current theme's accent for icons (attribute icon_tint). */
fun ThemeManager.accentColor(context: Context): Int = getIconTintColor(context)
