package app.search3

import androidx.recyclerview.widget.RecyclerView

/**
 * One pending item prefetch of a list, in the order [SortComparator]'s last branch sorts them:
 * tasks with a list ([d]) first, then the immediate ones ([a]), then the faster-scrolling list ([b])
 * first, then the item nearest the visible edge ([c]) first. (RecyclerView's own prefetch task class
 * is package-private; this one carries the same fields under the names the comparator reads.)
 */
class PrefetchTask(
    /** Whether the item is needed in this frame. */
    @JvmField var a: Boolean = false,
    /** The list's scroll velocity (px per frame, absolute). */
    @JvmField var b: Int = 0,
    /** The item's distance from the visible edge (px). */
    @JvmField var c: Int = 0,
    /** The list to prefetch into, or null for an unused task. */
    @JvmField var d: RecyclerView? = null,
    /** The adapter position to prefetch. */
    @JvmField var e: Int = 0,
)
