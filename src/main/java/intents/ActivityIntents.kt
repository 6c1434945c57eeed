package intents

import android.content.Context
import android.content.Intent
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.GetMoreThemeVisualizerActivity

/** Intents for the screens the visualizer dialogs open. */
object ActivityIntents {

    /** The online visualizer store (more themes). */
    @JvmStatic
    fun getMoreThemes(context: Context): Intent = GetMoreThemeVisualizerActivity.newIntent(context)
}
