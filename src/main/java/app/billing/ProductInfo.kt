package app.billing

import C1.r_2
import ia.w_2

data class ProductInfo(val productDetails: r_2) {

    /**
     * Subscriptions use the first offer whose field b is above zero; other types take the single
     * offer's token.
     */
    fun getOfferToken(): String {
        return if (productDetails.d == "subs") {
           productDetails.h
                ?.let { w_2.q(it) }
                ?.b
                ?.a
                ?.firstOrNull { it.b > 0L }
                ?.a

        } else {
            productDetails.a()?.a
        }.toString()
    }
}
