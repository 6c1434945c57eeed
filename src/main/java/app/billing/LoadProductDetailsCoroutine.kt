/*
 * Marks in-app products as loading and queries store details for all configured product IDs;
 * PurchaseCallbacks later fills the list and sets LOADED.
 */
package app.billing

import app.billing.BillingManager.Companion.queryProducts

// Ф-я loadProductDetails() COROUTINE
suspend fun BillingManager.loadProductDetails() {

    inAppsLoadState = InAppsLoadState.LOADING
    val products = ArrayList<Any?>()
    val ids = ArrayList<String>()

    ids.also { list ->
        list.addAll(inAppProductIds)
        list.addAll(inAppConsumeProductIds)
        queryProducts(billingClient, "inapp", list, PurchaseCallbacks(this, products))
    }
}
