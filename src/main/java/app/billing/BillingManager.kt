/*
 * Connects to Google Play Billing and gathers product details and owned purchases for both
 * subscriptions and one-time products into the lists that PurchaseHandler listeners receive.
 * Construction builds the client and starts the connection, with BillingStateListener receiving
 * the setup result. The subscription queries here and the one-time results handed over through
 * notifyProductDetailsLoaded and notifyPurchasesLoaded each fill their own half. publishProducts
 * and publishPurchases merge the halves only once both are present. The loaded lists and state
 * flags are cached, so addListener can replay them to listeners that arrive late, and
 * launchPurchase can only find products already published.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import app.connection.BillingStateListener
import app.res.PurchaseHandler
import app.sku.SkuCatalog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingManager(val context: Context) {

    /**
     * Read once from SkuCatalog when the manager is built and fixed for its lifetime.
     */
    val subs = SkuCatalog.subs
    val inApps = SkuCatalog.inApps
    val inAppsConsume = SkuCatalog.inAppsConsume

    /** The one-time products: the ones kept and the ones consumed after purchase. */
    val inAppProductIds: List<String> get() = inApps
    val inAppConsumeProductIds: List<String> get() = inAppsConsume

    /**
     * Stops a second startConnection call from building another client; onSetupFailed clears it so
     * a later call can retry.
     */
    var started = false

    var productList = ArrayList<ProductInfo>()
    var purchaseList = ArrayList<Purchase>()
    val listeners = ArrayList<PurchaseHandler>()
    /**
     * Updates from the store are forwarded in a Main-dispatcher coroutine, so notifyListeners runs
     * on the main thread.
     */
    val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        CoroutineScope(Dispatchers.Main).launch {
            notifyListeners(billingResult, purchases)
        }
    }
    val stateListener = BillingStateListener(this)

    /**
     * LOADED here tells addListener that productList or purchaseList can be replayed to a new
     * listener.
     */
    var productState = LoadState.LOADING
    var purchaseState = PurchaseLoadState.LOADING

    // The one-time products' details and the purchases of one-time products, as the query
    // callbacks (PurchaseCallbacks) hand them over.
    var inAppsLoadState = InAppsLoadState.LOADING
    var subsLoadState = SubsLoadState.LOADING
    /**
     * Held untyped; the publish methods keep only ProductInfo or Purchase items, so entries of any
     * other type are dropped.
     */
    var inAppsProductDetails: ArrayList<Any?> = ArrayList()
    var subsProductDetails: ArrayList<Any?> = ArrayList()

    // The subscriptions' details and purchases; null until their query answered.
    private var subsDetails: List<ProductInfo>? = null
    private var subsPurchases: List<Purchase>? = null

    /**
     * Assigned in startConnection, which init runs before any query can use it.
     */
    lateinit var billingClient: BillingClient

    init {
        startConnection()
    }

    fun addListener(billingListener: PurchaseHandler) {
        listeners.add(billingListener)

        // A listener added before loading finishes gets nothing here and receives the lists later,
        // when the publish methods run.
        if (productState === LoadState.LOADED) {
            billingListener.postProductDetails(productList)
        }
        if (purchaseState === PurchaseLoadState.LOADED) {
            billingListener.postPurchases(purchaseList)
        }
    }

    fun removeListener(billingListener: PurchaseHandler) {
        listeners.remove(billingListener)
    }

    fun startConnection() {
        // A repeated call while a connection is started is a no-op.
        if (started) {
            return
        }
        started = true
        productState = LoadState.LOADING
        purchaseState = PurchaseLoadState.LOADING

        val client = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient = client
        client.startConnection(stateListener)
    }

    /** The connection could not be set up: nothing will load until it is started again. */
    fun onSetupFailed() {
        started = false
        productState = LoadState.FAILED
        purchaseState = PurchaseLoadState.FAILED
        // Listeners get an empty product list, so they see a finished load with nothing in it; no
        // purchase list is posted.
        CoroutineScope(Dispatchers.Main).launch {
            listeners.forEach { it.postProductDetails(emptyList<ProductInfo>()) }
        }
    }

    /** Asks the store about the subscriptions. */
    fun querySubsProductDetails() {
        queryProducts(billingClient, BillingClient.ProductType.SUBS, subs, object : ListCallback {
            override fun onLoaded(items: List<*>?) {
                // A null answer becomes an empty list, which still counts as answered and lets
                // publishProducts go ahead.
                subsDetails = items.orEmpty().filterIsInstance<ProductDetails>().map { ProductInfo(it) }
                CoroutineScope(Dispatchers.Main).launch { publishProducts() }
            }
        })
    }

    /** Asks the store which subscriptions the user owns. */
    fun querySubsPurchases() {
        queryPurchases(billingClient, BillingClient.ProductType.SUBS, object : ArrayListCallback {
            override fun onLoaded(items: java.util.ArrayList<*>?) {
                subsPurchases = items.orEmpty().filterIsInstance<Purchase>()
                CoroutineScope(Dispatchers.Main).launch { publishPurchases() }
            }
        })
    }

    /** The one-time products' details arrived (from PurchaseCallbacks). */
    fun notifyProductDetailsLoaded(details: List<Any?>) {
        inAppsProductDetails = ArrayList(details)
        publishProducts()
    }

    /** The one-time purchases arrived (from PurchaseCallbacks). */
    fun notifyPurchasesLoaded(purchases: List<Any?>) {
        // The one-time purchases are kept in subsProductDetails, which is the list
        // publishPurchases reads for them.
        subsProductDetails = ArrayList(purchases)
        publishPurchases()
    }

    /** Once both product queries answered, the listeners get all products. */
    private fun publishProducts() {
        // Whichever half arrives second completes the merge. If subscription details come first,
        // this call stops at the state check, and the later notifyProductDetailsLoaded call
        // publishes.
        val subsList = subsDetails ?: return
        if (inAppsLoadState !== InAppsLoadState.LOADED) return
        // Subscriptions come first in the merged list, followed by the one-time products.
        productList = ArrayList(subsList + inAppsProductDetails.filterIsInstance<ProductInfo>())
        productState = LoadState.LOADED
        listeners.forEach { it.postProductDetails(productList) }
    }

    /**
     * Once both purchase queries answered, the listeners get the purchases that are paid (pending
     * ones are left out), and those not yet acknowledged are acknowledged.
     */
    private fun publishPurchases() {
        val subsList = subsPurchases ?: return
        if (subsLoadState !== SubsLoadState.LOADED) return
        val all = subsList + subsProductDetails.filterIsInstance<Purchase>()
        // For example, three purchases with one of them PENDING give a list of two.
        purchaseList = ArrayList(all.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED })
        purchaseState = PurchaseLoadState.LOADED
        listeners.forEach { it.postPurchases(purchaseList) }
        if (purchaseList.isNotEmpty()) {
            // processPurchases works on a snapshot, so a later publish that replaces purchaseList
            // does not change the list it is handling on the IO dispatcher.
            val owned = ArrayList(purchaseList)
            CoroutineScope(Dispatchers.IO).launch { processPurchases(owned) }
        }
    }

    /**
     * Starts the store's purchase screen for the product; false when the product is not known
     * or the flow could not start.
     */
    fun launchPurchase(activity: Activity, productId: String): Boolean {
        // Until publishProducts has run, productList is empty and every product id returns false.
        val info = productList.firstOrNull { it.productDetails.productId == productId } ?: return false
        val details = info.productDetails
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Subscriptions take the token of their first offer; one-time products have no
        // subscription offers, so no token is set.
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(params.build()))
            .build()
        val result = billingClient.launchBillingFlow(activity, flowParams)
        Log.d("billing_log", "launchBillingFlow: ${result.responseCode} ${result.debugMessage}")
        // OK only means the purchase screen opened; the purchase outcome arrives later through
        // purchasesUpdatedListener.
        return result.responseCode == BillingClient.BillingResponseCode.OK
    }

    companion object {

        @JvmStatic
        fun BillingManager.queryProducts(
            billingClient: BillingClient,
            productType: String,
            productIds: List<String>,
            callback: ListCallback
        ) {
            // An empty id list is answered at once with an empty list, without asking the store.
            if (productIds.isEmpty()) {
                callback.onLoaded(ArrayList<Any?>())
                return
            }

            // The builders check the ids and types: every product must have both, and all but
            // play pass subscriptions must share one type.
            val listOfProducts = productIds.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            }
            val detailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(listOfProducts)
                .build()

            // The response code is only logged; the callback gets whatever list came back,
            // whatever the code.
            billingClient.queryProductDetailsAsync(detailsParams) { billingResult, productDetails ->
                Log.d("billing_log", "queryProductDetails $productType: ${billingResult.responseCode}")
                callback.onLoaded(ArrayList<Any?>(productDetails))
            }
        }

        @JvmStatic
        fun BillingManager.queryPurchases(
            billingClient: BillingClient,
            productType: String,
            callback: ArrayListCallback
        ) {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build()

            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                Log.d("billing_log", "queryPurchases $productType: ${billingResult.responseCode}")
                // As with the product query, a failed query still reaches the callback, with the
                // list the library returned.
                callback.onLoaded(ArrayList<Any?>(purchases))
            }
        }
    }
}
