package app.crashreport

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Small callbacks picked by [type]. Kinds 9 and 10: the tab strategy of the onboarding and
 * equalizer tutorial page indicators, whose tabs are plain dots with no text. As an insets
 * listener it pads the view by the system bars and the display cutout, leaving the bottom alone.
 */
class CrashReportAdapter(@JvmField val type: Int) :
    TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener {

    override fun onConfigureTab(unused: TabLayout.Tab, index: Int) {
        // The indicator tabs carry no text or icon.
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, 0)
        return WindowInsetsCompat.CONSUMED
    }
}
