package app.billing

import com.android.billingclient.api.Purchase

import app.acknowledge.AcknowledgeCallbackFASTT

// Ф-я acknowledge() COROUTINE
suspend fun acknowledgePurchase(purchase: Purchase, client: C1.e_2, purchaseCallbacks: AcknowledgeCallback) {

    val builder = C1.a_2()
    val json = purchase.c
    builder.b = json.optString("token", json.optString("purchaseToken"))
    val token = requireNotNull(builder.b) { "Purchase token must be set" }

    val acknowledgePurchaseParams = C1.b_2()
    acknowledgePurchaseParams.c = token
    client.a(
        acknowledgePurchaseParams,
        AcknowledgeCallbackFASTT(27, purchaseCallbacks)
    )
}
