/*
 * Shows the preset list in a RecyclerView and also acts as the item source of the PowerSpinner
 * drop-down. Picking an index through the spinner goes straight to listener.applyPreset. Each
 * bound row shows the preset title. Its delete button is hidden for default presets, and the 3D
 * icon appears only for presets with a real index and loudness enabled. The row whose index
 * matches AudioEffectManager.audioEffect is highlighted. The delete button gets a
 * PresetClickHandler in mode 0, which runs deletion on the IO dispatcher through the listener's
 * AudioEffectActivity, and the row itself gets a ClickDispatcher.
 */
package app.audio.presets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.AudioEffectManager
import app.audio.PresetEntry
import app.core.ThemeManager
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPrineNoBinding
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView
import app.util2.PresetListener
import adapter.ClickDispatcher

class PresetAdapter(
    val spinner: PowerSpinnerView,
    val presets: ArrayList<PresetEntry>,
    val listener: PresetListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PowerSpinnerInterface<PresetEntry> {

    /**
     * Read once from the spinner when the adapter is built; later spinner selections do not update
     * it here.
     */
    override var index: Int = spinner.selectedIndex

    override val spinnerView: PowerSpinnerView
        get() = spinner

    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<PresetEntry>? = null

    /**
     * The list passed in is ignored, so rows always come from the presets given to the
     * constructor.
     */
    override fun setItems(itemList: List<PresetEntry>) {}

    /**
     * The index goes directly into presets, so it must lie in 0 until presets.size or the lookup
     * throws.
     */
    override fun notifyItemSelected(index: Int) {
        listener.applyPreset(presets[index])
    }

    override fun getItemCount(): Int = presets.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates PresetViewHolder.
        val holder = holder as PresetViewHolder
        val presetData = presets[position]
        val context = holder.itemView.context
        val binding = holder.binding

        binding.tvName.text = presetData.title
        if (presetData.isDefault) {
            binding.btnDelete.gone()
        } else {
            binding.btnDelete.visible()
        }
        // An index of -1 hides the icon whatever the loudness setting is.
        if (presetData.index == -1) {
            binding.img3d.gone()
        } else if (presetData.settings.loudnessEnabled) {
            binding.img3d.visible()
        } else {
            binding.img3d.gone()
        }

        // Only the preset whose index equals the active effect is highlighted: filled with the
        // button colour, its name and icons in the list's ground colour. Every other row is
        // reset explicitly, because recycled holders keep the colors from their previous bind.
        if (presetData.index == AudioEffectManager.audioEffect.toInt()) {
            binding.root.setBackgroundColor(ThemeManager.getButtonTextColor(context))
            binding.tvName.setTextColor(ThemeManager.getSecondaryBgColor(context))
            binding.img3d.setTint(ThemeManager.getSecondaryBgColor(context))
            binding.imgDelete.setTint(ThemeManager.getSecondaryBgColor(context))
        } else {
            binding.root.setBackgroundColor(0)
            binding.tvName.setTextColor(ThemeManager.getPrimaryTextColor(context))
            binding.img3d.setTint(ThemeManager.getIconTintColor(context))
            binding.imgDelete.setTint(ThemeManager.getIconTintColor(context))
        }

        val adapter = holder.adapter
        // The position is captured at bind time and passed to deletePreset together with the
        // entry.
        binding.btnDelete.setOnClickListener(PresetClickHandler(position, 0, adapter, presetData))
        // holder.adapter is this adapter, because onCreateViewHolder passes itself in.
        binding.root.setOnClickListener(ClickDispatcher(adapter, 6, presetData))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPrineNoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PresetViewHolder(this, binding)
    }
}
