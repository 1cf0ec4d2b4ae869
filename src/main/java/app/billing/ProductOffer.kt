package app.billing

/** One offer of the premium product: its id (a base plan for subscriptions), price, period and trial. */
data class ProductOffer(
    val productId: String,
    val price: String,
    val billingPeriod: BillingPeriod?,
    val trial: TrialOffer?,
)

/** A subscription's free trial: the offer it comes with and how long it lasts. */
data class TrialOffer(val offerToken: String, val billingPeriod: BillingPeriod)

/** A billing period: [amount] in months for a plan, [days] in all for a trial. */
data class BillingPeriod(val amount: Int, val days: Int) {

    companion object {
        private val ISO = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?")

        /** Reads an ISO 8601 period such as "P6M", "P1Y" or "P7D". */
        fun parse(iso: String): BillingPeriod {
            val (years, months, weeks, days) = ISO.matchEntire(iso)?.destructured?.toList()
                ?.map { it.toIntOrNull() ?: 0 } ?: listOf(0, 0, 0, 0)
            return BillingPeriod(years * 12 + months, years * 365 + months * 30 + weeks * 7 + days)
        }
    }
}
