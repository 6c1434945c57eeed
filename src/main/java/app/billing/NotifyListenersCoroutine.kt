package app.billing

import com.android.billingclient.api.Purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Ф-я notifyListeners() COROUTINE
suspend fun BillingManager.notifyListeners(billingResult: C1.k?, list: List<Purchase>?) {
    val result = billingResult!!
    if (!list.isNullOrEmpty()) {
        // Billing response codes: 0 OK, 1 user canceled, 6 error, 7 item already owned
        when (result.a) {
            0 -> {
                listeners.forEach { it.onPurchased() }
                CoroutineScope(Dispatchers.IO).launch {
                    processPurchases(purchases = list)
                }
            }
            1 -> listeners.forEach { it.onPurchaseCanceled() }
            6 -> listeners.forEach { it.onPurchaseError() }
            7 -> listeners.forEach { it.onItemAlreadyOwned() }
            else -> {

            }
        }
    }
}
