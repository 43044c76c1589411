package app.birthday.ui

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.Node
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

// Pending until the UI is in the pom: the settings page, lock screen and about page driven from MainActivity.
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(app)

    @Before
    fun emptyInstall() {
        File(BirthdayDataIO.birthdayDataPath(app)).delete()
        BirthdayRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private val MainActivity.tree: Node get() = composition!!.tree

    /** The overflow menu's entry (the menu's own labels decide the first click). */
    private fun MainActivity.open(entry: String) { tree.click("MoreVert"); idle(); tree.click(entry); idle() }

    @Test
    fun ringDurationIsStoredAndShownAsMinutesAndSeconds() {
        val activity = start().apply { open("设置") }
        activity.tree.findAll("Slider").single().onValueChange!!(75f)
        idle()
        assertEquals(75, runBlocking { prefs.ringSeconds.first() })
        assertNotNull(activity.tree.find("1分15秒"))
    }

    @Test
    fun passwordSetInSettingsLocksTheNextStartAndOnlyTheRightOneOpensTheList() {
        start().apply { open("设置"); tree.input("新密码", "1234"); idle(); tree.click("保存密码"); idle() }
        val locked = start()
        locked.tree.input("密码", "0000"); idle(); locked.tree.click("确定"); idle()
        assertNotNull(locked.tree.find("密码错误请重"))
        locked.tree.input("密码", "1234"); idle(); locked.tree.click("确定"); idle()
        assertNull(locked.tree.find("退出应用"))
    }

    @Test
    fun clearingThePasswordSaysSoAndNoLongerLocks() {
        runBlocking { prefs.setPassword("1234") }
        val activity = start()
        activity.tree.input("密码", "1234"); idle(); activity.tree.click("确定"); idle()
        activity.open("设置")
        activity.tree.input("新密码", ""); idle(); activity.tree.click("保存密码"); idle()
        assertNotNull(activity.tree.find("已取消密码"))
        assertNull(start().tree.find("退出应用"))
    }

    /** Picks [uri] in the document picker the last click opened. */
    private fun MainActivity.pick(uri: Uri) {
        val started = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(started.intent, android.app.Activity.RESULT_OK, Intent().setData(uri))
        // The repository works on the IO dispatcher; wait for the result line.
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until && tree.find("成功") == null) { Thread.sleep(20); idle() }
    }

    @Test
    fun backupAndRestoreBringTheRecordsBackForPro() {
        runBlocking {
            prefs.setProPurchased(true)
            BirthdayRepository.get(app).add(BirthdayRecord("Alice", BirthTime(CalendarType.SOLAR, 1990, 3, 7)))
        }
        val uri = Uri.parse("content://test.documents/backup")
        val written = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(uri, written)
        start().apply { open("设置"); tree.click("备份到文件"); idle(); pick(uri) }
        assertNotNull(written.size().takeIf { it > 0 })

        emptyInstall()
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(written.toByteArray()))
        start().apply { open("设置"); tree.click("从文件恢复"); idle(); pick(uri) }
        assertEquals(listOf("Alice"), BirthdayRepository.get(app).getRecords().map { it.name })
    }

    @Test
    fun backupAndRestoreAreRefusedForAFreeUser() {
        val activity = start().apply { open("设置") }
        activity.tree.click("备份到文件"); idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        activity.open("设置")
        activity.tree.click("从文件恢复"); idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun testNotificationIsPostedAndTestAlarmScheduled() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start().apply { open("设置") }
        activity.tree.click("后弹出")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
        // The diagnosis row "全屏闹铃" comes first; the test button is the Button holding that text.
        activity.tree.findAll("Button").single { it.find("全屏闹铃") != null }.click()
        assertEquals(1, shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
    }

    @Test
    fun aboutShowsTheInstalledVersion() {
        val activity = start().apply { open("关于") }
        assertNotNull(activity.tree.find("版本 1.0"))
    }
}
