/*
 * Binds one preset grid cell, either the add-new cell or a preset cell, and installs its tap
 * handling. Each bind builds a fresh PresetClickListener from that bind's preset and position, so
 * taps report the latest values. The selection state is read from the adapter's presetTransformer
 * at bind time, so a change to it shows only after a rebind.
 */
package app.visualizer2

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.base2.BindingViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.upperFirstCase
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemVisualizerAddNewPresetBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemJalveMexSelectorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

// kind 0 binds the add-new item, kind 1 a preset item.
class PresetViewHolder private constructor(
    val kind: Int,
    val adapter: PresetAdapter,
    itemViewBinding: ViewBinding
) : BindingViewHolder(itemViewBinding) {

    constructor(adapter: PresetAdapter, vb: ItemVisualizerAddNewPresetBinding) : this(0, adapter, vb)

    constructor(adapter: PresetAdapter, vb: ItemJalveMexSelectorBinding) : this(1, adapter, vb)


    override fun bind(binding: ViewBinding, data: Any?, position: Int) {
        // The nullable cast lets the add-new cell's null item through; an item of any other type
        // throws.
        val preset = data as VisualizerPreset?
        when (kind) {
            0 -> {
                with(binding as ItemVisualizerAddNewPresetBinding) {
                    root.onAvoidDoubleClick {
                        PresetClickListener(adapter, preset, position).invoke(it)
                    }
                }
            }

            else -> {
                with(binding as ItemJalveMexSelectorBinding) {
                    // The three selected flags follow the current preset. tvName is always
                    // selected, which a TextView set to marquee needs in order to scroll.
                    viewBorder.isSelected = preset == adapter.presetTransformer.currentPreset
                    viewSelected.isSelected = preset == adapter.presetTransformer.currentPreset
                    imgEdit.isSelected = preset == adapter.presetTransformer.currentPreset
                    tvName.isSelected = true
                    // Fallback order: a non-empty name, then the last path segment (for example,
                    // "presets/ocean" gives "ocean"), then "No name".
                    tvName.text = upperFirstCase(preset?.name?.takeIf { it.isNotEmpty() } ?: preset?.basePath?.split("/")?.lastOrNull() ?: "No name")
                    // For a null preset, ivPremium keeps whatever visibility the recycled view
                    // already had.
                    if (preset != null) {
                        ivPremium.visibility = if (preset.isVip) View.VISIBLE else View.INVISIBLE
                    }
                    // With a null thumbImage, Glide falls back to the placeholder color.
                    Glide.with(adapter.context).load(preset?.thumbImage).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.color.colorOrange)
                        .into(imgThumb)
                    root.onAvoidDoubleClick {
                        PresetClickListener(
                            preset, adapter, position
                        ).invoke(it)
                    }
                }
            }
        }
    }
}
