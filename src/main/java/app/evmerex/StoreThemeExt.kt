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

/** How often the store theme was downloaded. */
internal val JalveMex.downloads: Int
    get() = downloadCount

/** The store theme's total download size in bytes. */
internal val JalveMex.size: Long
    get() = totalSize.toLong()

/** The store theme's average rating. */
internal val JalveMex.rating: Double
    get() = rate

/**
 * The address of the store theme's thumbnail: the detail answer's preview thumbnail, else the one
 * the theme list stored (PercentUtil.parseThemes keeps it in version).
 */
internal val JalveMex.thumbnail: String
    get() = previewThumbUrl.ifEmpty { version }

/** Whether the store theme's files are on the device. */
internal fun JalveMex.isInstalled(context: Context): Boolean = isDownloaded(context)

/** Whether the theme the detail screen shows is the visualizer in use. */
internal fun ThemeStoreViewModel.isThemeApplied(): Boolean = isCurrentThemeApplied()

/** Drops the locked preset waiting for an unlock (its unlock dialog is being shown). */
internal fun ThemeStoreViewModel.unselectPreset() {
    pendingTheme.value = null
}
