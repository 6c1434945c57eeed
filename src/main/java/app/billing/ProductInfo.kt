package app.billing

import com.android.billingclient.api.ProductDetails

data class ProductInfo(val productDetails: ProductDetails) {

    /**
     * Subscriptions use the first offer's first paid pricing phase; other types take the single
     * one-time offer. What is returned is that offer's formatted price.
     */
    fun getOfferToken(): String {
        return if (productDetails.productType == "subs") {
           productDetails.subscriptionOfferDetails
                ?.let { it.first() }
                ?.pricingPhases
                ?.pricingPhaseList
                ?.firstOrNull { it.priceAmountMicros > 0L }
                ?.formattedPrice

        } else {
            productDetails.oneTimePurchaseOfferDetails?.formattedPrice
        }.toString()
    }
}
