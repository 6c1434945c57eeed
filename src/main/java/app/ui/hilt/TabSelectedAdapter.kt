package app.ui.hilt

import com.google.android.material.tabs.TabLayout

/** A tab listener that only acts on a newly selected tab. */
interface TabSelectedAdapter : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
