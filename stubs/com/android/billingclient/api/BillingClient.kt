/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, not served
 * by Maven Central). It connects at once and lists the products asked for, but no payment can be
 * made here: a launched purchase ends with BILLING_UNAVAILABLE, nothing is ever owned, and the app
 * stays unpaid. Only test code may switch it to paid, through testPaidPurchases.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import java.util.UUID

class BillingClient(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode { const val OK = 0; const val USER_CANCELED = 1 }
    object ProductType { const val INAPP = "inapp" }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun build() = BillingClient(listener)
    }

    companion object {
        private const val BILLING_UNAVAILABLE = 3
        private const val ITEM_NOT_OWNED = 8
        private val OK = BillingResult(BillingResponseCode.OK, "")

        @JvmStatic fun newBuilder(context: Context) = Builder()

        /**
         * Test-only switch to paid; main code and the stand-ins never set it. Null (the default)
         * answers unpaid. When a test sets a list, each launched purchase completes as PURCHASED and
         * stays owned in that list: queryPurchasesAsync returns it and acknowledgePurchase marks it.
         */
        @JvmStatic var testPaidPurchases: MutableList<Purchase>? = null
    }

    fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(OK)

    // Nothing is held open.
    fun endConnection() {}

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(OK, QueryProductDetailsResult(
            params.productList.map { ProductDetails(it.productId) }))

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(OK, testPaidPurchases.orEmpty().toList())

    // The flow opens (OK); its outcome reaches the PurchasesUpdatedListener.
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val owned = testPaidPurchases
        if (owned == null) {
            listener?.onPurchasesUpdated(BillingResult(BILLING_UNAVAILABLE, "No payment can be made (billing stand-in)"), null)
        } else {
            val bought = params.productDetailsParamsList.map {
                Purchase(listOf(it.productDetails.productId), Purchase.PurchaseState.PURCHASED, UUID.randomUUID().toString())
            }
            owned += bought
            listener?.onPurchasesUpdated(OK, bought.toMutableList())
        }
        return OK
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = testPaidPurchases?.find { it.purchaseToken == params.purchaseToken }
        purchase?.isAcknowledged = true
        listener.onAcknowledgePurchaseResponse(if (purchase != null) OK else BillingResult(ITEM_NOT_OWNED, "Not owned"))
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener { fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) }

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(result: BillingResult, details: QueryProductDetailsResult)
}

fun interface PurchasesResponseListener { fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) }

fun interface AcknowledgePurchaseResponseListener { fun onAcknowledgePurchaseResponse(result: BillingResult) }

// Only used as a parameter type.
open class ProxyBillingActivity : Activity()
