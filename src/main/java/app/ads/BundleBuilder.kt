package app.ads

/**
 * The gaps, in milliseconds, that the full-screen ads keep between each other. Remote config
 * (AppBootstrap.applyRemoteConfig) overwrites the two values; the defaults hold until then.
 */
object BundleBuilder {
    /** Between two ads of the same kind (interstitial after interstitial). */
    @JvmField
    var validTimeBetweenSameAds: Long = 30_000L

    /** Between ads of different kinds (interstitial after app open ad, and back). */
    @JvmField
    var validTimeBetweenAnotherAds: Long = 15_000L

    /** The gap after the last interstitial before another interstitial. */
    @JvmStatic
    val interstitialInterval: Long
        get() = validTimeBetweenSameAds

    /** The gap after the last interstitial before an app open ad. */
    @JvmStatic
    val interAdInterval: Long
        get() = validTimeBetweenAnotherAds

    /** The gap after the last app open ad before a full-screen ad. */
    @JvmStatic
    val openAdInterval: Long
        get() = validTimeBetweenAnotherAds
}
