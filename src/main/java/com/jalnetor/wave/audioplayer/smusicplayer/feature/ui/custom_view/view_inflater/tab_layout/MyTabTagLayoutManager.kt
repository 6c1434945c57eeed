/*
 * A horizontal, non-reversed LinearLayoutManager whose smoothScrollToPosition moves to the
 * requested position with a SpeedScroller, built from the RecyclerView's context and the argument
 * 0, in place of the default smooth scroller.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.tab_layout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.scroll.SpeedScroller

class MyTabTagLayoutManager protected constructor() :
    LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val linearSmoothScroller: RecyclerView.SmoothScroller =
            SpeedScroller(recyclerView.getContext(), 0)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
