/*
 * List adapter that tracks one selected row. submitData puts an empty-string entry ahead of the
 * given data, so selection indices count that entry as row 0. setSelectedPosition redraws the old
 * and new rows and reports the newly selected item to changeListener. Rows are SelectorViewHolder
 * instances built from the image-shape item layout.
 */
package app.list.click

import app.ui.base2.BindingViewHolder

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.SelectorViewHolder
import app.ui.base2.BaseListAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemImageShapeBinding

class SelectableAdapter(context: Context) : BaseListAdapter(context) {

  /**
   * The size in px the shape thumbnails are loaded at (48dp); built only on first access.
   */
  val context2: Lazy<Int> = lazy { (48 * context.resources.displayMetrics.density).toInt() }

  /**
   * Starts at 0, which after submitData is the leading empty entry.
   */
  private var selectedPosition = 0

  val selectedIndex: Int get() = selectedPosition

  override fun submitData(data: List<Any?>) {
    // An empty entry is placed in front of the given data
    super.submitData(
      mutableListOf<Any?>().apply {
        add("")
        addAll(data)
      }
    )
  }

  fun setSelectedPosition(position: Int) {
    val previous = selectedPosition
    if (position == previous) return

    // Stored even when out of range, so a later call compares against this value.
    selectedPosition = position

    var last: Int?
    var current: Int?

    val list = items
    val lastIndex = list.indices.last

    last = previous
    if (last <= lastIndex && last >= 0) {
      current = last
    } else {
      current = null
    }

    if (current != null) notifyItemChanged(current)

    // Out-of-range indices are skipped; e.g. with three items (lastIndex 2), moving from 5 to 1
    // redraws only row 1 and reports items[1] with index 1.
    if (position <= lastIndex && position >= 0) {
      current = position
    } else {
      current = null
    }

    if (current != null) {
      notifyItemChanged(current)
      changeListener?.invoke(list[current], current)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
    return SelectorViewHolder(this, ItemImageShapeBinding.inflate(context.layoutInflater, parent, false))
  }
}
