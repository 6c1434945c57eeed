/*
 * Handles a click on one tab row. Clicking the already selected row does nothing. Otherwise the
 * adapter is told of the change, both rows are redrawn, and the holder's tag callback fires.
 */
package ui.tabs

import android.view.View

import app.ui.adapter.SelectorViewHolder

class TabItemClickListener(
    private val position: Int,
    private val adapter: TabTagAdapter,
    private val holder: SelectorViewHolder,
    private val tag: String
) : (View) -> Unit {

    override fun invoke(it: View) {
        val oldPosition = adapter.selectedPosition
        if (position != oldPosition) {
            adapter.apply {
                // Called while selectedPosition still holds the old value.
                onSelectionChanged?.invoke(oldPosition, position)
                selectedPosition = position
                notifyItemChanged(position)
                notifyItemChanged(oldPosition)
            }
            holder.onTagClick?.invoke(tag, position)
        }
    }
}
