/*
 * Receives store query results for BillingManager and keeps them in one list. Product details are
 * wrapped as ProductInfo and mark in-app products as loaded, while purchase results mark
 * subscriptions as loaded. After updating the manager, each path notifies it on the main
 * dispatcher.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.ProductDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseCallbacks(
    @JvmField val purchases: ArrayList<Any?>,
    @JvmField val owner: BillingManager,
) : ListCallback, ArrayListCallback  {

    /**
     * Same as the primary constructor, with the arguments in the other order.
     */
    constructor(owner: BillingManager, purchases: ArrayList<Any?>) : this(purchases, owner)

    override fun onLoaded(items: List<*>?) {
        // Items that are not ProductDetails are dropped, and null is treated as an empty list.
        onProductDetailsLoaded(items.orEmpty().filterIsInstance<ProductDetails>())
    }

    override fun onLoaded(items: java.util.ArrayList<*>?) {
        onPurchasesLoaded(ArrayList<Any?>(items.orEmpty()))
    }

    fun onProductDetailsLoaded(data: List<ProductDetails>) {
        data.forEach {
            purchases.add(ProductInfo(it))
        }
        owner.inAppsProductDetails = purchases
        owner.inAppsLoadState = InAppsLoadState.LOADED
            CoroutineScope(Dispatchers.Main).launch {
                owner.notifyProductDetailsLoaded(purchases)
            }
    }

    fun onPurchasesLoaded(products: ArrayList<Any?>) {

        this.purchases.addAll(products)

        owner.subsProductDetails = this.purchases
        owner.subsLoadState = SubsLoadState.LOADED
        Log.d("log_billing123", "queryPurchases thread: ${Thread.currentThread()}")

        CoroutineScope(Dispatchers.Main).launch {
            owner.notifyPurchasesLoaded(this@PurchaseCallbacks.purchases)
        }
    }
}
