/*
 * Holds a Play Billing result together with a purchase token that may be null.
 */
package app.billing.consume

import com.android.billingclient.api.BillingResult

data class ConsumeResult(
    val billingResult: BillingResult,
    val purchaseToken: String?,
)
