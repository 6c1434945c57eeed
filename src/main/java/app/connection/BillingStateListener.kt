package app.connection

import android.util.Log
import app.billing.BillingManager
import app.billing.loadProductDetails
import app.billing.queryInAppPurchases
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Drives the billing manager from the connection: once it is set up, the products and the owned
 * purchases are loaded; when it drops, the manager may connect again.
 */
class BillingStateListener(private val manager: BillingManager) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d("billing_log", "onBillingSetupFinished: ${billingResult.responseCode}")
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            manager.onSetupFailed()
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            manager.querySubsProductDetails()
            manager.loadProductDetails()
            manager.querySubsPurchases()
            manager.queryInAppPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d("billing_log", "onBillingServiceDisconnected")
        manager.started = false
    }
}
