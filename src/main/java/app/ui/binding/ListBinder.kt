/*
 * Binds list data to two custom views, chosen by kind: 0 rebuilds a ViewPagerTabIndicator with one
 * image per list item, and any other value switches a MyCustomRecyclerView between its content and
 * empty states. Both arguments arrive untyped and are cast to List and Boolean, so callers must
 * pass them in that order.
 */
package app.ui.binding

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.ViewPagerTabIndicator
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView

internal class ListBinder(private val view: ViewGroup, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(model: Any?, animate: Any?): Any? {
        when (kind) {
            0 -> {
                model as List<*>
                animate as Boolean
                val indicator = view as ViewPagerTabIndicator
                // Clears both the child views and indicatorViews so the two stay in step; without
                // this, each new bind would stack extra indicators on top of the old ones.
                indicator.removeAllViews()
                indicator.indicatorViews.clear()

                // one indicator image per page
                for (index in model) {
                    val imageView = ImageView(indicator.getContext())
                    val lp = LinearLayout.LayoutParams(indicator.indicatorSize, indicator.indicatorSize)
                    lp.setMargins(
                        indicator.indicatorMargin,
                        indicator.indicatorMargin,
                        indicator.indicatorMargin,
                        indicator.indicatorMargin
                    )
                    imageView.setImageResource(indicator.indicatorDrawableRes)
                    imageView.layoutParams = lp
                    indicator.indicatorViews.add(imageView)
                    indicator.addView(imageView)
                }
            }

            else -> {
                model as List<*>
                val animate = animate as Boolean
                val view = view as MyCustomRecyclerView
                // Example: an empty list shows the empty state whatever animate is, while a
                // non-empty list with animate false first calls resetPosition and then shows the
                // content.
                if (model.isNotEmpty()) {
                    if (!animate) {
                        view.resetPosition()
                    }
                    view.showContent()
                } else {
                    view.showEmpty()
                }
            }
        }

        return Unit
    }
}
