/*
 * Acts on changes to the image list and the selection in ImageSelectorFragment. Kind 0 takes a new
 * list, clears the selection and has toolbar item 0 refreshed by a kind 1 callback. Kind 1 enables
 * an item only when a position is selected, and any other kind enables it only when the selected
 * string is non-empty.
 */
package app.ui.fragment

import app.ui.toolbar.ToolbarItem

class ImageSelectorCallback(private val fragment: ImageSelectorFragment,
                            private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> {
            val it = (p1 as List<*>?)

            // The selection is cleared first, so the kind 1 callback passed to updateItemAt sees
            // no selection and disables the item.
            fragment.imageSelectorAdapter.selectedPosition = -1

            fragment.binding.toolBar.updateItemAt(0,
                ImageSelectorCallback(fragment, 1))
            // A null list fails at the !!, so the caller must always pass a list.
            fragment.imageSelectorAdapter.submitData(it!!)
            Unit
        }
        1 -> {
            (p1 as ToolbarItem?)?.let {
                it.enabled = (fragment.imageSelectorAdapter.let { it.selectedPosition != -1 })
            }
            Unit
        }
        else -> {
            (p1 as ToolbarItem?)?.let {
                // With nothing selected the string is empty, so the item is disabled.
                it.enabled = (fragment.imageSelectorAdapter.let { (if (it.selectedPosition == -1) "" else it.items[it.selectedPosition]) as String }.isNotEmpty())
            }
            Unit
        }
    }
}
