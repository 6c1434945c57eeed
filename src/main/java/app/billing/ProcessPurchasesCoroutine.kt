/*
 * Settles each purchase in the list: it consumes purchases whose first product is consumable and
 * acknowledges any that are not yet acknowledged, each request in its own IO coroutine that this
 * function does not wait for.
 */
package app.billing

import android.util.Log

import com.android.billingclient.api.Purchase


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Ф-я processPurchases() COROUTINE
suspend fun BillingManager.processPurchases(purchases: List<Purchase>) {

    purchases.forEach { purchase ->
        // Only the first product of a purchase decides whether it is consumed
        purchase.products.firstOrNull()?.let { productId ->
            if (inAppConsumeProductIds.find { it == productId } != null) {
                // A consumable purchase that is also unacknowledged gets both a consume and an
                // acknowledge launched, with no order between them.
                CoroutineScope(Dispatchers.IO).launch {
                    consumePurchase(purchase)
                }
            }
        }

        val isAcknowledged = purchase.isAcknowledged
        if (!isAcknowledged) {
            Log.d("billing_log", "acknowledgePurchaseParams purchase: ${purchase.orderId}")
            purchase.products.forEach {
                Log.d("billing_log", "acknowledgePurchaseParams product: $it")
            }
            val client = billingClient
            // The acknowledgement result is only logged, by its response code.
            val callback = AcknowledgeCallback { Log.d("billing_log", "acknowledgePurchase: ${it.responseCode}") }
            CoroutineScope(Dispatchers.IO).launch {
                acknowledgePurchase(purchase, client, callback)
            }
        }
    }
}
