package app.billing

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseCallbacks(
    @JvmField val purchases: ArrayList<Any?>,
    @JvmField val owner: BillingManager,
) : ListCallback, ArrayListCallback  {

    constructor(owner: BillingManager, purchases: ArrayList<Any?>) : this(purchases, owner)

    override fun onProductDetailsLoaded(data: List<C1.r_2>) {
        data.forEach {
            purchases.add(ProductInfo(it))
        }
        owner.inAppsProductDetails = purchases
        owner.inAppsLoadState = InAppsLoadState.LOADED
            CoroutineScope(Dispatchers.Main).launch {
                owner.notifyProductDetailsLoaded(purchases)
            }
    }

    override fun onPurchasesLoaded(products: ArrayList<Any?>) {

        this.purchases.addAll(products)

        owner.subsProductDetails = this.purchases
        owner.subsLoadState = SubsLoadState.LOADED
        Log.d("log_billing123", "queryPurchases thread: ${Thread.currentThread()}")

        CoroutineScope(Dispatchers.Main).launch {
            owner.notifyPurchasesLoaded(this@PurchaseCallbacks.purchases)
        }
    }
}
