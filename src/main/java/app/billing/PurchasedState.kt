/*
 * A BillingState holding the Purchase that onPurchasesUpdated found purchased for this product.
 */
package app.billing

import com.android.billingclient.api.Purchase

// Billing success state - wraps Google's Purchase object
data class PurchasedState(val purchase: Purchase) : BillingState() {
    override fun toString() = "Purchased(purchase=$purchase)"
}
