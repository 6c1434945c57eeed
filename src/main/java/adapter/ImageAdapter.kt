package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.clickNoAnim
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemImageSelectorSimpleBinding

/**
 * The picture grid of the image select sheet (ImageSelectDialog, 4 columns): each cell shows one
 * image file; the tapped one gets a border, becomes [selectedPath] and goes to [changeListener].
 */
class ImageAdapter(val context: Context) : RecyclerView.Adapter<ImageAdapter.ImageHolder>() {

    class ImageHolder(val binding: ItemImageSelectorSimpleBinding) : RecyclerView.ViewHolder(binding.root)

    /** The image file paths shown, in order. */
    val items: MutableList<String> = mutableListOf()

    /** The picked image, null until a cell is tapped. */
    var selectedPath: String? = null

    var changeListener: ((String) -> Unit)? = null

    /** The border of the picked cell, 2 dp. */
    private val borderWidth = 2f * context.resources.displayMetrics.density

    /** Replaces the shown paths; non-string entries are skipped. */
    fun setData(data: List<*>) {
        items.clear()
        data.filterIsInstanceTo(items)
        notifyDataSetChanged()
    }

    fun onItemClick(path: String, position: Int) {
        val old = items.indexOf(selectedPath)
        selectedPath = path
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(position)
        changeListener?.invoke(path)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(ItemImageSelectorSimpleBinding.inflate(context.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = items[position]
        // Square cells, a quarter of the list's width (the screen's before the first layout).
        val width = (holder.itemView.parent as? ViewGroup)?.width?.takeIf { it > 0 }
            ?: context.resources.displayMetrics.widthPixels
        val itemSize = width / 4
        holder.itemView.layoutParams.apply {
            this.width = itemSize
            this.height = itemSize
        }
        // A recycled cell loses the border of an earlier pick.
        holder.binding.imgSelector.borderWidth = if (selectedPath == item) borderWidth else 0f
        val previewSize = (itemSize * 0.8f).toInt().coerceAtLeast(1)
        Glide.with(context)
            .load(item)
            .override(previewSize, previewSize)
            .into(holder.binding.imgSelector)
        holder.binding.root.clickNoAnim {
            onItemClick(item, holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: position)
        }
    }
}
