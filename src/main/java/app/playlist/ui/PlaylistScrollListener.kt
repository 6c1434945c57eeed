/*
 * Passes every scroll-state change to the fragment's updateAddButton; both scrollType branches
 * make the same call.
 */
package app.playlist.ui

import androidx.recyclerview.widget.RecyclerView

class PlaylistScrollListener(private val fragment: PlaylistsFragment, private val scrollType: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (scrollType) {
            0 -> fragment.updateAddButton(newState)
            else -> fragment.updateAddButton(newState)
        }
    }
}
