package app.sku

/**
 * The product ids that the billing manager asks the store about: the two VIP subscriptions
 * (the month and year buttons of the VIP screen), one-time VIP purchases, and one-time products
 * that are consumed after purchase.
 */
object SkuCatalog {
    const val SUB_MONTH = "vip_subscription_month"
    const val SUB_YEAR = "vip_subscription_year"
    const val VIP_LIFETIME = "vip_lifetime"

    @JvmField
    val subs: List<String> = listOf(SUB_MONTH, SUB_YEAR)

    @JvmField
    val inApps: List<String> = listOf(VIP_LIFETIME)

    @JvmField
    val inAppsConsume: List<String> = emptyList()
}
