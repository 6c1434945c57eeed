package app.home

import android.view.ViewTreeObserver

/**
 * Lets the home tab's pull-to-refresh start only while its content is scrolled to the top, so a
 * downward drag inside the list scrolls it back up instead of refreshing.
 */
class HomeScrollListener(private val fragment: HomeFragment) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        fragment.getSwipeRefreshLayout().isEnabled = fragment.binding.scrollLayout.scrollY == 0
    }
}
