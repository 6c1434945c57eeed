/*
 * Reacts to tab selection in the editor sheet by refreshing the cover switch and then attaching
 * that tab's list adapter to its recycler view: horizontal for the second tab, vertical for the
 * first.
 */
package app.ui.hilt

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.hilt.TabSelectedAdapter as OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
class EditorTabListener(val host: VisualizerSimpleEditorSheet) : OnTabSelectedListener {
    override fun onTabSelected(tab: Tab?) {
        val a = host
        if (tab == null) return
        a.updateCoverSwitch()
        // Tabs other than firstTab and secondTab only refresh the cover switch and keep the
        // current adapter.
        if (a.secondTab == tab) {
            a.sessionVM.apply {
                adapter.apply {
                    a.sessionVM.recyclerView.adapter = this
                    a.sessionVM.recyclerView.layoutManager = LinearLayoutManager(a.sessionVM.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                }
            }
        } else if (a.firstTab == tab) {
            a.exportVM.apply {
                adapter.apply {
                    a.exportVM.recyclerView.adapter = this
                    a.exportVM.recyclerView.layoutManager = LinearLayoutManager(a.exportVM.recyclerView.context, LinearLayoutManager.VERTICAL, false)
                }
            }
        }
    }

}
