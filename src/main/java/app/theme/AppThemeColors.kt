package app.theme

import android.graphics.Color
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.res.AttrIds
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils

/** A colour attribute of the theme's style ([AppTheme.themeResId]); white when the style has none. */
private fun AppTheme.styleColor(attr: Int): Int {
    val context = ContextThemeWrapper(StorageUtils.getAppContext(), themeResId)
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return Color.WHITE
    val isColor = value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT
    return if (!isColor && value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}

/** The theme's primary text colour (attribute text_primary), e.g. for the toolbar title. */
val AppTheme.textColor: Int
    get() = styleColor(AttrIds.text_primary)

/** Same colour as [textColor], under the name the artist tab uses for its toolbar title. */
val AppTheme.primaryColor: Int
    get() = textColor

/** Same colour as [textColor], under the name the folders tab uses. */
val AppTheme.P: Int
    get() = textColor

/** The theme's icon tint (attribute icon_tint), under the name the folders tab uses. */
val AppTheme.M: Int
    get() = styleColor(AttrIds.icon_tint)

/** The colour resource behind the lists ([AppTheme.backgroundColor]), under the name the folders tab uses. */
val AppTheme.F: Int
    get() = backgroundColor
