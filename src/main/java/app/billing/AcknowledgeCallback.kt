package app.billing

import com.android.billingclient.api.BillingResult

/** Told how the acknowledgement of a purchase ended. */
fun interface AcknowledgeCallback {
    fun onAcknowledged(billingResult: BillingResult)
}
