package app.evmerex

import android.content.Context
import app.media.PlayerPrefs
import app.model2.JalveMex
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

/*
 * The store theme and view-model members the theme detail screen's click handler reads, in the
 * form it reads them.
 */

/** Whether the user bought the premium (VIP) subscription. */
internal val PlayerPrefs.isVip: Boolean
    get() = isVip()

/** Whether the store theme is for premium (VIP) users only. */
internal val JalveMex.isPremium: Boolean
    get() = vip

/** The installed form of the store theme (its folder under the downloaded presets). */
internal fun JalveMex.toPreset(context: Context): VisualizerPreset = toVisualizerPreset(context)

/** The store theme the detail screen shows. */
internal val ThemeStoreViewModel.selectedPresetLive
    get() = selectedThemeLiveData

/** Applies [preset] as the visualizer in use (a locked preset is kept pending instead). */
internal fun ThemeStoreViewModel.selectPreset(preset: VisualizerPreset) = useTheme(preset)
