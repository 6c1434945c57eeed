/*
 * Routes a tap on a preset grid cell to the adapter's callbacks, which are read when the tap
 * happens and not when the listener is built.
 */
package app.visualizer2

import android.view.View
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

// kind 0 handles the add-new item, kind 1 a preset item.
class PresetClickListener private constructor(
    val kind: Int,
    val preset: VisualizerPreset?,
    val adapter: PresetAdapter,
    val position: Int
) : (View) -> Unit {

    /**
     * Putting the preset first selects kind 1, a preset item.
     */
    constructor(preset: VisualizerPreset?, adapter: PresetAdapter, position: Int) : this(1, preset, adapter, position)

    /**
     * Putting the adapter first selects kind 0, the add-new item.
     */
    constructor(adapter: PresetAdapter, preset: VisualizerPreset?, position: Int) : this(0, preset, adapter, position)

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                adapter.onItemClick?.invoke(preset, position)
            }

            else -> {
                // The comparison uses ==, so a preset equal to the current one counts as current
                // even if it is a different instance.
                if (preset == adapter.presetTransformer.currentPreset) {
                    adapter.onCurrentPresetClick?.invoke()
                } else {
                    adapter.onItemClick?.invoke(preset, position)
                }
            }
        }
    }
}
