/*
 * Checks settings and the screens next to them through the menu that the top bar's "设置" icon
 * opens. Each test begins with no data file, cleared default shared preferences and no repository
 * singleton. It ends with the paid-purchase list reset. Document-picker flows are finished by
 * handing a RESULT_OK with a fixed content URI back to the activity. The shadow content resolver
 * holds streams registered for that URI, so backup bytes can be captured and fed back on restore.
 * Because the preferences and the repository work off the main thread, checks wait in a polling
 * loop rather than after a single looper run.
 */
package app.birthday.ui

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.Node
import android.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import com.pelralin.birthday.BirthdayApp
import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.data.AppPreferences
import com.pelralin.birthday.data.BirthdayDataIO
import com.pelralin.birthday.data.BirthdayRecord
import com.pelralin.birthday.data.BirthdayRepository
import com.pelralin.birthday.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.Locale
import core.AppContextHolder

// The settings page, the lock screen and the about page, driven from MainActivity.
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(app)
    /**
     * The URI returned from the simulated document picker; streams are registered for it on the
     * shadow content resolver.
     */
    private val uri = Uri.parse("content://test.documents/backup")

    @Before
    fun emptyInstall() {
        File(BirthdayDataIO.birthdayDataPath(app)).delete()
        // commit() writes synchronously, so the cleared preferences are in place before the
        // activity starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit()
        // Drops the repository singleton so it reloads from the deleted file; emptyInstall is also
        // called mid-test to wipe records between backup and restore.
        BirthdayRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After fun unpaid() { BillingClient.testPaidPurchases = null }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    /**
     * Runs the main looper only once; waits that depend on background work go through until.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private val MainActivity.tree: Node get() = composition!!.tree

    /** An entry of the menu the top bar's "设置" icon opens. */
    private fun MainActivity.open(entry: String) {
        tree.click("设置"); idle()
        // Picks the first MenuItem whose subtree holds the entry's text and clicks that item
        // itself.
        tree.findAll("MenuItem").first { it.find(entry) != null }.click(); idle()
    }

    /** Idles the main looper until [done] holds (the preferences and the repository work on the IO dispatcher). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Sleeps 20 ms between looper runs, for at most 10 s, so work on the IO dispatcher can
        // post back. A timeout returns without failing; the caller's assertion then fails.
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
    }

    /** Buys Pro through the banner's purchase dialog, the billing stand-in switched to paid. */
    private fun MainActivity.buyPro() = apply {
        // An empty list makes the purchase come back as paid.
        BillingClient.testPaidPurchases = mutableListOf()
        tree.click("购买专业版"); idle()
        // last() is the dialog on top, the purchase dialog the banner just opened; the free label
        // disappearing marks Pro as applied.
        tree.findAll("Dialog").last().click("购买专业版"); until { tree.find("免费版") == null }
    }

    /** Clicks [button] on the settings page and picks [uri] in the document picker it opens, then waits for [result]. */
    private fun MainActivity.pick(button: String, result: String) {
        open("设置"); tree.click(button); idle()
        // The intent the button started, for the document picker; it is null if the button opened
        // none.
        val started = shadowOf(this).nextStartedActivityForResult
        // Answers that intent with RESULT_OK and the test URI as data, as if the user had picked
        // the file.
        shadowOf(this).receiveResult(started.intent, android.app.Activity.RESULT_OK, Intent().setData(uri))
        until { tree.find(result) != null }
        assertNotNull(tree.find(result))
    }

    @Test
    fun ringDurationIsStoredAndShownAsMinutesAndSeconds() {
        val activity = start().apply { open("设置") }
        // Calls the slider's callback directly with 75 seconds, which the page shows as 1 min 15 s
        // ("1分15秒").
        activity.tree.findAll("Slider").single().onValueChange!!(75f)
        until { runBlocking { prefs.ringSeconds.first() } == 75 }
        assertEquals(75, runBlocking { prefs.ringSeconds.first() })
        assertNotNull(activity.tree.find("1分15秒"))
    }

    @Test
    fun passwordSetInSettingsLocksTheNextStartAndOnlyTheRightOneOpensTheList() {
        start().apply { open("设置"); tree.input("新密码", "1234"); idle(); tree.click("保存密码") }
        // Saving the password is asynchronous; the next start must not begin before it is stored.
        until { runBlocking { prefs.password.first() }.isNotEmpty() }
        val locked = start()
        // A wrong password keeps the lock and shows the retry message.
        locked.tree.input("密码", "0000"); idle(); locked.tree.click("确定"); idle()
        assertNotNull(locked.tree.find("密码错误请重"))
        locked.tree.input("密码", "1234"); idle(); locked.tree.click("确定"); idle()
        // The lock screen's "退出应用" is gone and the empty-list text shows, so the right password
        // opened the list.
        assertNull(locked.tree.find("退出应用"))
        assertNotNull(locked.tree.find("暂无生日记录"))
    }

    @Test
    fun clearingThePasswordSaysSoAndNoLongerLocks() {
        runBlocking { prefs.setPassword("1234") }
        val activity = start()
        activity.tree.input("密码", "1234"); idle(); activity.tree.click("确定"); idle()
        activity.open("设置")
        // Saving an empty password clears it, and a message confirms it; the next start then opens
        // with no lock.
        activity.tree.input("新密码", ""); idle(); activity.tree.click("保存密码")
        until { runBlocking { prefs.password.first() }.isEmpty() }
        assertNotNull(activity.tree.find("已取消密码"))
        assertNull(start().tree.find("退出应用"))
    }

    @Test
    fun backupAndRestoreBringTheRecordsBackForPro() {
        runBlocking { BirthdayRepository.get(app).add(BirthdayRecord("Alice", BirthTime(CalendarType.SOLAR, 1990, 3, 7))) }
        val written = ByteArrayOutputStream()
        // Captures what the backup writes to the URI, for feeding back as the restore file.
        shadowOf(app.contentResolver).registerOutputStream(uri, written)
        start().buyPro().pick("备份到文件", "备份成功")

        // Wipes records, preferences and the repository as on a new install; the check below
        // proves nothing was left before the restore.
        emptyInstall()
        assertEquals(0, BirthdayRepository.get(app).getRecords().size)
        // Feeds the captured backup bytes back as the file to read.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(written.toByteArray()))
        start().pick("从文件恢复", "恢复成功")
        assertEquals(listOf("Alice"), BirthdayRepository.get(app).getRecords().map { it.name })
    }

    @Test
    fun backupAndRestoreAreRefusedForAFreeUser() {
        val activity = start()
        for (button in listOf("备份到文件", "从文件恢复")) {
            activity.open("设置"); activity.tree.click(button); idle()
            // A free user gets no document picker; the upgrade dialog opens instead.
            assertNull(shadowOf(activity).nextStartedActivityForResult)
            assertNotNull(activity.tree.find("升级专业版"))
            // Dismisses the upgrade dialog so that the next button is pressed on the settings
            // page.
            activity.tree.findAll("Dialog").last().onDismiss!!(); idle()
        }
    }

    @Test
    fun restoreNamesWhyAFileIsRefused() {
        val activity = start().buyPro()
        // Each pair is file content and the expected message: an empty file, and text with no
        // records in it.
        for ((content, reason) in listOf("" to "文件为空", "no records here" to "文件格式不正")) {
            shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(content.toByteArray()))
            activity.pick("从文件恢复", reason)
        }
    }

    @Test
    fun testNotificationIsPostedAndTestAlarmScheduled() {
        // Grants the permission to post, so the test notification can appear.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start().apply { open("设置") }
        activity.tree.click("后弹出")
        // Moves the main looper's clock 3 s ahead, so the delayed test notification posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
        // The diagnosis row "全屏闹铃" comes first; the test button is the Button holding that text.
        activity.tree.findAll("Button").single { it.find("全屏闹铃") != null }.click()
        // Counts only the scheduled alarms whose PendingIntent carries the ALARM action, so other
        // alarms are ignored.
        assertEquals(1, shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .count { shadowOf(it.operation).savedIntent.action == "com.pelralin.birthday.ALARM" })
    }

    @Test
    fun avatarStyleChosenInSettingsDecidesTheCardsAvatar() {
        runBlocking {
            // 1990 is a horse year; 1904 is a year the app treats as not known, so its card shows
            // the cake.
            BirthdayRepository.get(app).add(BirthdayRecord("Alice", BirthTime(CalendarType.SOLAR, 1990, 3, 7)))
            BirthdayRepository.get(app).add(BirthdayRecord("Bob", BirthTime(CalendarType.SOLAR, 1904, 5, 1)))
        }
        val activity = start()
        // sorted() puts "Cake" before the emoji by code point, which fixes the order of the
        // expected lists.
        fun avatars() = activity.tree.all().filter { it.text == "🐴" || it.text == "Cake" }.mapNotNull { it.text }.sorted()
        // 生肖 is the default: the horse for 1990, the cake for a year not known.
        assertEquals(listOf("Cake", "🐴"), avatars())
        activity.open("设置"); activity.tree.click("蛋糕"); idle()
        // The style change reaches the cards through the stored preference, so the test waits for
        // the redraw.
        until { avatars() == listOf("Cake", "Cake") }
        assertEquals(listOf("Cake", "Cake"), avatars())
        assertEquals("cake", runBlocking { prefs.avatarStyle.first() })
    }

    @Test
    fun englishChosenInSettingsIsAppliedAgainAtTheNextStart() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // last() picks the innermost Row that holds "英文", the one holding the option's own radio
        // button.
        first.get().apply { idle(); open("设置"); tree.findAll("Row").last { it.find("英文") != null }.findAll("RadioButton").single().click() }
        until { runBlocking { prefs.language.first() } == "en" }
        // The restart: the activity goes, the process starts anew with the system's locale.
        first.pause().stop().destroy()
        idle()
        // Mimics a new process: a Chinese default locale and no localized context, so only the
        // stored "en" choice can produce English.
        Locale.setDefault(Locale.CHINA)
        AppContextHolder.localized = null
        try {
            (app as BirthdayApp).onCreate()
            assertEquals("en", Locale.getDefault().language)
            assertEquals("en", AppContextHolder.localized!!.resources.configuration.locales[0].language)
        } finally {
            // Restores the default locale so later tests are not run in Chinese.
            Locale.setDefault(Locale.US)
        }
    }

    @Test
    fun shareAndPrivacyOptionsRunFromTheSettingsPage() {
        val activity = start().apply { open("设置") }
        activity.tree.findAll("Button").single { it.find("分享软件") != null }.click()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser must wrap an ACTION_SEND intent, read through the typed getParcelableExtra.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        // The consent stand-in has no form to show: the dismissal reports an error and the consent is read again.
        activity.tree.findAll("Button").single { it.find("隐私选项") != null }.click()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aboutShowsTheInstalledVersion() {
        // Sets versionName on the shadow package info, so the about page must read it from the
        // installed package.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.3"
        assertNotNull(start().apply { open("关于") }.tree.find("版本 2.3"))
    }
}
