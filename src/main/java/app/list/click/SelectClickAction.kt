/*
 * Click handler that moves an adapter's selection to a fixed position. Mode 0 hands off to
 * SelectableAdapter.setSelectedPosition; any other mode sets a RadioSelectorAdapter's
 * selectedIndex itself and redraws the new and old rows, so target must be of the type that
 * matches mode.
 */
package app.list.click

import android.view.View
import app.ui.adapter2.RadioSelectorAdapter
import app.ui.base2.BaseListAdapter

class SelectClickAction(
  private val target: BaseListAdapter,
  private val position: Int,
  private val mode: Int,
) : (View) -> Unit {

  override fun invoke(v: View) {
    when (mode) {
      0 ->
        (target as SelectableAdapter).setSelectedPosition(position)

      else -> {
        val adapter = target as RadioSelectorAdapter
        val last = adapter.selectedIndex
        if (last == position) return
        adapter.selectedIndex = position

        val list = adapter.items
        val lastIndex = list.indices.last

        // Only indices inside items are redrawn; with an empty list lastIndex is -1, so nothing
        // is.
        if (position <= lastIndex && position >= 0) {
          adapter.notifyItemChanged(position)
        }

        if (last <= lastIndex && last >= 0) {
          adapter.notifyItemChanged(last)
        }
      }
    }
  }
}
