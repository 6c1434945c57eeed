package app.main

import android.app.Activity

/**
 * The launch screen's side of the consent request: its activity (the LaunchActivity) and the
 * consent state, read by AdsConsentHandler kind 1 when the consent form is done.
 */
class NativeAdCallback(
    val activity: Activity,
    val consentManager: Any
)
