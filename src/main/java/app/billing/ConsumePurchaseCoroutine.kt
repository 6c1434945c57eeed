package app.billing

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.CompletableDeferred

// Ф-я consume() COROUTINE
suspend fun BillingManager.consumePurchase(purchase: Purchase) {

    val token = purchase.purchaseToken

    requireNotNull(token) { "Purchase token must be set" }

    val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()
    val client = billingClient
    val result = CompletableDeferred<Any?>()
    // The coroutine waits until the store has answered the consume request.
    client.consumeAsync(consumeParams) { billingResult, _ -> result.complete(billingResult) }
    result.await()
}
