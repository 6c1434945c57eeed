/*
 * Supplies a ViewPager2 with a fixed, caller-built list of fragments, one page per list entry in
 * list order.
 */
package app.ui3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val fragments: List<Fragment>,
    val type: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {


    /**
     * Both branches return fragments[position], so type does not change the result; position stays
     * below fragments.size because getItemCount returns that size.
     */
    override fun createFragment(position: Int): Fragment {
        return when (type) {
            0 -> {
                fragments[position]
            }

            else -> fragments[position]
        }
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> {
                fragments.size
            }

            else -> fragments.size
        }
    }


}
