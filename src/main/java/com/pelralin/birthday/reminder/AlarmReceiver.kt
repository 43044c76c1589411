/*
 * Handles the app's reminder broadcasts: a check that posts birthday notifications, a per-record
 * alarm that posts a full-screen alarm notification, and a stop action that silences the sound.
 * The two slow actions run on a worker thread under goAsync and block on repository coroutines
 * with runBlocking. An alarm first reschedules the next check. It then asks the repository whether
 * the alarm should still fire and, if so, posts a notification whose full-screen intent opens
 * AlarmDialogActivity. alarmActive is shared with that activity, and activeState publishes it 1.5
 * seconds after an alarm is shown.
 */
package com.pelralin.birthday.reminder

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.pelralin.birthday.R
import com.pelralin.birthday.data.BirthdayRepository
import i18n.AppStrings
import java.util.Calendar
import app.reminder.ReminderScheduler
import widget.WidgetRefresher

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.pelralin.birthday.ALARM" -> {
                // goAsync keeps the broadcast alive while the worker thread runs; finish in
                // finally releases it even if handleAlarm throws.
                val pending = goAsync()
                Thread {
                    try {
                        handleAlarm(context, intent)
                    } finally {
                        pending.finish()
                    }
                }.start()
            }
            "com.pelralin.birthday.CHECK" -> {
                val pending = goAsync()
                Thread {
                    try {
                        checkBirthdays(context)
                    } finally {
                        pending.finish()
                    }
                }.start()
            }
            "com.pelralin.birthday.STOP_ALARM" -> {
                // Reached from the alarm notification's stop action and from its delete intent, so
                // swiping the alarm away also silences it.
                ReminderScheduler.stopRingtone()
                val notifId = intent.getIntExtra("notif_id", -1)
                if (notifId != -1) {
                    val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    nm.cancel(notifId)
                }
            }
        }
    }

    private fun checkBirthdays(context: Context) {
        ReminderScheduler.scheduleNextCheck(context)
        val repo = BirthdayRepository.get(context)
        // The day key is year * 1000 + day of year: day 45 of year Y gives Y*1000+45, so the keys
        // of one year sort by day.
        val key = (Calendar.getInstance().run { (get(Calendar.YEAR) * 1000).toLong() + get(Calendar.DAY_OF_YEAR) })
        kotlinx.coroutines.runBlocking {
            // The callback ignores its alreadyAge argument and takes the age from the record. Its
            // Boolean result is whether the notification was posted, and key + daysDiff is passed
            // as the notification sequence.
            repo.processDueReminders(key) { record, daysDiff, alreadyAge ->
                showBirthdayNotification(context, record, daysDiff, (key + daysDiff).toInt())
            }
            // On a birthday, the record's alarm is set for its alarm minute (minutes past 59 roll into
            // the hours) while that is still ahead.
            for (record in com.pelralin.birthday.data.loadRecords(context).filter { it.alarmReminder && it.dayLeft == 0 }) {
                val at = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, record.alarmReminderTimeMinute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                if (at <= System.currentTimeMillis()) continue
                ReminderScheduler.scheduleAlarm(context, at, birthdayText(record, 0), record.name, record.alreadyAge, record.nextBirthdayType.name,
                    ReminderScheduler.reminderKey(record), key, record.alarmReminderTimeMinute, false)
            }
            // Widgets are refreshed only after the due reminders have been processed.
            WidgetRefresher(context).refreshWidgets()
        }
    }

    private fun handleAlarm(context: Context, intent: Intent) {
        // The next check is scheduled first, so a failure later in this method does not stop the
        // rescheduling.
        ReminderScheduler.scheduleNextCheck(context)
        val title = intent.getStringExtra("title") ?: ""
        val isTest = intent.getBooleanExtra("test", false)
        // Without a notif_id extra, the title's hash is used as the notification id.
        val notifId = intent.getIntExtra("notif_id", title.hashCode())
        if (isTest) {
            if (showAlarm(context, title, notifId, true)) {
                alarmActive = false
                // Resets alarmActive, then publishes it 1.5 s later on the main thread; if
                // AlarmDialogActivity.onCreate has set it true by then, activeState reports true.
                Handler(Looper.getMainLooper()).postDelayed({ _activeState.value = alarmActive }, 1500L)
            }
        } else {
            // A non-test alarm needs a record id; without one, nothing is shown.
            val recordId = intent.getStringExtra("record_id") ?: return
            // When the alarm_day and alarm_time extras are missing, shouldTriggerAlarm receives
            // Long.MIN_VALUE and -1.
            val alarmDay = intent.getLongExtra("alarm_day", Long.MIN_VALUE)
            val alarmTime = intent.getIntExtra("alarm_time", -1)
            var shown = false
            // The worker thread blocks on the suspend check, and the alarm is shown only when
            // shouldTriggerAlarm returns true.
            kotlinx.coroutines.runBlocking {
                if (BirthdayRepository.get(context).shouldTriggerAlarm(recordId, alarmTime, alarmDay)) {
                    shown = showAlarm(context, title, notifId, false)
                }
            }
            if (shown) {
                alarmActive = false
                Handler(Looper.getMainLooper()).postDelayed({ _activeState.value = alarmActive }, 1500L)
            }
        }
    }

    companion object {
        /** Older notification channel IDs. */
        val legacyChannelIds = listOf(
            "birthday_reminder", "birthday_alarm",
            "birthday_reminder_v2", "birthday_alarm_v2"
        )

        /**
         * Set true by AlarmDialogActivity when it opens, and false here after an alarm is shown.
         */
        @Volatile var alarmActive = false
        @Volatile var player: MediaPlayer? = null

        internal val _activeState = kotlinx.coroutines.flow.MutableStateFlow(false)
        val activeState: kotlinx.coroutines.flow.StateFlow<Boolean> = _activeState

        /** Looks up a translated string by key, falling back to the given text. */
        private fun appStr(key: String, fallback: String, vararg args: Any?): String =
            AppStrings.translator?.invoke(key, args) ?: fallback

        private fun birthdayText(record: com.pelralin.birthday.data.BirthdayRecord, daysDiff: Int): String {
            // daysDiff values -1 through 6 each have their own string key; any other value is
            // passed as an argument to a general key.
            val dayLabel = when (daysDiff) {
                -1 -> appStr("s267_昨天", "昨天")
                0 -> appStr("s231_今天", "今天"); 1 -> appStr("s083_明天", "明天"); 2 -> appStr("s084_后天", "后天"); 3 -> appStr("s263_天后", "3天后"); 4 -> appStr("s264_天后", "4天后"); 5 -> appStr("s265_天后", "5天后"); 6 -> appStr("s266_天后", "6天后")
                else -> appStr("s268_天后", "${daysDiff}天后", daysDiff)
            }
            // LUNAR and SOLAR modes fix the calendar; BOTH uses the record's next birthday type,
            // and AUTO uses the birth date's type.
            val typeLabel = when (record.mode) {
                    com.pelralin.birthday.calendar.BirthdayMode.LUNAR -> com.pelralin.birthday.calendar.CalendarType.LUNAR
                    com.pelralin.birthday.calendar.BirthdayMode.SOLAR -> com.pelralin.birthday.calendar.CalendarType.SOLAR
                    com.pelralin.birthday.calendar.BirthdayMode.BOTH -> record.nextBirthdayType
                    com.pelralin.birthday.calendar.BirthdayMode.AUTO -> record.birthTime.type
                }.let { if (it == com.pelralin.birthday.calendar.CalendarType.LUNAR) appStr("s092_农历", "农历") else appStr("s091_公历", "公历") }
            return if (record.birthTime.isYearUnknown) {
                appStr("s259_是的生日", "${dayLabel}是${record.name}的${typeLabel}生日", dayLabel, record.name, typeLabel)
            } else {
                // Shows the age reached on that birthday: with alreadyAge 29, a birthday today or
                // in the past shows 29, and one in 3 days shows 30.
                val age = if (daysDiff <= 0) record.alreadyAge else record.alreadyAge + 1
                appStr("s260_是的岁生日", "${dayLabel}是${record.name}的${age}岁${typeLabel}生日", dayLabel, record.name, age, typeLabel)
            }
        }

        private fun showBirthdayNotification(
            context: Context,
            record: com.pelralin.birthday.data.BirthdayRecord,
            daysDiff: Int,
            seq: Int
        ): Boolean {
            val nickLabel = birthdayText(record, daysDiff)
            // Masking the hash to 16 bits keeps it at most 65535, below the 100000 step, so the
            // sequence part and the text part never overlap.
            val notifId = (seq + 1) * 100000 + (nickLabel.hashCode() and 0xFFFF)
            val contentPi = PendingIntent.getActivity(
                context, notifId,
                Intent(context, com.pelralin.birthday.ui.MainActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notif = NotificationCompat.Builder(context, "birthday_reminder_v3")
                .setSmallIcon(R.drawable.ic_cake)
                .setContentTitle(context.getString(R.string.s038_生日提醒))
                .setContentText(nickLabel)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentPi)
                .setCategory(android.app.Notification.CATEGORY_EVENT)
                .build()
            ReminderScheduler.applySound(notif, context, R.raw.birthday_chime, AudioAttributes.USAGE_NOTIFICATION, AudioManager.STREAM_NOTIFICATION)
            // On API 33 and up, nothing is posted without POST_NOTIFICATIONS and false is
            // returned; a failing notify also returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return false
            return try { nm.notify(notifId, notif); true } catch (_: Exception) { false }
        }

        private fun showAlarm(context: Context, title: String, notifId: Int, isTest: Boolean): Boolean {
            // Using notifId as the request code gives each alarm its own full-screen intent;
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one.
            val fullScreenPi = PendingIntent.getActivity(
                context, notifId,
                Intent(context, AlarmDialogActivity::class.java).apply {
                    // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TOP
                    // clears any activities above an existing instance in its task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("title", title)
                    putExtra("test", isTest)
                    putExtra("notif_id", notifId)
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val stopPi = PendingIntent.getBroadcast(
                context, notifId xor 0x5A5A,
                Intent(context, AlarmReceiver::class.java).apply {
                    action = "com.pelralin.birthday.STOP_ALARM"
                    putExtra("notif_id", notifId)
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notif = NotificationCompat.Builder(context, "birthday_alarm_v3")
                .setSmallIcon(R.drawable.ic_cake)
                .setContentTitle(context.getString(R.string.s013_生日闹铃提醒))
                .setContentText(title)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setFullScreenIntent(fullScreenPi, true)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .addAction(NotificationCompat.Action(0, context.getString(R.string.s381_停止响铃), stopPi))
                .setDeleteIntent(stopPi)
                .build()
            ReminderScheduler.applySound(notif, context, R.raw.birthday_plur_14s228k, AudioAttributes.USAGE_ALARM, AudioManager.STREAM_ALARM)
            // A false result here leaves alarmActive untouched in handleAlarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return false
            return try { nm.notify(notifId, notif); true } catch (_: Exception) { false }
        }
    }
}
