package app.billing

import app.productquery.ProductDetailsQueryCallback

// Ф-я loadProductDetails() COROUTINE
suspend fun BillingManager.loadProductDetails() {

    inAppsLoadState = InAppsLoadState.LOADING
    val products = ArrayList<Any?>()

    ArrayList<Any?>().also { list ->
        list.addAll(inAppProductIds)
        list.addAll(inAppConsumeProductIds)
        queryProducts(billingClient, "inapp", list, ProductDetailsQueryCallback(this, 7, products))
    }
}
