/*
 * Wraps the Play billing client for the single one-time product PRODUCT_ID. Each query first calls
 * connectBilling, unless premiumState already shows a live connection. queryProProduct must fill
 * productDetails before launchPurchase can start the purchase flow. Callback APIs become suspend
 * calls through suspendCancellableCoroutine. Purchase outcomes arrive separately through
 * onPurchasesUpdated and are published on purchaseStateFlow.
 */
package app.billing

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Repository for managing Google Play in-app purchases
class BillingRepository(context: Application) : PurchasesUpdatedListener {

    companion object {
        const val PRODUCT_ID = "pro_version"
    }

    /**
     * Registers this repository as the purchases listener and enables pending one-time purchases,
     * so PENDING purchases reach onPurchasesUpdated.
     */
    val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .build()

    /**
     * BillingCallbacks writes this field after a product query, and launchPurchase reads it. It
     * stays null until a query succeeds.
     */
    var productDetails: ProductDetails? = null
    /**
     * Tracks whether the billing connection is up. BillingCallbacks sets it on setup and clears it
     * on disconnect, and every query checks it first.
     */
    val premiumState = MutableStateFlow(false)
    /**
     * Starts as IdleState, and only onPurchasesUpdated writes it. Outside code sees it read-only
     * through purchaseStateFlow.
     */
    private val purchaseState = MutableStateFlow<BillingState>(IdleState)
    val purchaseStateFlow: StateFlow<BillingState> = purchaseState

    // Connect to Google Play Billing service
    suspend fun connectBilling(): Boolean = if (premiumState.value) true else suspendCancellableCoroutine<Any?> {
        // The continuation is typed Any? because BillingCallbacks serves both Boolean and
        // ProductDetails results, so the value is cast back to Boolean here.
        billingClient.startConnection(BillingCallbacks(this, it))
    } as Boolean

    // Query product details from Google Play
    suspend fun queryProProduct(): ProductDetails? {
        // When already connected, this skips connecting. Otherwise it tries to connect and returns
        // null if that fails.
        if (!premiumState.value && !connectBilling()) return null

        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PRODUCT_ID)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ))
            .build()

        // Resumes with the matching ProductDetails or null, and BillingCallbacks has already
        // stored the same value in productDetails.
        return suspendCancellableCoroutine<Any?> {
            billingClient.queryProductDetailsAsync(queryParams, BillingCallbacks(this, it))
        } as ProductDetails?
    }

    // Query previously owned purchases
    suspend fun queryOwnedPurchases(): Any {
        // The return type is Any, so callers get either this UnavailableError or the purchase list
        // and must check which one it is.
        if (!premiumState.value && !connectBilling()) {
            return UnavailableError("Billing service unavailable")
        }

        val queryParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        // The BillingResult is ignored and only the purchase list is returned.
        return suspendCancellableCoroutine { continuation ->
            billingClient.queryPurchasesAsync(queryParams) { _, purchases ->
                continuation.resume(purchases)
            }
        }
    }

    // Launch Google Play purchase flow
    fun launchPurchase(activity: Activity): Boolean {
        // Needs an earlier successful queryProProduct; without one this returns false before
        // touching the client.
        val details = productDetails ?: return false

        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .build()

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .build()

        // OK only means the flow opened. The purchase result comes later through
        // onPurchasesUpdated.
        return billingClient.launchBillingFlow(activity, billingFlowParams)
            .responseCode == BillingClient.BillingResponseCode.OK
    }

    // Acknowledge purchase with Google Play
    suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
        // Validation: Only acknowledge purchases for this product that are in PURCHASED state
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED ||
            !purchase.products.contains(PRODUCT_ID)) {
            // Returns false for any other product, or for a PENDING or unspecified purchase.
            return false
        }

        // Already acknowledged purchases need no call
        if (purchase.isAcknowledged) {
            return true
        }

        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // True only when the store confirms the acknowledgement.
        return suspendCancellableCoroutine {
            billingClient.acknowledgePurchase(acknowledgeParams) { billingResult ->
                it.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            }
        }
    }

    // Handle real-time purchase updates from Google Play
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A purchased entry for PRODUCT_ID wins over a pending one. For example, if the list holds
        // only a PENDING pro_version, the state becomes PendingState. An OK code with a null list
        // falls through to ErrorState.
        when {
            result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                purchases.find { PRODUCT_ID in it.products &&
                    it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    ?.let { purchaseState.value = PurchasedState(it) }
                    ?: if (purchases.isNotEmpty() && purchases.any { PRODUCT_ID in it.products &&
                        it.purchaseState == Purchase.PurchaseState.PENDING }) {
                        // Purchase is pending (e.g., waiting for payment confirmation)
                        purchaseState.value = PendingState
                    } else {
                        // No purchased or pending purchase of this product: state unchanged
                    }
            }
            result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                purchaseState.value = CancelledState
            }
            else -> {
                // Covers every other response code, and also OK with a null list, carrying the
                // client's debug message.
                purchaseState.value = ErrorState(result.debugMessage)
            }
        }
    }
}
