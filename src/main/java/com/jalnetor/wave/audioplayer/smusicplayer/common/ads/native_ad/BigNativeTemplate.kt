/*
 * Renders a Google Mobile Ads NativeAd into a big template that shows a shimmer placeholder from
 * construction until populateAd finishes. populateAd first checks the can_request_ads preference
 * and hides the whole ad view when that flag is false or absent. Otherwise it styles the views and
 * copies the icon, headline, body, call to action and media into them. It registers each of these
 * with the NativeAdView, binds the ad last and then stops the shimmer. setMediaHeightDP resizes
 * the media area and does not depend on populateAd having run.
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
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.TemplateBigNativeAdBinding

import app.res.ResourceIds
import app.res.Style

class BigNativeTemplate(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Assigned in init, so it is ready before populateAd or setMediaHeightDP can be called.
     */
    lateinit var binding: TemplateBigNativeAdBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = TemplateBigNativeAdBinding.inflate(inflater)
        binding.shimmerFrameLayout.isSelected = false
        binding.shimmerFrameLayout.startShimmer()
        addView(binding.root)
    }

    fun populateAd(nativeAd: NativeAd) {
        // Check if ads are allowed
        val prefs = PlayerPrefs(context)
        // A missing preference counts as false, so ads stay hidden until the flag has been stored
        // as true.
        if(!prefs.prefs.getBoolean("can_request_ads", false)){
            this.binding.nativeAdView.gone()
            return
        }

        // Any exception here is only printed. The template is then left partly filled, and if the
        // failure comes before stopShimmer, the shimmer keeps running.
        try{
            // Initialize views
            this.binding.tvAd.setBackgroundColor(context.getColor(ResourceIds.bg_button_native_ad))
            this.binding.iconView.setBackgroundColor(context.getColor(ResourceIds.transparent))
            this.binding.layoutTitleAd.setBackgroundColor(context.getColor(ResourceIds.transparent))
            this.binding.adCallToAction.setBackgroundColor(context.getColor(ResourceIds.bg_button_native_ad))
            this.binding.mediaView.setBackgroundColor(context.getColor(ResourceIds.transparent))


            this.binding.shimmerFrameLayout.setSelected(true)
            this.binding.tvAd.text = "Ad"
            this.binding.adHeadline.setTextAppearance(
                Style.header_14
            )
            this.binding.adBody.setTextAppearance(
                Style.text_ad_des
            )
            this.binding.shimmerFrameLayout.setBackgroundColor(ThemeManager.bgmini(context))
            this.binding.layoutContent.setBackgroundColor(ThemeManager.bgmini(context))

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
                binding.adCallToAction.visibility = View.GONE
            } else {
                binding.adCallToAction.visibility = View.VISIBLE
                binding.adCallToAction.text = nativeAd.callToAction
                binding.nativeAdView.callToActionView = binding.adCallToAction
            }

            // Handle MediaView
            val mediaContent = nativeAd.mediaContent
            // Media is set only when present; unlike the icon and call-to-action views, the
            // mediaView is never hidden here.
            if (mediaContent != null) {
                binding.mediaView.setMediaContent(mediaContent)
                binding.nativeAdView.mediaView = binding.mediaView
            }

            // Set the NativeAd on the view
            binding.nativeAdView.setNativeAd(nativeAd)
            // This runs after setNativeAd, so the placeholder animation stops only once the ad is
            // bound.
            binding.shimmerFrameLayout.setSelected(true)
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.hideShimmer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setMediaHeightDP(heightDp:Int){
        try{
            // densityDpi / 160 gives the dp-to-pixel factor: at 480 dpi the factor is 3.0, so 100
            // dp becomes 300 px.
            val density: Float = getContext().getResources().displayMetrics.densityDpi / 160.0f
            // This edits the existing layout params in place, which is why requestLayout is needed
            // on the ad view for the new height to take effect; any exception is only printed.
            binding.mediaView.getLayoutParams().height = (heightDp * density).toInt()
            binding.nativeAdView.requestLayout()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
