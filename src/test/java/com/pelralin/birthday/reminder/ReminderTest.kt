/*
 * Robolectric tests for the reminder pipeline. They cover the periodic CHECK alarm that posts
 * birthday notifications and reschedules itself, the ALARM broadcast that posts a full-screen
 * alarm notification, AlarmDialogActivity with its sound and timed close, and the boot and
 * time-zone receivers. Records are stored through BirthdayRepository, then a scheduled
 * PendingIntent is fired through deliver. deliver drains the main looper and waits on every
 * receiver's asynchronous result, so work on worker threads has finished before anything is
 * asserted. The default time zone is shifted so that local time is near noon, and put back after
 * each test.
 */
package com.pelralin.birthday.reminder

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.widget.TextView
import app.reminder.ReminderScheduler
import com.pelralin.birthday.R
import com.pelralin.birthday.calendar.BirthTime
import com.pelralin.birthday.calendar.BirthdayMode
import com.pelralin.birthday.calendar.CalendarType
import com.pelralin.birthday.data.AppPreferences
import com.pelralin.birthday.data.BirthdayDataIO
import com.pelralin.birthday.data.BirthdayRecord
import com.pelralin.birthday.data.BirthdayRepository
import com.pelralin.birthday.ui.MainActivity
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.shadows.ShadowBroadcastReceiver
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads the current alarm shadow and its scheduled alarms.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * The notifications posted right now; cancelAll or a stop action shrinks this list.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private val zone = TimeZone.getDefault()

    @Before
    fun storedRecordsAtMidday() {
        // A zone where it is about noon keeps today's alarm minutes ahead and the day from turning.
        val utcHour = (System.currentTimeMillis() / 3_600_000 % 24).toInt()
        // The offset is 12 minus the UTC hour, so local time lands near noon: at 05 UTC this gives
        // "GMT+07:00", and at 23 UTC it gives "GMT-11:00".
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(12 - utcHour)))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // BirthdayApp schedules the first check on a worker thread; let it finish first.
        val until = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s until a CHECK alarm exists, so the app's own first
        // scheduling cannot race the test.
        while (pending(CHECK).isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        File(BirthdayDataIO.birthdayDataPath(app)).delete()
        // Clears the repository singleton so the next get rereads the file that was just deleted.
        BirthdayRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun store(vararg records: BirthdayRecord) = runBlocking { records.forEach { BirthdayRepository.get(app).add(it) } }

    /**
     * alarmReminder is on only when a minute is given; without one, 540 is stored as the minute
     * with the alarm off.
     */
    private fun solarIn(days: Long, name: String, pattern: Int = BirthdayRecord.NOTIFY_PATTERN_0000111, alarmMinute: Int? = null): BirthdayRecord {
        val d = LocalDate.now().plusDays(days)
        return BirthdayRecord(name, BirthTime(CalendarType.SOLAR, 1992, d.monthValue, d.dayOfMonth), BirthdayMode.SOLAR,
            notifyPattern = pattern, alarmReminder = alarmMinute != null, alarmReminderTimeMinute = alarmMinute ?: 540)
    }

    /**
     * Matches each scheduled alarm by the action of the intent saved inside its PendingIntent.
     */
    private fun pending(action: String) = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action == action }

    /** Sends a broadcast and waits until the receivers have finished their worker threads. */
    private fun deliver(send: () -> Unit) {
        send()
        shadowOf(Looper.getMainLooper()).idle()
        for (registered in shadowOf(app).registeredReceivers) {
            // Receivers that never went asynchronous have no pending result and are skipped; for
            // the others the future completes once the receiver finishes, bounded by 10 s.
            val result = Shadow.extract<ShadowBroadcastReceiver>(registered.broadcastReceiver).originalPendingResult ?: continue
            Shadow.extract<ShadowBroadcastPendingResult>(result).future.get(10, TimeUnit.SECONDS)
        }
        // A second idle runs anything the worker threads posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sends the alarm's PendingIntent directly instead of advancing the clock to its trigger time.
     */
    private fun fire(alarm: ShadowAlarmManager.ScheduledAlarm) = deliver { alarm.operation!!.send() }

    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun checkPostsTheDueBirthdayOnceADayAndSchedulesTheNextCheck() {
        store(solarIn(2, "Alice"))
        val start = System.currentTimeMillis()
        fire(pending(CHECK).single())

        // single() also asserts that the check posted exactly one notification.
        val posted = notifications.single()
        assertEquals("birthday_reminder_v3", posted.channelId)
        // The age in the text is the birthday's year minus 1992, the birth year solarIn uses here.
        assertEquals("后天是Alice的${LocalDate.now().plusDays(2).year - 1992}岁公历生日", posted.text())
        // The nearest birthday is two days away, so the next check comes in an hour.
        val next = pending(CHECK).single()
        // The next trigger must be one hour after start, allowing for the time spent firing the
        // check.
        assertTrue(next.triggerAtMs - start in 3_600_000L..3_600_000L + (System.currentTimeMillis() - start))

        app.getSystemService(NotificationManager::class.java).cancelAll()
        // A second check on the same day posts nothing after the first notification was cleared,
        // so each birthday is told once a day.
        fire(next)
        assertEquals(0, notifications.size)
    }

    @Test
    fun checkSpacingFollowsTheNearestBirthday() {
        fun spacing(): Long {
            val now = System.currentTimeMillis()
            ReminderScheduler.scheduleNextCheck(app)
            return (pending(CHECK).single().triggerAtMs - now) / 60_000
        }
        // With no records the spacing is 12 hours, and a birthday 20 days away keeps it there. One
        // day away shortens it to 30 minutes, and today's birthday with an alarm at 23:00 shortens
        // it to 15.
        assertEquals(12 * 60L, spacing())
        store(solarIn(20, "Later"))
        assertEquals(12 * 60L, spacing())
        store(solarIn(1, "Tomorrow"))
        assertEquals(30L, spacing())
        store(solarIn(0, "Today", alarmMinute = 23 * 60))
        assertEquals(15L, spacing())
    }

    @Test
    fun checkWithoutNotificationPermissionPostsNothingAndTriesAgainNextTime() {
        store(solarIn(0, "Bob", BirthdayRecord.NOTIFY_PATTERN_0000001))
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        fire(pending(CHECK).single())
        // Without notification permission the check posts nothing.
        assertEquals(0, notifications.size)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        fire(pending(CHECK).single())
        // After permission is granted the next check posts today's birthday, so the denied check
        // did not mark it as told.
        assertEquals(listOf("今天是Bob的${LocalDate.now().year - 1992}岁公历生日"), notifications.map { it.text() })
    }

    @Test
    fun birthdayAlarmPostsTheFullScreenAlarmOnceAndItsStopActionRemovesIt() {
        // Two minutes ahead of now; the midday zone keeps this minute within today.
        val minute = java.time.LocalTime.now().let { it.hour * 60 + it.minute + 2 }
        store(solarIn(0, "Carol", BirthdayRecord.NOTIFY_PATTERN_0000000, alarmMinute = minute))
        // With this pattern the check only schedules the ALARM and posts nothing itself, as the
        // single notification after firing shows.
        fire(pending(CHECK).single())
        val alarm = pending(ALARM).single()
        // The trigger time read in the local zone must fall on the chosen minute of the day.
        assertEquals(minute, java.time.Instant.ofEpochMilli(alarm.triggerAtMs).atZone(java.time.ZoneId.systemDefault()).toLocalTime().let { it.hour * 60 + it.minute })

        fire(alarm)
        val posted = notifications.single()
        assertEquals("birthday_alarm_v3", posted.channelId)
        val title = "今天是Carol的${LocalDate.now().year - 1992}岁公历生日"
        assertEquals(title, posted.text())
        // The full-screen intent opens AlarmDialogActivity and carries the same title as the
        // notification text.
        val dialog = shadowOf(posted.fullScreenIntent).savedIntent
        assertEquals(AlarmDialogActivity::class.java.name, dialog.component!!.className)
        assertEquals(title, dialog.getStringExtra("title"))

        val stop = posted.actions.single()
        assertEquals("停止响铃", stop.title.toString())
        // The stop action is a broadcast, so it goes through deliver; it removes the alarm
        // notification.
        deliver { stop.actionIntent.send() }
        assertEquals(0, notifications.size)

        // Firing the same alarm a second time posts nothing.
        fire(alarm)
        assertEquals(0, notifications.size)
    }

    @Test
    fun alarmForADeletedRecordPostsNothing() {
        val record = solarIn(0, "Dan", BirthdayRecord.NOTIFY_PATTERN_0000000, alarmMinute = 23 * 60 + 59)
        store(record)
        fire(pending(CHECK).single())
        val alarm = pending(ALARM).single()
        // The record is deleted after its alarm is scheduled; when the alarm fires, nothing is
        // posted.
        runBlocking { BirthdayRepository.get(app).delete(BirthdayRepository.get(app).getRecords().single()) }
        fire(alarm)
        assertEquals(0, notifications.size)
    }

    @Test
    fun alarmDialogShowsTheTitleAndCloseStopsTheSound() {
        var player: MediaPlayer? = null
        // Every data source gets default media info, so the player can prepare; the create
        // listener captures the player the activity builds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { mp, _ -> player = mp }
        val intent = Intent(app, AlarmDialogActivity::class.java).putExtra("title", "今天是Eve的30岁公历生日").putExtra("notif_id", 7)
        val activity = Robolectric.buildActivity(AlarmDialogActivity::class.java, intent).setup().get()
        assertEquals("今天是Eve的30岁公历生日", activity.findViewById<TextView>(R.id.alarm_content).text.toString())

        val until = System.currentTimeMillis() + 10_000
        // The sound is started asynchronously, so this polls up to 10 s for the STARTED state.
        while (player?.let { shadowOf(it).state } != ShadowMediaPlayer.State.STARTED && System.currentTimeMillis() < until) Thread.sleep(20)
        assertNotNull(player)
        activity.findViewById<android.view.View>(R.id.btn_close).performClick()
        // Closing releases the player to END and finishes the activity.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertTrue(activity.isFinishing)

        // A test alarm has no record to open: no detail button, and close reads 返回.
        val test = Robolectric.buildActivity(AlarmDialogActivity::class.java, Intent(intent).putExtra("test", true)).setup().get()
        assertEquals(android.view.View.GONE, test.findViewById<android.view.View>(R.id.btn_detail).visibility)
        assertEquals("返回", test.findViewById<TextView>(R.id.btn_close).text.toString())
    }

    @Test
    fun alarmDialogClosesItselfWhenTheStoredRingDurationHasPassed() {
        runBlocking { AppPreferences(app).setRingSeconds(15) }
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { mp, _ -> player = mp }
        val activity = Robolectric.buildActivity(AlarmDialogActivity::class.java, Intent(app, AlarmDialogActivity::class.java).putExtra("test", true)).setup().get()
        val until = System.currentTimeMillis() + 10_000
        while (player?.let { shadowOf(it).state } != ShadowMediaPlayer.State.STARTED && System.currentTimeMillis() < until) Thread.sleep(20)
        // After 14 s of main-looper time the dialog is still open; one more second reaches the
        // stored 15 s, and it closes and releases the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun closingTheAlarmDialogTakesTheRingingBannerOffTheMainScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A test ALARM broadcast sent straight to AlarmReceiver posts a notification; its
        // full-screen intent then opens the dialog.
        deliver { app.sendBroadcast(Intent(app, AlarmReceiver::class.java).setAction(ALARM).putExtra("title", "测试").putExtra("test", true)) }
        val dialog = Robolectric.buildActivity(AlarmDialogActivity::class.java, shadowOf(notifications.single().fullScreenIntent).savedIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // After 1.5 s of looper time, the main screen shows the ringing text in two places.
        assertEquals(2, main.composition!!.tree.findAll("Text").count { it.text == "闹铃正在响" })

        dialog.findViewById<android.view.View>(R.id.btn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the dialog removes every occurrence of that text from the main screen.
        assertNull(main.composition!!.tree.find("闹铃正在响"))
    }

    @Test
    fun bootAndTimeChangesScheduleTheNextCheck() {
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIMEZONE_CHANGED)) {
            // The existing check is cancelled first, so the count proves each broadcast scheduled
            // exactly one new check.
            app.getSystemService(AlarmManager::class.java).cancel(pending(CHECK).single().operation)
            deliver { app.sendBroadcast(Intent(action)) }
            assertEquals(action, 1, pending(CHECK).size)
        }
    }

    private companion object {
        /**
         * Matched against the action of each scheduled intent by pending().
         */
        const val CHECK = "com.pelralin.birthday.CHECK"
        const val ALARM = "com.pelralin.birthday.ALARM"
    }
}
