/*
 * Applies each BillingState emitted by a billing flow to the view model. emit forwards to
 * handlePurchaseResult, so states take effect in emission order. A purchase records pro in
 * preferences, sets the unlocked flow and acknowledges the purchase. Pending and error states
 * write a message into backupMessage, and cancellation changes nothing.
 */
package app.birthday.ui

import app.billing.BillingState
import app.billing.CancelledState
import android.app.Application
import app.billing.ErrorState
import app.billing.IdleState
import app.billing.PendingState
import app.billing.PurchasedState
import com.pelralin.birthday.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 购买结果收集器
 */
class PurchaseCollector(private val viewModel: BirthdayViewModel) : FlowCollector<BillingState> {
    override suspend fun emit(value: BillingState) {
        handlePurchaseResult(value)
    }

    suspend fun handlePurchaseResult(result: BillingState): Unit =
        with(viewModel) {
            // backupMessage is read once and serves as the single message slot that every branch
            // writes to.
            val pending = backupMessage
            when (result) {
                is PurchasedState -> {
                    val purchase = result.purchase
                    // Pro is stored and unlocked before the acknowledge call, so the unlock holds
                    // even when acknowledgement fails.
                    preferences.setProPurchased(true)
                    (proFlag as MutableStateFlow<Boolean>).value = true
                    val acknowledged = billing.acknowledgePurchase(purchase)
                    // Acknowledgement true clears the message to null; false leaves a string
                    // resource in pending.
                    pending.value = if (acknowledged) null else getApplication<Application>().getString(R.string.s349_购买成功确认重试)
                }
                is CancelledState, is IdleState -> {}
                is PendingState -> {
                    pending.value = getApplication<Application>().getString(R.string.s354_购买待处理)
                }
                is ErrorState -> {
                    pending.value = result.message
                }
            }
        }
}
