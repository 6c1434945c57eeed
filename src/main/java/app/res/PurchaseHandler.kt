package app.res

import com.jalnetor.wave.audioplayer.smusicplayer.App
import purchase.DefaultState
import purchase.NewState
import purchase.ResultState
import app.ui9.BillingViewModel

// kind 0 reports to the App, any other kind to the billing view model
class PurchaseHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) {
    private fun clearFlagB() {}

    private fun clearFlagD() {}

    private fun clearFlagF() {}

    private fun clearFlagJ() {}

    /**
     * Kind 0 expects an App target and ignores state posts; any other kind casts to BillingViewModel and
     * throws on a mismatched target.
     */
    fun postDefaultState() {
        when (kind) {
            0 -> Unit
            else -> (target as BillingViewModel).purchaseResult.postValue(DefaultState)
        }
    }

    fun postNewState() {
        when (kind) {
            0 -> Unit
            else -> (target as BillingViewModel).purchaseResult.postValue(NewState())
        }
    }

    fun postErrorState() {
        when (kind) {
            0 -> Unit
            else -> (target as BillingViewModel).purchaseResult.postValue(ResultState.ERROR)
        }
    }

    fun postProductDetails(productDetails: List<*>) {
        when (kind) {
            0 -> Unit
            else -> (target as BillingViewModel).loadingState2.postValue(productDetails)
        }
    }

    fun postPurchases(purchases: List<*>) {
        when (kind) {
            // The App gets only a flag: any non-empty list marks it purchased, an empty one clears
            // it.
            0 -> (target as App).setPurchased(purchases.isNotEmpty())
            else -> (target as BillingViewModel).errorState.postValue(purchases)
        }
    }

    fun postRestoredState() {
        when (kind) {
            0 -> Unit
            else -> (target as BillingViewModel).purchaseResult.postValue(ResultState.RESTORED)
        }
    }
}
