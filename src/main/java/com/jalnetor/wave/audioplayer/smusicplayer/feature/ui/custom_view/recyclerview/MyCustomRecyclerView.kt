/*
 * Wraps a RecyclerView and a placeholder panel in one FrameLayout and forwards the list's adapter,
 * layout manager, scrolling, decorations and listeners to the inner list. Setting adapter moves
 * dataObserver from the old adapter to the new one and checks the item count at once, so later
 * inserts, removals and full changes switch between list and placeholder. startDrag reuses the
 * helper kept in touchHelper, or builds and attaches a default one on first use, so every later
 * drag goes through that same helper.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.res.Styleable
import app.ui.base2.BaseListAdapter

/**
 * A RecyclerView in a frame with a placeholder (a text and an optional action button) that stands
 * in its place while the list is empty. The rv_* attributes go to the inner list; the
 * placeholder follows the adapter when rv_need_to_show_placeholder is set, and can also be driven
 * with showContent and showEmpty.
 */
class MyCustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public so callers can reach list features that this wrapper does not forward.
     */
    val recyclerView: RecyclerView = RecyclerView(context)
    private val placeholder = LinearLayout(context)
    private val placeholderText = TextView(context)
    private val placeholderButton = Button(context)
    /**
     * Read once from rv_need_to_show_placeholder in init and never changed afterwards, so
     * updatePlaceholder does nothing unless that attribute was true.
     */
    private var needToShowPlaceholder = false
    /**
     * Looked up at click time by the button listener, so replacing it needs no new listener; its
     * return value is ignored.
     */
    private var placeholderAction: (() -> Any?)? = null
    /**
     * Filled by attachItemTouchHelper, either by a caller or by the first startDrag; once set,
     * startDrag no longer builds a default helper.
     */
    private var touchHelper: ItemTouchHelper? = null

    /**
     * Keeps the placeholder in step with the adapter's item count while
     * rv_need_to_show_placeholder is on.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        // Moves and in-place item changes keep the item count, so only these three callbacks can
        // change what is shown.
        override fun onChanged() = updatePlaceholder()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updatePlaceholder()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updatePlaceholder()
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) {
            // The observer is taken off the old adapter first, so the old adapter can no longer
            // trigger updates; registering the same observer twice on one adapter would throw, for
            // example when the same adapter is set again.
            recyclerView.adapter?.unregisterAdapterDataObserver(dataObserver)
            recyclerView.adapter = value
            value?.registerAdapterDataObserver(dataObserver)
            // Registering an observer fires no callback, so the state is set here. For example, an
            // adapter with 0 items shows the placeholder right away.
            updatePlaceholder()
        }

    var layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager
        set(value) {
            recyclerView.layoutManager = value
        }

    init {
        // Android saves and restores a view's state, such as the list's scroll position, only for
        // views that have an id.
        recyclerView.id = View.generateViewId()
        // The list is added before the placeholder, so the placeholder is drawn on top of it.
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        placeholder.orientation = LinearLayout.VERTICAL
        placeholder.gravity = Gravity.CENTER
        placeholderText.gravity = Gravity.CENTER
        placeholder.addView(placeholderText)
        placeholder.addView(placeholderButton)
        // Stays hidden until setPlaceHolderAction gets both a non-empty label and an action.
        placeholderButton.visibility = View.GONE
        placeholderButton.setOnClickListener { placeholderAction?.invoke() }
        placeholder.visibility = View.GONE
        addView(placeholder, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        // The attributes are read after the child views exist, because they configure those views.
        val a = context.obtainStyledAttributes(attrs, Styleable.MyCustomRecyclerView)
        try {
            placeholderText.text = a.getString(Styleable.MyCustomRecyclerView_place_holder_text) ?: ""
            recyclerView.clipToPadding =
                a.getBoolean(Styleable.MyCustomRecyclerView_rv_clip_to_padding, true)
            needToShowPlaceholder =
                a.getBoolean(Styleable.MyCustomRecyclerView_rv_need_to_show_placeholder, false)
            recyclerView.isMotionEventSplittingEnabled =
                a.getBoolean(Styleable.MyCustomRecyclerView_rv_split_motion_events, true)
            // The most specific padding wins: side, then vertical/horizontal, then all.
            val all = a.getDimensionPixelSize(Styleable.MyCustomRecyclerView_rv_padding, 0)
            // Pixel sizes fall back level by level. With rv_padding 8px and rv_padding_top 16px,
            // top is 16, and bottom, start and end are all 8.
            val horizontal = a.getDimensionPixelSize(Styleable.MyCustomRecyclerView_rv_padding_horizontal, all)
            val vertical = a.getDimensionPixelSize(Styleable.MyCustomRecyclerView_rv_padding_vertical, all)
            // Relative padding, so start and end swap sides in right-to-left layouts.
            recyclerView.setPaddingRelative(
                a.getDimensionPixelSize(Styleable.MyCustomRecyclerView_rv_padding_start, horizontal),
                a.getDimensionPixelSize(Styleable.MyCustomRecyclerView_rv_padding_top, vertical),
                a.getDimensionPixelSize(Styleable.MyCustomRecyclerView_rv_padding_end, horizontal),
                a.getDimensionPixelSize(Styleable.MyCustomRecyclerView_rv_padding_bottom, vertical),
            )
        } finally {
            // Runs in finally, so the typed array is released even when a read throws.
            a.recycle()
        }
    }

    private fun updatePlaceholder() {
        if (!needToShowPlaceholder) return
        // A null adapter counts as zero items, so the placeholder shows.
        if ((recyclerView.adapter?.itemCount ?: 0) > 0) showContent() else showEmpty()
    }

    fun setPlaceHolderText(text: CharSequence?) {
        placeholderText.text = text ?: ""
    }

    /**
     * An empty label or a null action hides the button.
     */
    fun setPlaceHolderAction(label: String?, action: (() -> Any?)?) {
        // The action is stored even when the button ends up hidden.
        placeholderAction = action
        placeholderButton.text = label ?: ""
        placeholderButton.visibility =
            if (label.isNullOrEmpty() || action == null) View.GONE else View.VISIBLE
    }

    /**
     * Same as setPlaceHolderAction, under a second name.
     */
    fun setPlaceHolderButton(label: String?, action: (() -> Any?)?) = setPlaceHolderAction(label, action)

    fun showContent() {
        recyclerView.visibility = View.VISIBLE
        placeholder.visibility = View.GONE
    }

    fun showEmpty() {
        // INVISIBLE rather than GONE, so the list keeps its layout size while the placeholder is
        // shown.
        recyclerView.visibility = View.INVISIBLE
        placeholder.visibility = View.VISIBLE
    }

    /**
     * Jumps back to the first item.
     */
    fun resetPosition() {
        recyclerView.scrollToPosition(0)
    }

    fun scrollToPosition(position: Int) = recyclerView.scrollToPosition(position)

    fun smoothScrollToPosition(position: Int) = recyclerView.smoothScrollToPosition(position)

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) =
        recyclerView.addItemDecoration(decoration)

    fun addOnItemTouchListener(listener: RecyclerView.OnItemTouchListener) =
        recyclerView.addOnItemTouchListener(listener)

    fun addOnScrollListener(listener: RecyclerView.OnScrollListener) =
        recyclerView.addOnScrollListener(listener)

    /**
     * Attaches the helper that startDrag hands its view holders to.
     */
    fun attachItemTouchHelper(helper: ItemTouchHelper) {
        // No earlier helper is detached here; later startDrag calls use this one.
        touchHelper = helper
        helper.attachToRecyclerView(recyclerView)
    }

    /**
     * Starts a drag of the holder's row; rows only move once a helper is attached. Without one a
     * default helper is attached that moves the rows of a BaseListAdapter up and down.
     */
    fun startDrag(holder: RecyclerView.ViewHolder) {
        // The default helper allows dragging up and down and no swipe directions.
        val helper = touchHelper ?: ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // A position can be NO_POSITION (-1) while the adapter is updating; the range
                // check below rejects it.
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                // The drop is refused for any adapter that is not a BaseListAdapter, so the row
                // stays where it is.
                val adapter = recyclerView.adapter as? BaseListAdapter ?: return false
                if (from !in adapter.items.indices || to !in adapter.items.indices) return false
                // Each call swaps one pair, so dragging row 2 over row 3 swaps items 2 and 3 in
                // the adapter's own list.
                java.util.Collections.swap(adapter.items, from, to)
                // A move keeps the item count, so the placeholder observer is not involved.
                adapter.notifyItemMoved(from, to)
                return true
            }

            // Drags start only through startDrag and never from a long press.
            override fun isLongPressDragEnabled(): Boolean = false
            // Swipe flags are 0, so this is never reached.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
        }).also { attachItemTouchHelper(it) }
        helper.startDrag(holder)
    }
}
