/*
 * Saves whether ads may be requested, under the "can_request_ads" preference. The type chosen at
 * construction decides how owner is cast and where the consent information and preferences are
 * read from.
 */
package app.main

import android.widget.Toast
import com.google.android.ump.FormError
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setBoolean
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.start.LaunchActivity

class AdsConsentHandler(
    private val type: Int,
    private val owner: Any
) {
    fun persistConsent(error: FormError?) {
        when (type) {
            0 -> {
                // The casts throw ClassCastException if owner does not match type: 0 needs a
                // MainFragment and anything else needs a NativeAdCallback.
                owner as MainFragment
                owner.sharedPref.sharedPref.setBoolean(
                    "can_request_ads",
                    (owner.userSettings.value as ConsentHolder).consentInformation.canRequestAds()
                )
                if (error != null) {
                    // requireContext throws IllegalStateException when the fragment is detached;
                    // the catch keeps that from failing the save, which has already happened.
                    try {
                        Toast.makeText(owner.requireContext(), error.message, Toast.LENGTH_SHORT).show()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                // This branch ignores error, so no message is shown for it.
                owner as NativeAdCallback

                val sharedPref = (owner.activity as LaunchActivity).sharedPref

                sharedPref.sharedPref.setBoolean(
                    "can_request_ads",
                    (owner.consentManager as ConsentHolder).consentInformation.canRequestAds()
                )
            }
        }
    }
}
