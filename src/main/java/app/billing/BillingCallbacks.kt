/*
 * Turns billing client callbacks into the result of one suspended coroutine and into
 * BillingRepository's shared fields. A new instance is made for each call. connectBilling uses it
 * as a connection listener, which resumes with a Boolean. queryProProduct uses it as a product
 * listener, which resumes with the matching ProductDetails or null. Each path writes the
 * repository's fields before it resumes.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Combined callback handler for connection and product query callbacks
class BillingCallbacks(
    private val repository: BillingRepository,
    private val continuation: CancellableContinuation<Any?>
) : BillingClientStateListener, ProductDetailsResponseListener {

    // BillingClientStateListener
    override fun onBillingSetupFinished(result: BillingResult) {
        val connected = result.responseCode == BillingClient.BillingResponseCode.OK
        repository.premiumState.value = connected
        // The isActive check keeps a repeat callback from resuming the continuation a second time,
        // which would throw.
        if (continuation.isActive) continuation.resume(connected)
    }

    override fun onBillingServiceDisconnected() {
        // Clearing the flag makes the next connectBilling open a new connection instead of
        // returning true at once.
        repository.premiumState.value = false
    }

    // ProductDetailsResponseListener
    override fun onProductDetailsResponse(
        result: BillingResult,
        details: QueryProductDetailsResult
    ) {
        // Only the PRODUCT_ID entry counts. An empty or unmatched list, or any non-OK code, stores
        // null, so launchPurchase then returns false.
        val product = details.productDetailsList.firstOrNull { it.productId == BillingRepository.PRODUCT_ID }

        if (result.responseCode == BillingClient.BillingResponseCode.OK && product != null) {
            repository.productDetails = product
            if (continuation.isActive) continuation.resume(product)
        } else {
            repository.productDetails = null
            if (continuation.isActive) continuation.resume(null)
        }
    }
}
