/*
 * Turns a purchase update result into a state posted to each listener for codes 0, 1, 6 and 7; for
 * code 0 with purchases, it also starts processing them in a background coroutine that it does not
 * wait for.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Ф-я notifyListeners() COROUTINE
suspend fun BillingManager.notifyListeners(billingResult: BillingResult?, list: List<Purchase>?) {
    // A null result throws NullPointerException here.
    val result = billingResult!!
    // Billing response codes: 0 OK, 1 user canceled, 6 error, 7 item already owned
    when (result.responseCode) {
        // Success with a null or empty list posts nothing, and codes not listed below are ignored
        // as well.
        0 -> if (!list.isNullOrEmpty()) {
            listeners.forEach { it.postNewState() }
            CoroutineScope(Dispatchers.IO).launch {
                processPurchases(purchases = list)
            }
        }
        1 -> listeners.forEach { it.postDefaultState() }
        6 -> listeners.forEach { it.postErrorState() }
        7 -> listeners.forEach { it.postRestoredState() }
        else -> {

        }
    }
}
