package base

import androidx.recyclerview.widget.RecyclerView

/** Scrolling of a tab's list (a second tap on the selected tab brings its list back to the top). */
object ListScroller {
    @JvmStatic
    fun scrollToTop(list: RecyclerView) {
        list.stopScroll()
        list.smoothScrollToPosition(0)
    }
}
