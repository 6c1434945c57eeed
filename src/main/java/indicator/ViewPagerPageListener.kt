package indicator

import androidx.viewpager2.widget.ViewPager2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.ViewPagerTabIndicator

/** Keeps a pager's dot indicator on the page the pager shows. */
class ViewPagerPageListener(private val indicator: ViewPagerTabIndicator) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        indicator.selectPage(position)
    }
}

/** Shows the dot of [position] at full opacity and the other dots dimmed. */
fun ViewPagerTabIndicator.selectPage(position: Int) {
    indicatorViews.forEachIndexed { index, dot ->
        dot.isSelected = index == position
        dot.alpha = if (index == position) 1f else UNSELECTED_ALPHA
    }
}

private const val UNSELECTED_ALPHA = 0.4f
