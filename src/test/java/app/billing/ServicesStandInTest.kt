package app.billing

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdStandIn
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The stand-ins for the services that are not served: billing stays unpaid and ads do not fill,
 * unless a test's own call says otherwise.
 */
@RunWith(RobolectricTestRunner::class)
// The manifest's App class is still on the left-out list; a plain Application hosts this test until it compiles.
@Config(application = Application::class)
class ServicesStandInTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun reset() {
        BillingStandIn.resetForTest()
        AdStandIn.setFillForTest(false)
    }

    private fun connectedClient(updates: MutableList<Pair<Int, List<Purchase>?>>): BillingClient {
        val client = BillingClient.newBuilder(context)
            .setListener { result, purchases -> updates.add(result.responseCode to purchases) }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        var setup: BillingResult? = null
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                setup = billingResult
            }

            override fun onBillingServiceDisconnected() {}
        })
        idle()
        assertEquals(BillingClient.BillingResponseCode.OK, setup!!.responseCode)
        return client
    }

    private fun subsDetails(id: String) = ProductDetails(
        """{"productId":"$id","type":"subs","title":"VIP","subscriptionOfferDetails":[{"offerIdToken":"token-$id",
           "pricingPhases":[{"formattedPrice":"$1.99","priceAmountMicros":1990000}]}]}"""
    )

    @Test
    fun billingAnswersUnpaid() {
        val client = connectedClient(mutableListOf())
        var products: List<ProductDetails>? = null
        client.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("vip_subscription_month").setProductType("subs").build()
                )
            ).build()
        ) { _, list -> products = list }
        var owned: List<Purchase>? = null
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build()) { _, list ->
            owned = list
        }
        idle()
        assertEquals(0, products!!.size)
        assertEquals(0, owned!!.size)
    }

    @Test
    fun onlyATestsPurchaseEndsTheFlowWithAPurchase() {
        val details = subsDetails("vip_subscription_year")
        BillingStandIn.offerProductForTest(details)
        val updates = mutableListOf<Pair<Int, List<Purchase>?>>()
        val client = connectedClient(updates)
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken("token").build())
        ).build()

        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, client.launchBillingFlow(null, params).responseCode)
        idle()
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, updates.last().first)

        BillingStandIn.queuePurchaseForTest(
            Purchase("""{"productId":"vip_subscription_year","purchaseToken":"t1","purchaseState":0,"acknowledged":false}""", "")
        )
        assertEquals(BillingClient.BillingResponseCode.OK, client.launchBillingFlow(null, params).responseCode)
        idle()
        assertEquals(BillingClient.BillingResponseCode.OK, updates.last().first)
        assertEquals(listOf("vip_subscription_year"), updates.last().second!!.single().products)

        var owned: List<Purchase>? = null
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build()) { _, list ->
            owned = list
        }
        idle()
        assertEquals(1, owned!!.size)
    }

    @Test
    fun adsLoadWithoutFillUnlessATestTurnsFillOn() {
        var loaded: InterstitialAd? = null
        var error: LoadAdError? = null
        val callback = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loaded = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                error = adError
            }
        }
        InterstitialAd.load(context, "unit", AdRequest.Builder().build(), callback)
        idle()
        assertNull(loaded)
        assertEquals(AdRequest.ERROR_CODE_NO_FILL, error!!.code)

        AdStandIn.setFillForTest(true)
        InterstitialAd.load(context, "unit", AdRequest.Builder().build(), callback)
        idle()
        assertNotNull(loaded)
    }

    @Test
    fun consentIsNotRequiredOnceUpdated() {
        val info = UserMessagingPlatform.getConsentInformation(context)
        info.reset()
        assertFalse(info.canRequestAds())
        var updated = false
        info.requestConsentInfoUpdate(null, ConsentRequestParameters.Builder().build(), { updated = true }, { })
        idle()
        assertTrue(updated)
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, info.consentStatus)
        assertTrue(info.canRequestAds())
    }

    @Test
    fun remoteConfigAnswersWithTheDefaultsThatTheCodeSets() {
        val config = FirebaseRemoteConfig.getInstance()
        assertEquals(0L, config.getLong("valid_time_between_two_same_ads"))
        config.setDefaultsAsync(mapOf<String, Any>("valid_time_between_two_same_ads" to 30000L, "subs_plan_1" to true))
        assertEquals(30000L, config.getLong("valid_time_between_two_same_ads"))
        assertTrue(config.getBoolean("subs_plan_1"))
        assertFalse(Tasks.forResult(false).result)
    }
}
