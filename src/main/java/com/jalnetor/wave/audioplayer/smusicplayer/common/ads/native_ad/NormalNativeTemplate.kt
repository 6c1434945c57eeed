/*
 * Renders a Google Mobile Ads NativeAd into a compact template that has no media view.
 * Construction inflates the binding and, through contentView, starts the shimmer placeholder and
 * attaches the root. populateAd checks the can_request_ads preference and hides the ad view when
 * that flag is false or absent. Otherwise it styles the views, fills and registers the icon,
 * headline, body and call to action, binds the ad and stops the shimmer. Unlike the big template,
 * it sets no media content and offers no way to change a media height.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad

import app.media.PlayerPrefs

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.core.ThemeManager

import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.TemplateNormalNativeAdBinding

import app.res.ResourceIds
import app.res.Style

class NormalNativeTemplate(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Set once in init before contentView reads it, so it is available for the whole life of the
     * view.
     */
    val binding: TemplateNormalNativeAdBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.binding = TemplateNormalNativeAdBinding.inflate(inflater)
        contentView()
    }

    /**
     * Must run after binding is assigned. The root is inflated without a parent, so the addView
     * here is what puts it on screen.
     */
    private fun contentView(){
        this.binding.shimmerFrameLayout.isSelected = false
        this.binding.shimmerFrameLayout.startShimmer()
        addView(binding.root)
    }

    fun populateAd(nativeAd: NativeAd) {
        // Check if ads are allowed
        val prefs = PlayerPrefs(context)
        // A missing preference counts as false, so ads stay hidden until the flag has been stored
        // as true.
        if (!prefs.prefs.getBoolean("can_request_ads", false)) {
            this.binding.nativeAdView.gone() // Hide the entire ad view if not allowed
            return
        }

        // Exceptions are only printed. If one occurs partway through, the later views stay unset
        // and the shimmer keeps running.
        try {
            // Initialize views
            this.binding.tvAd.setBackgroundColor(context.getColor(ResourceIds.bg_button_native_ad))
            this.binding.iconView.setBackgroundColor(context.getColor(ResourceIds.transparent))
            this.binding.layoutTitleAd.setBackgroundColor(context.getColor(ResourceIds.transparent))
            this.binding.adCallToAction.setBackgroundColor(context.getColor(ResourceIds.bg_button_native_ad))

            this.binding.shimmerFrameLayout.setSelected(true)
            this.binding.tvAd.text = "Ad"
            this.binding.adHeadline.setTextAppearance(
                Style.header_14
            )
            this.binding.adBody.setTextAppearance(
                Style.text_ad_des
            )

            this.binding.shimmerFrameLayout.setBackgroundColor(ThemeManager.bgmini(context))

            // Handle Icon
            val icon = nativeAd.icon
            // Without an icon, the view is hidden and is never registered as the ad's icon view.
            if (icon == null) {
                binding.iconView.visibility = View.GONE
            } else {
                binding.iconView.visibility = View.VISIBLE
                binding.iconView.setImageDrawable(icon.drawable as Drawable)
                binding.nativeAdView.iconView = binding.iconView
            }

            // Handle Headline
            binding.adHeadline.text = nativeAd.headline
            binding.nativeAdView.headlineView = binding.adHeadline

            // Handle Body Text (Primary text)
            binding.adBody.text = (nativeAd.body ?: "").trim()
            binding.nativeAdView.bodyView = binding.adBody

            // Handle Call to Action
            if (nativeAd.callToAction == null) {
                // A null call to action hides the button and leaves it unregistered, so the ad has
                // no call-to-action view.
                binding.adCallToAction.visibility = View.GONE
            } else {
                binding.adCallToAction.visibility = View.VISIBLE
                binding.adCallToAction.text = nativeAd.callToAction
                binding.nativeAdView.callToActionView = binding.adCallToAction
            }

            // Set the NativeAd on the view
            binding.nativeAdView.setNativeAd(nativeAd)
            // The shimmer is stopped only after setNativeAd, so the placeholder stays visible
            // until the ad is bound.
            binding.shimmerFrameLayout.setSelected(true)
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.hideShimmer()

        } catch (e: Exception) {
            // Log the exception for debugging
            e.printStackTrace()
        }
    }
}
