package base

import androidx.recyclerview.widget.RecyclerView

/** Scrolling of a tab's list (each time its tab is selected, or tapped again, its list is brought back to the top). */
object ListScroller {
    /**
     * Puts [list]'s first row at its top. (A smooth scroll to position 0 only brings a tile taller than the room left
     * fully into view, which scrolls a grid down to the tile's bottom.)
     */
    @JvmStatic
    fun scrollToTop(list: RecyclerView) {
        list.scrollToPosition(0)
    }
}
