/*
 * Binds one tile of the cover picker. The constructor that built the holder fixes its type, and
 * bind casts the binding to match, so a holder must only be bound to items of its own view type.
 * The add tile forwards clicks to adapter.onAddClick, while a cover tile loads its path and marks
 * the selection.
 */
package presets

import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAddNewPictureBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPresetCoverBinding
import app.ui.base2.BindingViewHolder

class PresetCoverViewHolder : BindingViewHolder {
    // 0 = "add picture" item, 1 = cover item
    val type: Int
    val adapter: PresetCoverAdapter

    constructor(adapter: PresetCoverAdapter, binding: ItemAddNewPictureBinding) : super(binding) {
        this.type = 0
        this.adapter = adapter
    }

    constructor(adapter: PresetCoverAdapter, binding: ItemPresetCoverBinding) : super(binding) {
        this.type = 1
        this.adapter = adapter
    }

    override fun bind(vb: ViewBinding, item: Any?, position: Int) {
        when (type) {
            0 -> {
                val binding = vb as ItemAddNewPictureBinding
                binding.root.onAvoidDoubleClick { adapter.onAddClick?.invoke() }
            }
            else -> {
                // A null path loads nothing. Glide skips its disk cache, so each load reads the
                // path directly rather than a stored copy.
                val binding = vb as ItemPresetCoverBinding
                (item as String?)?.let { path ->
                    Glide.with(adapter.context).load(path)
                        .centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imgCover)
                }
                binding.viewOverlay.visibleBy(position == adapter.selectedPosition)
                // The position captured at this bind is what select receives on click.
                binding.root.onAvoidDoubleClick { adapter.select(position) }
            }
        }
    }
}
