package app.ads5

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Shows the container only after an ad loads; a load failure sets it to GONE, so it takes no
 * layout space.
 */
class BannerAdListener(val container: ViewGroup) : AdListener() {

    override fun onAdClicked() {
        // Không thay đổi gì
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Nếu lỗi, ẩn container
        container.visibility = View.GONE
    }

    override fun onAdLoaded() {
        // Hiển thị container
        container.visibility = View.VISIBLE
    }

    override fun onAdImpression() {
        // Không thay đổi gì
    }

    override fun onAdOpened() {
        // Không thay đổi gì
    }
}
