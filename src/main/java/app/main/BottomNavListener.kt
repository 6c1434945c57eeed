package app.main

import android.util.Log
import android.view.MenuItem
import app.res.ViewIds
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.navigation.NavigationBarView

/**
 * The bottom navigation of the main screen: each item shows its page of the pager (the same
 * order MainPageChangeListener checks the items in). It also takes a failed update-info request,
 * which is only logged.
 */
class BottomNavListener(
    private val fragment: MainFragment
) : NavigationBarView.OnItemSelectedListener, OnFailureListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val page = when (item.itemId) {
            ViewIds.bottom_home -> 0
            ViewIds.bottom_songs -> 1
            ViewIds.bottom_album -> 2
            ViewIds.bottom_artist -> 3
            ViewIds.bottom_folder -> 4
            else -> return false
        }
        fragment.currentPage = page
        fragment.binding.viewPager.setCurrentItem(page, false)
        return true
    }

    override fun onFailure(e: Exception) {
        Log.d("naoh", "onResume: app update info failed: ${e.message}")
    }
}
