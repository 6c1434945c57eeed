package app.billing

import C1.H_2
import C1.b_2
import C1.c_2
import C1.e_2
import C1.s_2
import C1.t
import C1.u_2
import C1.v_2
import android.content.Context
import app.BillingListener
import app.connection.BillingStateListener
import app.filecache.PurchasesResponseHandler
import app.sku.SkuCatalog
import app.task.TabConfigurationStrategy
import com.google.android.gms.internal.play_billing.C_2
import app.support.g_2

/**
 * Sets up the billing connection as soon as it is built; listeners added later still get results
 * that already loaded.
 */
class BillingManager(val context: Context) {

    val subs = SkuCatalog.subs
    val inApps = SkuCatalog.inApps
    val inAppsConsume = SkuCatalog.inAppsConsume

    var started = false

    var productList = ArrayList<ProductInfo>()
    var purchaseList = ArrayList<ProductInfo>()
    val listeners = ArrayList<BillingListener>()
    val purchasesUpdatedListener = TabConfigurationStrategy(25, this)
    val stateListener = BillingStateListener(this)

    var productState = LoadState.LOADING
    var purchaseState = PurchaseLoadState.LOADING

    lateinit var billingClient: e_2

    init {
        startConnection()
    }

    /**
     * A listener added after loading finished is replayed the current lists at once, so late
     * subscribers miss nothing.
     */
    fun addListener(billingListener: BillingListener) {
        listeners.add(billingListener)

        if (productState === LoadState.LOADED) {
            billingListener.onProductsLoaded(productList)
        }
        if (purchaseState === PurchaseLoadState.LOADED) {
            billingListener.onPurchasesLoaded(purchaseList)
        }
    }

    fun startConnection() {
        // Guards against a second connection, since startConnection runs from init and may be
        // called again.
        if (started) {
            return
        }
        started = true

        // The purchases listener and pending-purchase setting must be set here; the checks below
        // throw if either is null.
        val builder = c_2(context).apply {
            b = purchasesUpdatedListener
            a = q5.e_2(2)
        }
        if (builder.b == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.a == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val pendingPurchases = builder.a as q5.e_2
        // The builder's flag decides which client implementation is created
        val client: e_2 = if (builder.b != null) {
            val listener = builder.b as TabConfigurationStrategy
            if (builder.a()) H_2(pendingPurchases, context, listener) else e_2(pendingPurchases, context, listener)
        } else {
            if (builder.a()) H_2(pendingPurchases, context) else e_2(pendingPurchases, context)
        }
        billingClient = client

        // Connection results arrive on stateListener, which drives the product and purchase
        // loading.
        client.g(stateListener)
    }

    companion object {

        @JvmStatic
        fun BillingManager.queryProducts(
            billingClient: e_2,
            productType: String,
            productIds: List<String>,
            callback: ListCallback
        ) {
            // An empty id list answers at once with an empty result instead of querying the
            // client.
            if (productIds.isEmpty()) {
                callback.onLoaded(emptyList())
                return
            }

            val listOfProducts = productIds
                .map { productId ->
                    val product = t().apply {
                        c = productId
                        x = productType
                    }
                    // Every product is built with the same type, so a "first_party" type fails on
                    // the first id.
                    if ("first_party" == productType) {
                        throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
                    }
                    if (product.c == null) {
                        throw IllegalArgumentException("Product id must be provided.")
                    }
                    if (product.x == null) {
                        throw IllegalArgumentException("Product type must be provided.")
                    }
                    u_2(product)
                }

            val detailsParams = s_2(0, false)
            // Cannot hold after the empty check above, since map keeps one entry per id.
            if (listOfProducts.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            // All queried products except play pass ones must share one product type
            val productTypes = HashSet<String>()
            for (product in listOfProducts) {
                // Play pass subscriptions are left out of the single-type rule, so they may mix
                // with one other type.
                if ("play_pass_subs" != product.b) {
                    productTypes.add(product.b)
                }
            }
            if (productTypes.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }
            detailsParams.x = C_2.u(listOfProducts)
            if (detailsParams.x == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }

            // The result reaches the callback through the wrapper with kind 26, not directly.
            billingClient.e(g_2(detailsParams), TabConfigurationStrategy(26, callback))
        }

        @JvmStatic
        fun BillingManager.queryPurchases(
            billingClient: e_2,
            productType: String,
            callback: ArrayListCallback
        ) {
            val builder = b_2().apply {
                c = productType
            }
            val params = v_2().apply {
                c = builder.c
            }

            // The handler is given this manager and client too, so it can update purchase state
            // from the response.
            billingClient.f(params, PurchasesResponseHandler(this, billingClient, callback, 8))
        }
    }
}
