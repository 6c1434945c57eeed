package app.visualizer2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.base2.BindingViewHolder
import flow.slot.MultiActionFunction
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemThemePagerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

class ThemePagerViewHolder(val adapter: ThemePagerAdapter, vb: ItemThemePagerBinding): BindingViewHolder(vb) {

    /**
     * Created once per holder and reused on every bind; each bind hands it the pager's selection.
     */
    private val presetAdapter by lazy {
        PresetAdapter(adapter.context, adapter.rvSize, PresetTransformer(adapter.selectedPreset))
            .also { presets ->
            // Item taps go to the picker's callbacks: a preset to onCurrentPresetClick, the
            // add-new item to onEditClick.
            val router = MultiActionFunction(12, adapter)
            presets.onItemClick = { preset, position -> router.invoke(preset, position) }
            presets.onCurrentPresetClick = {
                adapter.onCurrentPresetClick?.invoke(presets.presetTransformer.currentPreset)
            }
        }
    }

    override fun bind(binding: ViewBinding, data: Any?, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val presets = data as List<VisualizerPreset?>
        (binding as ItemThemePagerBinding).apply {
            rvThemePresetSelector.adapter = presetAdapter
            // Four columns, matching the quarter-screen item width set in PresetAdapter.
            rvThemePresetSelector.layoutManager = GridLayoutManager(adapter.context, 4)
        }
        // A page holder that was recycled, say, for a choice's change animation marks the current preset.
        presetAdapter.presetTransformer.currentPreset = adapter.selectedPreset
        presetAdapter.submitData(presets)
    }



}
