package app.ads

import android.content.Context
import app.consent.ConsentInformation
import app.consent.ConsentManager
import app.consent.ConsentProvider
import app.util.Lock

class ConsentHolder(context: Context) {
    /**
     * Resolved once when the holder is built; each cast throws ClassCastException if the provider
     * or its result has another type.
     */
    val consentInformation: ConsentInformation =
        (ConsentManager.getInstance(context).consentInformationProvider as ConsentProvider).get() as ConsentInformation

    companion object {
        @Volatile
        var instance: ConsentHolder? = null
        val lock = Lock(11)
    }
}
