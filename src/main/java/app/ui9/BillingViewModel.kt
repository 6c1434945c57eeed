package app.ui9

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import app.billing.ProductInfo
import app.res.PurchaseHandler
import purchase.DefaultState
import purchase.ResultState

/**
 * The VIP purchase screen's state. It listens to the billing manager through a PurchaseHandler of
 * kind 1, which posts into the live data below.
 */
class BillingViewModel(
    application: Application,
    val billingManager: BillingManager,
) : AndroidViewModel(application) {

    /** How the last purchase flow ended: DefaultState, NewState or a ResultState. */
    val purchaseResult = MutableLiveData<Any>(DefaultState)

    /** The products that the store offers, once loaded. */
    val loadingState2 = MutableLiveData<List<*>>()

    /** The purchases that the user owns, once loaded. */
    val errorState = MutableLiveData<List<*>>()

    /** True until the store has answered with the products. */
    val loadingState = MediatorLiveData<Boolean>().apply {
        value = true
        addSource(loadingState2) { value = false }
    }

    private val handler = PurchaseHandler(1, this)

    init {
        billingManager.addListener(handler)
    }

    /** The product with this id, when the store offers it. */
    fun productFor(productId: String): ProductInfo? =
        loadingState2.value?.filterIsInstance<ProductInfo>()?.firstOrNull {
            it.productDetails.productId == productId
        }

    /**
     * Starts the store's purchase screen for the product. A product that the store did not offer
     * ends as an error at once.
     */
    fun purchase(activity: Activity, productId: String) {
        if (!billingManager.launchPurchase(activity, productId)) {
            purchaseResult.value = ResultState.ERROR
        }
    }

    /** Connects again when the connection had failed, so the products load anew. */
    fun retry() {
        loadingState.value = true
        if (billingManager.started) {
            billingManager.querySubsProductDetails()
        } else {
            billingManager.startConnection()
        }
    }

    override fun onCleared() {
        billingManager.removeListener(handler)
        super.onCleared()
    }
}
