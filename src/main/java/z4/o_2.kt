package z4

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Keeps [tabLayout] in step with [viewPager] (one tab per page, selection both ways): the work of
 * TabLayoutMediator, which it hands on to. [a] attaches it.
 */
class o_2(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val strategy: l_2,
) {
    private val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        strategy.f(tab, position)
    }

    fun a() = mediator.attach()
}
