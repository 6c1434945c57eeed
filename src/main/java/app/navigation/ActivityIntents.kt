package app.navigation

import android.content.Context
import android.content.Intent
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.GetMoreThemeVisualizerActivity

/**
 * Intents of the screens that the library tabs open from their toolbars and empty states: the
 * visualizer theme store ("get more themes").
 */
object ActivityIntents {
    /** The visualizer theme store. */
    @JvmStatic
    fun getMoreThemeVisualizerIntent(context: Context): Intent =
        GetMoreThemeVisualizerActivity.newIntent(context)

    /** The theme store (the same screen as [getMoreThemeVisualizerIntent]). */
    @JvmStatic
    fun getMoreThemeIntent(context: Context): Intent = getMoreThemeVisualizerIntent(context)

    /** The store screen opened from the songs tab. */
    @JvmStatic
    fun createIntent(context: Context): Intent = getMoreThemeVisualizerIntent(context)
}
