// Stand-in for Google Play Billing (com.android.billingclient:billing and billing-ktx): no store is
// reachable here. It answers unpaid: it lists the app's products with their prices and periods,
// reports no purchase, and grants no purchase flow. Only a test's own call to recordPurchase
// records a purchase, which then comes back unacknowledged until acknowledgePurchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult(val responseCode: Int)

class Purchase(val products: List<String>, val purchaseToken: String) {
    /**
     * Always PURCHASED here, whereas the library's purchases can also be pending.
     */
    val purchaseState: Int = PurchaseState.PURCHASED
    var isAcknowledged: Boolean = false
        internal set

    object PurchaseState {
        const val PURCHASED = 1
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        /**
         * An unset token stays empty here, whereas the library's build throws when no token was
         * set.
         */
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(type: String) = apply { this.type = type }
        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams(val productList: List<Product>) {
    class Product(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = ""
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String) = apply { this.type = type }
            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list = listOf<Product>()
        fun setProductList(list: List<Product>) = apply { this.list = list }
        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ProductDetails(
    val productId: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class OneTimePurchaseOfferDetails(val formattedPrice: String)

    class SubscriptionOfferDetails(val basePlanId: String, val offerId: String?, val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val priceAmountMicros: Long, val formattedPrice: String, val billingPeriod: String)
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class BillingFlowParams(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(details: ProductDetails) = apply { this.details = details }
            fun setOfferToken(token: String) = apply { this.token = token }
            fun build() = ProductDetailsParams(details!!, token)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list = listOf<ProductDetailsParams>()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    class Builder(private val context: Context) {
        /**
         * With no listener set, updates go to this no-op, whereas the library's build throws for a
         * missing listener.
         */
        private var listener = PurchasesUpdatedListener { _, _ -> }
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * A no-op here, whereas the library's builder requires this call before build.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    var isReady: Boolean = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        // Ready at once, with OK given synchronously, whereas the library binds to the Play
        // service and reports later, possibly with an error.
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val type = params.productType
        // Answers synchronously from the shared test record, typing each purchase by its first
        // product id, whereas the library asks the store and calls back later.
        listener.onQueryPurchasesResponse(ok, purchases.filter { type == productType(it.products.first()) })
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        purchases.filter { it.purchaseToken == params.purchaseToken }.forEach { it.isAcknowledged = true }
        listener.onAcknowledgePurchaseResponse(ok)
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        listener.onProductDetailsResponse(ok, params.productList.mapNotNull { product -> catalogue.firstOrNull { it.productId == product.productId } })
    }

    /** No store grants a purchase here: the flow ends as if the user cancelled it. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        BillingResult(BillingResponseCode.USER_CANCELED).also { listener.onPurchasesUpdated(it, null) }

    companion object {
        private val ok = BillingResult(BillingResponseCode.OK)
        /**
         * Shared by every client in the process, so recorded purchases outlive any one client
         * until clearPurchases.
         */
        private val purchases = mutableListOf<Purchase>()

        /** The products the app sells: the lifetime product, and the subscription's base plans with their trials. */
        private val catalogue = listOf(
            ProductDetails("product_full_version", ProductDetails.OneTimePurchaseOfferDetails("$19.99"), null),
            ProductDetails(
                "app_full_version", null,
                listOf("12-month" to "P1Y", "6-month" to "P6M", "3-month" to "P3M").flatMap { (plan, period) ->
                    val price = ProductDetails.PricingPhase(1_000_000L * period.filter(Char::isDigit).toLong(), "$${period.filter(Char::isDigit)}.99", period)
                    // Each base plan gets a plain offer and a seven-day free trial offer, with
                    // fixed prices taken from the period's digits: P6M gives 6_000_000 micros and
                    // "$6.99".
                    listOf(
                        ProductDetails.SubscriptionOfferDetails(plan, null, "$plan-token", ProductDetails.PricingPhases(listOf(price))),
                        ProductDetails.SubscriptionOfferDetails(
                            plan, "$plan-trial", "$plan-trial-token",
                            ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(0L, "Free", "P7D"), price))
                        ),
                    )
                }
            ),
        )

        private fun productType(productId: String) = if (productId == "product_full_version") ProductType.INAPP else ProductType.SUBS

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /** For tests only: records a purchase of [productId], as if the store had granted it. */
        fun recordPurchase(productId: String) {
            purchases += Purchase(listOf(productId), "token-${purchases.size}")
        }

        /** For tests only: forgets the recorded purchases. */
        fun clearPurchases() = purchases.clear()
    }
}

/** billing-ktx's suspending product query. */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    kotlin.coroutines.suspendCoroutine { cont ->
        queryProductDetailsAsync(params) { result, list -> cont.resumeWith(Result.success(ProductDetailsResult(result, list))) }
    }
