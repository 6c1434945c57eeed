package app.ui2

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Fast-scroll bars drawn over a list through RecyclerView's public API (the library's own fast
 * scroller is package-private). [ScrollHandler] kind 5 recomputes the bars on every scroll; the
 * short field names are the ones that listener reads and writes.
 *
 * Once attached, the decoration draws a thumb at the right edge while the list is longer than the
 * view (and one at the bottom while it is wider); the bars show on scrolling and hide again
 * [HIDE_DELAY_MS] after the last scroll.
 */
class FastScroller(
    /** The list the bars belong to. */
    @JvmField val s: RecyclerView,
    private val verticalThumb: Drawable,
    private val horizontalThumb: Drawable,
    /** The smallest list height/width (px) that gets a bar. */
    @JvmField val a: Int,
    /** The bars' thickness (px). */
    private val thickness: Int,
) : RecyclerView.ItemDecoration() {

    /** The list's height and width as last drawn. */
    @JvmField var r = 0
    @JvmField var q = 0

    /** Whether the vertical and the horizontal bar are needed. */
    @JvmField var t = false
    @JvmField var u = false

    /** Vertical thumb centre and length; horizontal thumb centre and length (px). */
    @JvmField var l = 0
    @JvmField var k = 0
    @JvmField var o = 0
    @JvmField var n = 0

    /** [STATE_HIDDEN] or [STATE_VISIBLE]. */
    @JvmField var v = STATE_HIDDEN

    private val hide = Runnable { f(STATE_HIDDEN) }

    init {
        s.addItemDecoration(this)
        s.addOnScrollListener(ScrollHandler(5, this))
    }

    /** Sets the state; a visible bar hides itself again after a pause in scrolling. */
    fun f(state: Int) {
        v = state
        s.removeCallbacks(hide)
        if (state == STATE_VISIBLE) {
            s.postDelayed(hide, HIDE_DELAY_MS)
        }
        s.invalidate()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (r != parent.height || q != parent.width) {
            // A new size makes the thumbs stale: they are measured again on the next scroll.
            r = parent.height
            q = parent.width
            f(STATE_HIDDEN)
            return
        }
        if (v == STATE_HIDDEN) return
        if (t) {
            val top = l - k / 2
            verticalThumb.setBounds(q - thickness, top, q, top + k)
            verticalThumb.draw(c)
        }
        if (u) {
            val left = o - n / 2
            horizontalThumb.setBounds(left, r - thickness, left + n, r)
            horizontalThumb.draw(c)
        }
    }

    companion object {
        const val STATE_HIDDEN = 0
        const val STATE_VISIBLE = 1
        const val HIDE_DELAY_MS = 1500L
    }
}
