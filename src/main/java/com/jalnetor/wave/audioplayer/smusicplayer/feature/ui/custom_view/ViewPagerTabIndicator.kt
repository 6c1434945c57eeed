/*
 * Shows a centred horizontal row of page dots whose image comes from the indicatorDrawable styled
 * attribute. Outside code fills the dot list through indicatorViews and lays the dots out with
 * indicatorSize and indicatorMargin. Setting indicatorDrawable re-skins every dot already in the
 * list.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import app.ui.resources.SdpDimens
import app.res.DimenIds
import app.res.DrawableRes
import app.res.Styleable

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.dimenInt

class ViewPagerTabIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var indicatorView: ImageView

    /**
     * Typed as a read-only List but backed by an ArrayList, which lets indicatorViews cast it to
     * MutableList.
     */
    private val indicatorItems: List<ImageView> by lazy {
        ArrayList<ImageView>()
    }
    private val spacing = dimenInt(SdpDimens._8sdp)
    private val padding = dimenInt(DimenIds.dp4)

    var indicatorDrawableRes: Int = DrawableRes.indicator_view_pager

    /** The dots, one per page; the binding adapter clears and fills this list as it adds them. */
    val indicatorViews: MutableList<ImageView>
        get() = indicatorItems as MutableList<ImageView>

    /** Width and height of one dot, in px. */
    val indicatorSize: Int
        get() = spacing

    /** Margin on each side of a dot, in px. */
    val indicatorMargin: Int
        get() = padding
    var indicatorDrawable: Int
        get() = indicatorDrawableRes
        set(value) {
            indicatorDrawableRes = value
            // Only dots already in the list are updated; dots added later need the resource set on
            // their own.
            indicatorItems.forEach { imageView ->
                imageView.setImageResource(value)
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        val mAttrs = context.obtainStyledAttributes(attrs, Styleable.ViewPagerTabIndicator)
        try {
            // The current id is the fallback when the attribute is absent. The list is still empty
            // here, so only the stored id changes.
            indicatorDrawable = mAttrs.getResourceId(
                Styleable.ViewPagerTabIndicator_indicatorDrawable,
                indicatorDrawableRes
            )
        } finally {
            // Runs in finally, so the TypedArray is recycled even if reading it throws.
            mAttrs.recycle()
        }
    }
}
