/*
 * Shows colour choices in a list with at most one selected entry, and its rows are built by
 * SelectorViewHolder. A selection change redraws only the row losing it and the row gaining it,
 * and a tap also reports the item and its row to changeListener.
 */
package textstyle

import app.ui.base2.BindingViewHolder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemTextPropSelectorBinding

class ColorSelectorAdapter(context: Context, val itemWidth: Int, val itemHeight: Int) :
    BaseListAdapter(context) {

    var selected: ColorItem? = null
        private set

    /** A tapped entry becomes the selection and goes to changeListener with its row. */
    fun onItemClick(item: ColorItem, position: Int) {
        setSelectedItem(item)
        changeListener?.invoke(item, position)
    }

    /**
     * Without a height, the rows use wrap content.
     */
    constructor(context: Context, itemWidth: Int) : this(context, itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun selectAt(position: Int) {
        val pos = position
        val list = this.items
        val index = pos;
        // Positions outside the list's range are ignored, and so is every position when the list
        // is empty.
        if( index <= list.indices.last && index >= 0) {
            setSelectedItem(list[pos] as ColorItem)
        }
    }

    fun setSelectedItem(colorItem: ColorItem) {

        val itemList = this.items
        // With nothing selected yet, the first entry counts as the previous selection, so its row
        // is redrawn as well.
        val textPropBase = this.selected ?: itemList.takeIf { it.isNotEmpty() }
            ?.let { it.first() as ColorItem }
        val indexOf = itemList.indexOf(textPropBase)
        this.selected = colorItem
        val indexOf2 = itemList.indexOf(colorItem)
        // indexOf gives -1 for an item not in the list, and that row is skipped.
        if (indexOf >= 0 && indexOf < itemList.size) {
            notifyItemChanged(indexOf)
        }
        if (indexOf2 >= 0 && indexOf2 < itemList.size) {
            notifyItemChanged(indexOf2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder {
        return SelectorViewHolder(this,
            ItemTextPropSelectorBinding.inflate(context.layoutInflater, parent, false))
    }

}
