/*
 * Marks purchases as loading and queries owned in-app purchases;
 * PurchaseCallbacks.onPurchasesLoaded later sets the loaded state.
 */
package app.billing

import app.billing.BillingManager.Companion.queryPurchases

// Ф-я queryInAppPurchases() COROUTINE
suspend fun BillingManager.queryInAppPurchases() {

    subsLoadState = SubsLoadState.LOADING
    val list = ArrayList<Any?>()

    queryPurchases(billingClient, "inapp",
        PurchaseCallbacks(list, this))
}
