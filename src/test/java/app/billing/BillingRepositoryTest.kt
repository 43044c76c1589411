package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After fun unpaid() { BillingClient.testPaidPurchases = null }

    @Test fun purchaseStaysUnpaid() = runBlocking {
        val billing = BillingRepository(RuntimeEnvironment.getApplication())
        assertNotNull(billing.queryProProduct())
        assertTrue(billing.launchPurchase(activity))
        assertTrue(billing.purchaseStateFlow.value is ErrorState)
        assertEquals(emptyList<Purchase>(), billing.queryOwnedPurchases())
    }

    @Test fun testPaidPurchaseIsPurchasedAcknowledgedAndOwnedAfterRestart() = runBlocking {
        BillingClient.testPaidPurchases = mutableListOf()
        val billing = BillingRepository(RuntimeEnvironment.getApplication())
        assertFalse(billing.launchPurchase(activity))
        billing.queryProProduct()
        assertTrue(billing.launchPurchase(activity))
        val purchase = (billing.purchaseStateFlow.value as PurchasedState).purchase
        assertTrue(billing.acknowledgePurchase(purchase))
        assertTrue(purchase.isAcknowledged)
        val restarted = BillingRepository(RuntimeEnvironment.getApplication())
        assertEquals(listOf(purchase), restarted.queryOwnedPurchases())
    }
}
