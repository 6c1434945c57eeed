/*
 * ViewPager2 transformer that keeps pages in place and fades them by their distance from the
 * centered position.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val absolutePostion = abs(position)
        page.run {
            // Position 0.5 gives alpha 0.5 and a shift back of half a width, which cancels the
            // slide.
            translationX = -position * width
            alpha = 1 - absolutePostion
        }
    }

}
