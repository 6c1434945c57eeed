package app.ui9

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.billing.BillingIntents
import app.billing.ProductInfo
import app.sku.SkuCatalog
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityVipBinding
import purchase.NewState
import purchase.ResultState

/**
 * What the VIP purchase screen does with the billing state and the taps on its buttons. The screen
 * that implements this is a ComponentActivity showing activity_vip; the view model is the one
 * that the screen's own `viewModels()` gives, from the same store and factory.
 */
interface VipListener {

    private val host: ComponentActivity
        get() = this as ComponentActivity

    private val vipBinding: ActivityVipBinding
        get() = ActivityVipBinding.bind(host.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    private val billingViewModel: BillingViewModel
        get() = ViewModelProvider(host)[BillingViewModel::class.java]

    /**
     * While the store has not answered, only the loading view shows. Then the plans show with the
     * yearly price, or the error view when the store offers no plan.
     */
    fun showLoading(loading: Boolean) {
        val binding = vipBinding
        if (loading) {
            binding.layoutLoading.visibility = View.VISIBLE
            binding.layoutError.visibility = View.GONE
            return
        }
        binding.layoutLoading.visibility = View.GONE
        val products = billingViewModel.loadingState2.value?.filterIsInstance<ProductInfo>().orEmpty()
        if (products.isEmpty()) {
            binding.layoutError.visibility = View.VISIBLE
            binding.layoutBilling.visibility = View.INVISIBLE
        } else {
            binding.layoutError.visibility = View.GONE
            binding.layoutBilling.visibility = View.VISIBLE
            billingViewModel.productFor(SkuCatalog.SUB_YEAR)?.let {
                binding.tvYearPrice.text = it.getOfferToken()
            }
        }
    }

    /**
     * A new purchase, or one that the user already owned, leads to the premium screen; an error
     * shows the error view; a canceled flow leaves the screen as it is.
     */
    fun onPurchaseResult(state: Any?) {
        when (state) {
            is NewState, ResultState.RESTORED -> openPremium()
            ResultState.ERROR -> vipBinding.layoutError.visibility = View.VISIBLE
            else -> Unit
        }
    }

    /** The owned purchases arrived: a user who owns one is VIP already and sees the premium screen. */
    fun showError(purchases: List<*>?) {
        if (!purchases.isNullOrEmpty()) openPremium()
    }

    fun handleCloseClick() {
        host.finish()
    }

    fun onMonthlyClicked() {
        billingViewModel.purchase(host, SkuCatalog.SUB_MONTH)
    }

    fun onYearlyClicked() {
        billingViewModel.purchase(host, SkuCatalog.SUB_YEAR)
    }

    fun onTryAgainClicked() {
        vipBinding.layoutError.visibility = View.GONE
        billingViewModel.retry()
    }

    private fun openPremium() {
        host.startActivity(BillingIntents.premiumIntent(host))
        host.finish()
    }
}
