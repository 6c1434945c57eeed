/*
 * Sends a Play Billing acknowledgement for one purchase and hands the store's answer to the
 * callback; it returns once the request is sent, not when it is answered.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

// Ф-я acknowledge() COROUTINE
suspend fun acknowledgePurchase(purchase: Purchase, client: BillingClient, purchaseCallbacks: AcknowledgeCallback) {

    // A null token throws IllegalArgumentException before any request is made.
    val token = requireNotNull(purchase.purchaseToken) { "Purchase token must be set" }

    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
        .setPurchaseToken(token)
        .build()
    client.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
        purchaseCallbacks.onAcknowledged(billingResult)
    }
}
