package app.billing

import com.android.billingclient.api.Purchase

import kotlinx.coroutines.CompletableDeferred

// Ф-я consume() COROUTINE
suspend fun BillingManager.consumePurchase(purchase: Purchase) {

    val json = purchase.c
    val token = json.optString("token", json.optString("purchaseToken"))

    requireNotNull(token) { "Purchase token must be set" }

    val consumeParams = C1.l_2(0)
    consumeParams.b = token
    val client = billingClient
    val result = CompletableDeferred<Any?>()
    val listener = C1.f_2(0, false)
    listener.x = result
    client.b(listener, consumeParams)
    result.await()
}
