/*
 * Wraps a Google Play Billing client so the app can connect to Play, show offers, start purchases
 * and keep two premium flags in ComposeSettings in line with what Play reports. connect() starts
 * the client, and setup completion runs refreshPurchasesAsync, which queries owned purchases,
 * acknowledges unacknowledged ones and rebuilds the offer list exposed as purchasedProducts.
 * purchase() starts the in-app or the subscription flow. Play then reports the result to
 * purchasesUpdatedListener, which recomputes ToggleSetting and runs the same acknowledge steps.
 * Background work runs in coroutines on an IO scope owned by this class, and all of it writes to
 * the same settings and list.
 */
package app.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import ua.com.obrovan.ComposeSettings

class BillingManager(
    context: Context,
) {
    /**
     * Product ids accepted by purchasesUpdatedListener when deciding whether a reported purchase
     * unlocks ToggleSetting; the other queries here use their own fixed ids.
     */
    private val productIds: Set<String> = setOf(
        "product_full_version",
        "app_full_version",
        "12-month",
        "6-month",
        "3-month",
        "12-month-trial",
        "6-month-trial",
        "3-month-trial",
    )
    /**
     * Scope is never cancelled here, so launched work outlives any caller and keeps running until
     * it finishes.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val _purchasedProducts = mutableListOf<ProductOffer>()
    /**
     * Returns the backing list itself, not a copy, so readers see each later clear and addAll made
     * by refreshPurchasesAsync.
     */
    val purchasedProducts: List<ProductOffer>
        get() = _purchasedProducts

    /**
     * Ignores any non-OK result and a null purchase list, leaving the settings as they were.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            scope.launch {
                var isValid = false

                for (purchase in purchases) {
                    // products is matched against productIds, and only one matching purchase that
                    // is both PURCHASED and acknowledged is needed.
                    if ((purchase.products?.any { ids -> ids in productIds }) == true) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged) {
                            isValid = true
                            break
                        }
                    }
                }

                // A purchase that has just been bought is usually not yet acknowledged, so this
                // step sets ToggleSetting to false. The restore calls below acknowledge it and set
                // the flag back to true if Play answers OK.
                if (isValid) {
                    ComposeSettings.ToggleSetting.instance.value = true
                } else {
                    ComposeSettings.ToggleSetting.instance.value = false
                }

                // Subscriptions are acknowledged before the in-app product; each call suspends
                // until its Play callbacks return.
                restoreSubsPurchasesSuspend()
                restoreInAppPurchasesSuspend()
            }
        }
    }

    /**
     * Must stay declared after purchasesUpdatedListener, because properties initialise in order
     * and an earlier declaration would pass a not-yet-set listener to setListener.
     */
    private var billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    /**
     * Acknowledges every owned, unacknowledged "product_full_version" purchase one after another.
     * A failed query yields an empty list, so nothing is acknowledged and no flag changes.
     */
    private suspend fun restoreInAppPurchasesSuspend() {
        val purchases = suspendCoroutine<List<Purchase>> { cont ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, purchases ->
                cont.resume(
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        purchases
                    } else {
                        emptyList()
                    }
                )
            }
        }

        purchases
            .filter { it.products?.any { ids -> ids == "product_full_version" } == true }
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
            .forEach {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()

                // Suspends until Play calls back, so each acknowledgement finishes before the next
                // starts.
                val result = suspendCancellableCoroutine<BillingResult> { cont ->
                    billingClient.acknowledgePurchase(params) { billingResult ->
                        cont.resume(billingResult)
                    }
                }

                // Only a successful acknowledgement turns both flags on; a failed one leaves them
                // as they were, and the purchase is retried on the next restore.
                if (result.responseCode == BillingResponseCode.OK) {
                    ComposeSettings.ToggleSetting.instance.value = true
                    ComposeSettings.EnabledSetting.instance.value = true
                }
            }
    }

    /**
     * Same steps as restoreInAppPurchasesSuspend, but for "app_full_version" subscriptions, and a
     * successful acknowledgement sets only ToggleSetting.
     */
    private suspend fun restoreSubsPurchasesSuspend() {
        val purchases = suspendCoroutine<List<Purchase>> { cont ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
            ) { billingResult, purchases ->
                cont.resume(
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        purchases
                    } else {
                        emptyList()
                    }
                )
            }
        }

        purchases
            .filter { it.products?.any { ids -> ids == "app_full_version" } == true }
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
            .forEach {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()

                val result = suspendCancellableCoroutine<BillingResult> { cont ->
                    billingClient.acknowledgePurchase(params) { billingResult ->
                        cont.resume(billingResult)
                    }
                }

                if (result.responseCode == BillingResponseCode.OK) {
                    ComposeSettings.ToggleSetting.instance.value = true
                }
            }
    }

    /**
     * Both queries run in sequence before the flags are written. For example, with only a
     * subscription owned, EnabledSetting becomes false and ToggleSetting becomes true.
     */
    private fun refreshPurchasesAsync() {
        scope.launch {
            val hasInAppPurchase = queryInAppPurchasesSuspend()
            val hasSubsPurchase = querySubsPurchasesSuspend()

            ComposeSettings.EnabledSetting.instance.value = hasInAppPurchase
            ComposeSettings.ToggleSetting.instance.value = if (hasInAppPurchase || hasSubsPurchase) {
                true
            } else {
                false
            }

            // Runs after the flags are written, so purchases acknowledged here can switch the
            // flags back on even though the queries above counted only already-acknowledged in-app
            // purchases.
            restoreSubsPurchasesSuspend()
            restoreInAppPurchasesSuspend()

            // The offer list is replaced only after both restore steps have finished.
            _purchasedProducts.clear()
            _purchasedProducts.addAll(
                queryProductDetailsSuspend()
            )
        }
    }

    private fun launchInAppFlow(activity: Activity, product: ProductOffer) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("product_full_version")
                        .setProductType("inapp")
                        .build()
                )
            )
            .build()

        // The response code is not checked; an empty details list means no flow is launched and
        // the caller gets no signal.
        billingClient.queryProductDetailsAsync(params) { result, list ->
            list.firstOrNull()?.let { productDetails ->
                val productDetailsParams = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
                )

                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParams)
                    .build()

                billingClient.launchBillingFlow(activity, flowParams)
            }
        }
    }

    private fun launchSubsFlow(activity: Activity, product: ProductOffer) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("app_full_version")
                        .setProductType("subs")
                        .build()
                )
            )
            .build()

        // Needs an OK result with details; otherwise nothing is launched.
        billingClient.queryProductDetailsAsync(params) { result, list ->
            if (result.responseCode == BillingResponseCode.OK && list.isNotEmpty()) {
                val productDetails = list.firstOrNull() ?: return@queryProductDetailsAsync
                // Picks the first offer that either carries the product's trial token and has an
                // offerId, or belongs to the base plan named by product.productId, whichever comes
                // first in Play's order. For example, a ProductOffer with productId "3-month" and
                // trial token T matches either the offer with token T or any "3-month" offer.
                val offerToken = run {
                    // This return leaves the whole callback, so a product with no subscription
                    // offers launches nothing.
                    val details = productDetails.subscriptionOfferDetails ?: return@queryProductDetailsAsync
                    details.firstOrNull {
                        (it.offerToken == product.trial?.offerToken && it.offerId != null) || (it.basePlanId == product.productId)
                    }?.offerToken
                }

                if (offerToken != null) {
                    val productDetailsParams = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken)
                            .build()
                    )

                    val flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParams)
                        .build()

                    billingClient.launchBillingFlow(activity, flowParams)
                }
            }
        }
    }

    private suspend fun queryInAppPurchasesSuspend(): Boolean =
        suspendCoroutine { cont ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build(),
            ) { result, list ->
                cont.resume(
                    if (result.responseCode == BillingResponseCode.OK) {
                        // Counts a purchase only if it covers "color_picker_premium" or
                        // "product_full_version" and is both PURCHASED and acknowledged.
                        list.any {
                            (it.products
                                ?.any { ids -> ids == "color_picker_premium" } == true || it.products
                                ?.any { ids -> ids == "product_full_version" } == true) && it.purchaseState == Purchase.PurchaseState.PURCHASED && it.isAcknowledged
                        }
                    } else {
                        false
                    }
                )
            }
        }

    companion object

    private suspend fun querySubsPurchasesSuspend(): Boolean =
        suspendCoroutine { cont ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
            ) { result, list ->
                cont.resume(
                    if (result.responseCode == BillingResponseCode.OK) {
                        // Any returned subscription purchase counts, whatever its product id,
                        // state or acknowledgement.
                        list.isNotEmpty()
                    } else {
                        false
                    }
                )
            }
        }

    /**
     * Builds the offer list shown to users: the one-time product first, then one entry per
     * subscription base plan.
     */
    private suspend fun queryProductDetailsSuspend(): List<ProductOffer> {
        val subsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("app_full_version")
                        .setProductType("subs")
                        .build(),
                ),
            )
            .build()

        // Offers are grouped by basePlanId, and each group becomes one ProductOffer whose
        // productId is that base plan id. This is the id that purchase() and launchSubsFlow later
        // match against.
        val subsProducts = billingClient.queryProductDetails(subsParams).productDetailsList?.mapNotNull { product ->
            product.subscriptionOfferDetails?.groupBy { it.basePlanId }?.mapNotNull { (productId, details) ->
                val basePlans = details.flatMap { it.pricingPhases.pricingPhaseList }
                // The first paid phase across the group's offers sets the price and period; a
                // group with no paid phase is dropped by the mapNotNull.
                val normalPlan = basePlans.firstOrNull { it.priceAmountMicros > 0 }
                // A free phase anywhere in the group marks a trial. For example, a "6-month" plan
                // with a base offer (paid P6M) and a trial offer (free P1W, then paid P6M) gives
                // the P6M price, with a trial period of P1W.
                val trialPlan = details.flatMap { it.pricingPhases.pricingPhaseList }.firstOrNull { it.priceAmountMicros == 0L }

                normalPlan?.let { plan ->
                    ProductOffer(
                        productId = productId,
                        price = plan.formattedPrice,
                        billingPeriod = BillingPeriod.parse(plan.billingPeriod),
                        trial = trialPlan?.let {
                            // The trial token is taken from the first offer in the group that has
                            // an offerId, not necessarily the one containing the free phase.
                            TrialOffer(
                                offerToken = details.firstOrNull { it.offerId != null }?.offerToken.orEmpty(),
                                billingPeriod = BillingPeriod.parse(it.billingPeriod),
                            )
                        }
                    )
                }
            }
        }?.flatten().orEmpty()

        val inAppParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("product_full_version")
                        .setProductType("inapp")
                        .build(),
                ),
            )
            .build()

        // A product without one-time offer details is skipped; a null details list gives an empty
        // result.
        val inAppProducts = billingClient.queryProductDetails(inAppParams).productDetailsList?.mapNotNull {
            ProductOffer(
                productId = it.productId,
                price = it.oneTimePurchaseOfferDetails?.formattedPrice ?: return@mapNotNull null,
                billingPeriod = null,
                trial = null,
            )
        }.orEmpty()

        return inAppProducts + subsProducts
    }

    /**
     * Only the exact id "product_full_version" goes to the one-time flow; every other id,
     * including subscription base plan ids, goes to the subscription flow.
     */
    fun purchase(activity: Activity, product: ProductOffer) {
        if (product.productId == "product_full_version") {
            launchInAppFlow(activity, product)
        } else {
            launchSubsFlow(activity, product)
        }
    }

    /**
     * Does nothing while the client is already ready, so repeated calls do not start a second
     * connection.
     */
    fun connect() {
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                // Refreshes whatever the setup result code is; if setup failed, the queries return
                // non-OK codes and both flags end up false.
                override fun onBillingSetupFinished(result: BillingResult) {
                    refreshPurchasesAsync()
                }

                // Nothing reconnects automatically; only another connect() call starts the client
                // again.
                override fun onBillingServiceDisconnected() {
                    // No-op
                }
            })
        }
    }
}
