/*
 * Drives the Pro tier through a real MainActivity under Robolectric: the unpaid and paid purchase
 * paths, the rewarded-ad button with no ad loaded, forged stored Pro values, the time-limited
 * banner, and the store's other purchase outcomes. Each test starts from a deleted data file and a
 * reset repository singleton, and after each one the paid-purchase list on BillingClient is set
 * back to null. Helpers reach the Compose node tree and the view model through the activity, find
 * dialogs by their exact title text, and run the main looper after every click so that background
 * preference writes have come back before the next assertion.
 */
package app.birthday.ui

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.Node
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ads.RewardedAdManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.data.AppPreferences
import com.pelralin.birthday.data.BirthdayDataIO
import com.pelralin.birthday.data.BirthdayRecord
import com.pelralin.birthday.data.BirthdayRepository
import com.pelralin.birthday.data.dataStore
import com.pelralin.birthday.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ProTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(app)

    @Before fun freshInstall() {
        File(BirthdayDataIO.birthdayDataPath(app)).delete()
        // Clears the repository's static instance by reflection so the next BirthdayRepository.get
        // builds a new one that reads the deleted file; otherwise records held in memory by an
        // earlier test would carry over.
        BirthdayRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * A null list is the case in which the purchase comes back unpaid, as the first test expects,
     * so this reset stops a paid list from one test reaching the next.
     */
    @After fun unpaid() { BillingClient.testPaidPurchases = null }

    /** Runs the main looper until the settings store's background writes have come back to it. */
    private fun idle() = repeat(8) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /** Idles until [done] holds or 5 s have passed. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Each round sleeps about 8 × 25 = 200 ms and runs the looper each time. The loop stops as
        // soon as done holds; on the deadline it returns quietly, so the caller's next assertion
        // is what reports the failure.
        while (!done() && System.currentTimeMillis() < end) idle()
    }

    /**
     * setup() takes the activity through create, start and resume; the controller is returned so
     * that a test can later pause, stop and destroy it.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    private fun start(): MainActivity = launch().get()

    private val MainActivity.tree: Node get() = composition!!.tree
    /**
     * Takes the view model from the activity's viewModels map, keyed by the class name, and casts
     * it.
     */
    private val MainActivity.vm get() = viewModels[BirthdayViewModel::class.java.name] as BirthdayViewModel

    /**
     * Returns null when no Dialog holds a node whose text is exactly the title.
     */
    private fun MainActivity.dialog(title: String) = tree.findAll("Dialog").firstOrNull { it.find(title)?.text == title }

    /** Clicks [button] in the dialog titled [title], then lets the app work. */
    private fun MainActivity.press(title: String, button: String) { dialog(title)!!.click(button); idle() }

    private fun MainActivity.tap(text: String) { tree.click(text); idle() }

    private fun twoRecords() {
        val d = LocalDate.now().plusDays(20)
        // Both birthdays fall 20 days ahead. Two records reach the free limit (the comparison
        // dialog lists "最多2条"), so the next "Add" opens the limit dialog. save must return true,
        // or the test stops here.
        assertTrue(BirthdayDataIO().save(app, listOf("A", "B").map { BirthdayRecord(it, BirthTime(CalendarType.SOLAR, 1990, d.monthValue, d.dayOfMonth)) }))
    }

    @Test fun buyProIsAnsweredUnpaidAndTheAppStaysFree() {
        val a = start()
        assertNotNull(a.tree.find("免费版"))
        a.tap("购买专业版")
        a.press("专业版", "购买专业版")
        // single() also fails if a second Snackbar is shown.
        assertEquals("No payment can be made (billing stand-in)", a.tree.findAll("Snackbar").single().text)
        assertFalse(runBlocking { prefs.proPurchased.first() })
        // Records loaded is its own flag: it does not make the user Pro.
        assertTrue(a.vm.recordsLoaded.value)
        assertFalse(a.vm.proFlag.value || a.vm.isProUser())
        assertNotNull(a.tree.find("观看广告"))
    }

    @Test fun watchAdWithNoAdLoadedRequestsALoadAndGrantsNothing() {
        val a = start()
        // Precondition: no ad is loaded and no load is running, so the click below can only start
        // a load.
        assertFalse(RewardedAdManager.isLoaded() || RewardedAdManager.loading.get())
        // tree.click, not tap: the looper has not run yet, so the loading flag set by the click
        // can be checked before anything completes.
        a.tree.click("观看广告")
        assertTrue(RewardedAdManager.loading.get())
        idle()
        assertEquals(0L, runBlocking { prefs.proUntil.first() })
        assertFalse(a.vm.isProUser())
        assertEquals("免费版", a.tree.find("免费版")!!.text)
        assertTrue(a.tree.findAll("Snackbar").isEmpty())
        // The comparison (tap on the tier's name) offers the same load-only watch-ad.
        a.tap("免费版")
        assertNotNull(a.dialog("功能对比")!!.find("最多2条"))
        a.dialog("功能对比")!!.click("观看广告")
        assertTrue(RewardedAdManager.loading.get())
        idle()
        // The click closes the comparison dialog even though no reward was granted.
        assertNull(a.dialog("功能对比"))
        assertEquals(0L, runBlocking { prefs.proUntil.first() })
    }

    @Test fun paidPurchaseIsStoredSignedLiftsTheLimitAndIsRestoredAfterReinstall() {
        BillingClient.testPaidPurchases = mutableListOf()
        twoRecords()
        val first = launch()
        val a = first.get()
        // With two records stored, "Add" opens the limit dialog, whose buy button leads to the Pro
        // dialog.
        a.tap("Add")
        a.press("记录数已达上限", "购买专业版")
        a.press("专业版", "购买专业版")
        // The purchase and its acknowledgement finish in the background; the buy button vanishing
        // marks the end.
        until { a.tree.find("购买专业版") == null }
        assertTrue(runBlocking { prefs.proPurchased.first() })
        assertTrue(BillingClient.testPaidPurchases!!.single().isAcknowledged)
        assertNull(a.tree.find("购买专业版"))
        assertNull(a.tree.find("观看广告"))
        a.tap("Add")
        assertNull(a.dialog("记录数已达上限"))
        assertTrue(a.vm.canAddRecord())
        // Restart after the stored state is lost: the store's owned purchase is restored.
        first.pause().stop().destroy()
        // Clears the whole settings store, Pro flag and signature included, as after a reinstall.
        // The paid list on BillingClient is kept, so the store still reports the purchase as
        // owned.
        runBlocking { app.dataStore.edit { it.clear() } }
        val b = start()
        until { b.vm.isProUser() }
        assertTrue(runBlocking { prefs.proPurchased.first() })
        assertTrue(b.vm.isProUser())
        assertNull(b.tree.find("购买专业版"))
    }

    @Test fun tamperedProValuesReadAsFree() {
        twoRecords()
        runBlocking {
            app.dataStore.edit {
                // Writes the Pro flag and an expiry one hour (3 600 000 ms) ahead, each with a
                // signature that was not made by the app. Both must be ignored, so the user stays
                // free and the third record is still refused.
                it[booleanPreferencesKey("pro_purchased")] = true
                it[stringPreferencesKey("pro_purchased_sig")] = "forged"
                it[longPreferencesKey("pro_until")] = System.currentTimeMillis() + 3_600_000
                it[stringPreferencesKey("pro_until_sig")] = "forged"
            }
        }
        val a = start()
        assertFalse(a.vm.isProUser())
        assertNotNull(a.tree.find("免费版"))
        a.tap("Add")
        assertNotNull(a.dialog("记录数已达上限"))
    }

    @Test fun timeLimitedProShowsItsRemainingHoursAndMinutesAndStillOffersBuy() {
        // The banner shows the digits as ProStatusHelper computes them: hours then minutes, or minutes alone.
        fun MainActivity.shows(text: String) = tree.all().any { it.text == text }
        // 5 h plus 90 s leaves 5 hours and 1 whole minute, expected as "51" (hours digit, then
        // minutes digit). The extra 30 s over the minute keeps the count stable while the activity
        // starts.
        runBlocking { prefs.setProUntil(System.currentTimeMillis() + 5 * 3_600_000L + 90_000) }
        val a = start()
        until { a.shows("51") }
        assertTrue(a.shows("51"))
        assertNull(a.tree.find("观看广告"))
        assertNotNull(a.tree.find("购买专业版"))
        // 20 min plus 30 s leaves 20 whole minutes and no hours, so only "20" is shown.
        runBlocking { prefs.setProUntil(System.currentTimeMillis() + 20 * 60_000L + 30_000) }
        val b = start()
        until { b.shows("20") }
        assertTrue(b.shows("20"))
    }

    @Test fun storeOutcomesOtherThanPaidLeaveTheAppFreeWithTheirMessage() {
        val a = start()
        val billing = a.vm.billing
        // A PENDING purchase with a response of OK must produce only the pending message.
        billing.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK, ""),
            mutableListOf(Purchase(listOf("pro_version"), Purchase.PurchaseState.PENDING, "t")))
        idle()
        assertEquals("购买待处理", a.tree.findAll("Snackbar").single().text)
        // Dismisses the pending Snackbar so that the check after the cancel sees only what the
        // cancel itself shows.
        a.tree.findAll("Snackbar").single().onDismiss!!()
        // A user cancel with no purchases shows no message and changes nothing stored.
        billing.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.USER_CANCELED, ""), null)
        idle()
        assertTrue(a.tree.findAll("Snackbar").isEmpty())
        assertFalse(runBlocking { prefs.proPurchased.first() })
        assertFalse(a.vm.isProUser())
    }

    @Test fun aPurchaseTheStoreCannotAcknowledgeIsKeptWithARetryMessage() {
        val a = start()
        // A PURCHASED purchase whose token is "not-owned", which the store cannot acknowledge. Pro
        // is still stored and the retry message shown, so the user is not sent back to buying.
        a.vm.billing.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK, ""),
            mutableListOf(Purchase(listOf("pro_version"), Purchase.PurchaseState.PURCHASED, "not-owned")))
        // Acknowledgement is attempted in the background, so the test waits for the Snackbar to
        // appear.
        until { a.tree.findAll("Snackbar").isNotEmpty() }
        assertEquals("购买成功确认重试", a.tree.findAll("Snackbar").single().text)
        assertTrue(runBlocking { prefs.proPurchased.first() })
        assertNull(a.tree.find("购买专业版"))
    }
}
