package app.main

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Hears the privacy options form of the drawer (kind 0, [owner] the MainFragment) close and hands
 * the answer to [AdsConsentHandler] of the same kind: "can_request_ads" is stored and a form that
 * failed is reported to the user with its message.
 */
class ConsentFormDismissedListener(
    private val kind: Int,
    private val owner: Any,
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) =
        AdsConsentHandler(kind, owner).persistConsent(formError)
}
