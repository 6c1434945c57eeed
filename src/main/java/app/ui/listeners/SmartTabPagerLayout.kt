package app.ui.listeners

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout

/**
 * A SmartTabLayout that keeps its tab strip ([c]) and the pager it follows ([I]) reachable, so a
 * tab click (ClickRouter kind 0) can move the pager to the tapped tab.
 */
open class SmartTabPagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : SmartTabLayout(context, attrs, defStyle) {

    /** The strip holding one child view per tab; the layout's only child. */
    val c: ViewGroup
        get() = getChildAt(0) as ViewGroup

    lateinit var I: ViewPager
        private set

    override fun setViewPager(viewPager: ViewPager?) {
        super.setViewPager(viewPager)
        if (viewPager != null) {
            I = viewPager
        }
    }
}
