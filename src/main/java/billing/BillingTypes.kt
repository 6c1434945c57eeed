package billing

/** The outcome of a billing call: the Play Billing result. */
typealias BillingOutcome = com.android.billingclient.api.BillingResult

/** Told the outcome of a billing call. */
interface ResultListener {
    fun onResult(result: BillingOutcome)
}

/** One named entry of a billing list (a product or purchase name). */
class Entry(val name: String)

/** Carries one object for a holder of the given kind. */
class Carrier(@JvmField val kind: Int, @JvmField val payload: Any?)
