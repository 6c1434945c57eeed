/*
 * Keeps MainFragment and the activity's bottom navigation in step with the pager. On each page
 * selection it publishes the page's fragment as currentSong, checks the matching menu item and
 * records the index in currentPage.
 */
package app.main

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityMainBinding

class MainPageChangeListener(
    private val fragment: MainFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // fragments[position] must be a valid index, or the lookup throws.
        if (position != -1) {
            Log.d(
                "log_1112",
                "onPageSelected: ${fragment.fragments[position]}"
            )
            fragment.viewModel.currentSong.value =
                (fragment.fragments[position] as? BaseViewBindingFragment<*>)
            val menu =
                (fragment.mainActivity.viewBinding as ActivityMainBinding).bottomNavigation.menu
            // Positions outside 0 to 4 still update currentSong but leave the menu and currentPage
            // as they were.
            when (position) {
                0 -> {
                    menu.findItem(R.id.bottom_home).isChecked = true
                    fragment.currentPage = 0
                }

                1 -> {
                    menu.findItem(R.id.bottom_songs).isChecked = true
                    fragment.currentPage = 1
                }

                2 -> {
                    menu.findItem(R.id.bottom_album).isChecked = true
                    fragment.currentPage = 2
                }

                3 -> {
                    menu.findItem(R.id.bottom_artist).isChecked = true
                    fragment.currentPage = 3
                }

                4 -> {
                    menu.findItem(R.id.bottom_folder).isChecked = true
                    fragment.currentPage = 4
                }
            }
        }
    }
}
