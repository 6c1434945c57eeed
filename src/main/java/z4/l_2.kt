package z4

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * How a TabLayoutMediator fills each tab ([f] gets the tab and its page position), under the
 * short name its implementers use (CrashReportAdapter kind 9 leaves the onboarding dots empty).
 * It is the real TabConfigurationStrategy too, so an implementer can be handed straight to
 * TabLayoutMediator (EqualizerTutorialFragment does, with CrashReportAdapter kind 10).
 */
interface l_2 : TabLayoutMediator.TabConfigurationStrategy {
    fun f(tab: g_2, position: Int)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = f(tab, position)
}
