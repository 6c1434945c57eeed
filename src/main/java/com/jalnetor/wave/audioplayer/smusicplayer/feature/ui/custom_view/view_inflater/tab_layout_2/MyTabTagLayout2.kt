/*
 * Shows a horizontal strip of text tabs as a RecyclerView backed by a TabTagAdapter. Construction
 * reads an optional tabTextColor from XML, then installs the adapter, a MyTabTagLayout2Manager and
 * no item animator. setTabs replaces the tab list both here and in the adapter and resets the
 * selection to 0. It also installs the one callback that tab taps and onTabScrolled report
 * through. The selected index is stored in the adapter, and selectedItem only forwards to it.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.tab_layout_2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import app.res.Styleable
import ui.tabs.TabTagAdapter

class MyTabTagLayout2(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    var tabTextColor = Color.BLACK

    private val tabs: MutableList<String> by lazy { ArrayList() }

    /**
     * Tabs take tabTextColor; a tap on a tab reports (tab index, tab count) to pageChangeListener.
     */
    private val myTabAdapter: TabTagAdapter by lazy {
        TabTagAdapter(context, tabTextColor).apply {
            onSelectionChanged = { _, newPosition -> pageChangeListener?.invoke(newPosition, tabs.size) }
        }
    }

    var pageChangeListener: ((pageIndex: Int, totalPage: Int) -> Unit)? = null

    private fun setupViewAndAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            val tp = context.obtainStyledAttributes(attrs, Styleable.MyTabTagLayout2)
            try {
                tabTextColor = tp.getColor(Styleable.MyTabTagLayout2_tabTextColor, tabTextColor)
            } finally {
                tp.recycle()
            }
        }
        // The lazy adapter is first created here, after the XML color has been read, so it takes
        // that color; later writes to tabTextColor do not reach an adapter already built.
        this.adapter = myTabAdapter
        layoutManager = MyTabTagLayout2Manager(RecyclerView.HORIZONTAL)
        itemAnimator = null
    }

    fun setTabs(
        newTabs: List<String>,
        notifyListener: Boolean,
        pageChange: (pageIndex: Int, totalPage: Int) -> Unit
    ) {
        tabs.clear()
        tabs.addAll(newTabs)
        selectedItem = 0
        pageChangeListener = pageChange
        myTabAdapter.updateTabs(newTabs)
        if (notifyListener) {
            // Fires once, with (0, 0), only for a non-empty list; an empty list fires nothing.
            newTabs.takeIf { it.isNotEmpty() }?.let { pageChange(0, 0) }
        }

    }

    var selectedItem: Int
        get() = myTabAdapter.selectedPosition
        set(value) {
            myTabAdapter.selectedPosition = value
        }

    fun getTabCount(): Int = tabs.size

    fun getSelectedTabPosition(): Int = selectedItem

    /**
     * Sits after the property declarations because Kotlin runs initializers in order, so the lazy
     * delegates and tabTextColor already exist when setup uses them.
     */
    init {
        setupViewAndAttrs(attrs)
    }

    // Scrolls the strip so that the given tab stays near the middle of the visible range.
    fun onTabScrolled(positionOffsetPixels: Int, positionOffset: Int) {
        pageChangeListener?.invoke(positionOffsetPixels, positionOffset)

        val mRecyclerViewHelper = this.layoutManager as LinearLayoutManager
        val firstVisibleItem = mRecyclerViewHelper.findFirstVisibleItemPosition()
        val lastVisibleItem = mRecyclerViewHelper.findLastVisibleItemPosition()

        // The span is negative. For example, first visible 2 and last 6 give -4, so widthVisible
        // is 2 and centralForward is 2; tab index 3 then scrolls to 1, index 8 scrolls toward 10
        // clamped to lastIndex, and index 4 causes no scroll.
        val centralItem = (firstVisibleItem - lastVisibleItem)
        val widthVisible = Math.rint((abs(centralItem) / 2f).toDouble()).toFloat()
        val centralForward = abs(centralItem) / 2

        if (positionOffset - widthVisible < firstVisibleItem) {
            val centralPosition = positionOffset - centralForward
            smoothScrollToPosition(if (centralPosition >= 0) centralPosition else 0)

        } else if (positionOffset + widthVisible > lastVisibleItem) {
            val centralPosition = positionOffset + centralForward
            smoothScrollToPosition(if (centralPosition <= tabs.lastIndex) centralPosition else tabs.lastIndex)
        }
    }

}
