package ads

import com.google.android.gms.ads.AdRequest

/** The banner size (Mobile Ads' AdSize). */
typealias BannerSize = com.google.android.gms.ads.AdSize

/** The banner view (Mobile Ads' AdView). */
typealias BannerView = com.google.android.gms.ads.AdView

typealias BaseBannerView = com.google.android.gms.ads.BaseAdView

/** The request a banner loads with, built from [builder]. */
fun BannerRequest(builder: AdRequest.Builder): AdRequest = builder.build()

