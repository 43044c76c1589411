/*
 * Restores the Pro purchase at start: the store's owned purchases are asked for once, and an owned,
 * paid pro_version goes through PurchaseCollector as a purchase does (stored signed, acknowledged).
 * Nothing else changes the stored state, so an unavailable store or an empty list leaves it as it is.
 */
package app.birthday.ui

import app.billing.BillingRepository
import app.billing.PurchasedState
import com.android.billingclient.api.Purchase

class StartupSyncJob(private val viewModel: BirthdayViewModel) {
    suspend fun run() {
        val owned = viewModel.billing.queryOwnedPurchases() as? List<*> ?: return
        owned.filterIsInstance<Purchase>()
            .firstOrNull { BillingRepository.PRODUCT_ID in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED }
            ?.let { PurchaseCollector(viewModel).emit(PurchasedState(it)) }
    }
}
