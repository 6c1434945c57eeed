package theme.selector

import app.ui.base2.BaseListAdapter
import app.ui.base2.BindingViewHolder
import app.ui.handler.DispatchFunction
import app.visualizer2.PresetAdapter
import app.visualizer2.ThemePagerAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemThemePagerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

/*
 * The names the selector's pager code (ThemeSelectorCallback/Listener, ThemeCreatorCallback) uses
 * for the parts of the preset pager adapter.
 */

/** Registers a listener of the adapter's page list (called with the pages and an animation flag). */
@Suppress("UNCHECKED_CAST")
internal fun Lazy<Any?>.add(listener: (Any?, Any?) -> Any?) {
    (value as MutableList<Any?>).add(listener)
}

/** The first page for which the list test [onFind] (a DispatchFunction answering a Boolean) holds; -1 if none. */
internal fun BaseListAdapter.indexOfFirst(onFind: DispatchFunction): Int = indexOfFirst { onFind(it) == true }

/**
 * The preset that the pages mark as current. Setting it also updates the pages already built, so
 * a page that is redrawn marks the new preset.
 */
internal class PagerSelection(private val adapter: ThemePagerAdapter) {
    var preset: VisualizerPreset?
        get() = adapter.selectedPreset
        set(value) {
            adapter.selectedPreset = value
            val pager = adapter.attachedRecyclerView ?: return
            for (index in 0 until pager.childCount) {
                val holder = pager.getChildViewHolder(pager.getChildAt(index)) as? BindingViewHolder ?: continue
                val page = holder.binding as? ItemThemePagerBinding ?: continue
                (page.rvThemePresetSelector.adapter as? PresetAdapter)?.presetTransformer?.currentPreset = value
            }
        }
}

internal val ThemePagerAdapter.sizeLazy: PagerSelection
    get() = PagerSelection(this)
