/*
 * Works like MyTabTagLayoutManager except that the caller picks the orientation and the
 * SpeedScroller gets the argument 1; RecyclerView.smoothScrollToPosition on MyTabTagLayout2 lands
 * in this override.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.tab_layout_2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.scroll.SpeedScroller

class MyTabTagLayout2Manager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val linearSmoothScroller: RecyclerView.SmoothScroller =
            SpeedScroller(recyclerView.getContext(), 1)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
