/*
 * Keeps one preset row's binding together with the adapter that created it.
 */
package app.audio.presets

import androidx.recyclerview.widget.RecyclerView
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPrineNoBinding

class PresetViewHolder(
    val adapter: PresetAdapter,
    val binding: ItemPrineNoBinding
) : RecyclerView.ViewHolder(binding.root)
