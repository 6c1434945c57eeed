/*
 * Click callback for sprite grid cells. It always passes the sprite and row to the adapter's
 * changeListener. For any mode but 0 it also moves the adapter's selection to this sprite and
 * redraws the old and new rows.
 */
package app.ui.adapter2

import android.view.View

class ClickHandler(
    private val owner: SpriteAdapter,
    private val sprite: String?,
    private val position: Int,
    private val mode: Int
) : (View) -> Unit {

    // mode 0 is the "add more" entry, any other mode selects the clicked sprite
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                owner.changeListener?.invoke(sprite, position)
                return
            }
            else -> {
                val owner = owner
                owner.changeListener?.invoke(sprite, position)
                // The listener above has already run, with the old selection still set. A null or
                // empty selection gives -1, so no old row is redrawn.
                val indexSelected = owner.selectedSprite?.takeIf { it.isNotEmpty() }
                    ?.let { owner.indexOfFirst { item -> item == owner.selectedSprite } }
                    ?: -1
                owner.selectedSprite = sprite
                indexSelected.takeIf { it > -1 }?.let {
                    owner.notifyItemChanged(it)
                }
                owner.notifyItemChanged(position)
                return
            }
        }
    }

}
