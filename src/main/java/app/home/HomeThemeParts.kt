package app.home

import androidx.core.content.ContextCompat
import app.theme.AppTheme
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils

/** The colour of the theme's top bar (its bar colour resource, resolved). */
val AppTheme.toolbarColor: Int
    get() = ContextCompat.getColor(StorageUtils.getAppContext(), barColorRes)
