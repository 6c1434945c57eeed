package app.billing

import app.purchasequery.PurchasesQueryCallback

// Ф-я queryInAppPurchases() COROUTINE
suspend fun BillingManager.queryInAppPurchases() {

    subsLoadState = SubsLoadState.LOADING
    val list = ArrayList<Any?>()

    queryPurchases(billingClient, "inapp",
        PurchasesQueryCallback(list, 8, this))
}
