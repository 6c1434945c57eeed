/*
 * Shows a big ad placeholder that has no media area. The constructor inflates the layout, starts
 * its shimmer animation and attaches the root, and this class has no method that fills in an ad or
 * stops the shimmer.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.TemplateBigNativeAdNoMediaBinding

class BigNativeNoMediaTemplate(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without a parent, so the addView call below is what attaches it.
        val view = TemplateBigNativeAdNoMediaBinding.inflate(inflater)
        with(view) {
            shimmerFrameLayout.isSelected = false
            shimmerFrameLayout.startShimmer()
        }
        addView(view.root)
    }
}
