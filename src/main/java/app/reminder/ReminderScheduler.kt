/*
 * Schedules birthday reminders with AlarmManager, sets up their notification channels and sounds,
 * and also acts as a small multi-purpose object whose behaviour is picked by an integer index. The
 * companion methods all target AlarmReceiver. scheduleNextCheck keeps one CHECK broadcast pending,
 * spaced by how close the nearest birthday is. scheduleAlarm posts one ALARM broadcast per record
 * and day, carrying the record details as extras. Instances turn work records into WorkInfo, read
 * a clock chosen by index, and build a SchedulerConfig whose clock is an index-7 instance.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.reminder

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import androidx.work.Data
import androidx.work.WorkInfo
import com.google.android.gms.common.signatureverification.SignatureVerificationLogger
import com.pelralin.birthday.R
import com.pelralin.birthday.data.BirthdayRecord
import com.pelralin.birthday.data.loadRecords
import com.pelralin.birthday.reminder.AlarmReceiver
import kotlinx.coroutines.runBlocking
import mapping.Mapper
import notify.ChannelFactory
import provider.InstanceProvider
import tasks.ContextTask
import transport.model.Priority
import transport.scheduling.BackoffPolicy
import transport.scheduling.ConstraintFlag
import transport.scheduling.SchedulerConfig
import workspec.WorkSpecRecord
import java.time.Instant
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.UUID
import kotlin.time.Instant as Timestamp

/**
 * index selects behaviour: 6 switches getTime to elapsedRealtime, 8 switches now to Instant, and
 * every other value uses the wall clock.
 */
class ReminderScheduler(@JvmField val index: Int) : Mapper<Any?, Any?>, InstanceProvider<Any?>, SignatureVerificationLogger {

    override fun apply(value: Any?): Any? {
        // The cast checks only that value is a List, so a non-list value throws
        // ClassCastException; element types are checked only when each item is used.
        val requests = value as List<WorkSpecRecord>?
        if (requests == null) return null
        return requests.map { request ->
            val progress = request.progressList
            // WorkInfo takes a single progress Data, so only the first entry is used, and a null
            // or empty list gives Data.EMPTY.
            val first = if (progress.isNullOrEmpty()) Data.EMPTY else progress[0]
            WorkInfo(
                UUID.fromString(request.id),
                request.state,
                request.outputData,
                request.tags,
                first,
                request.runAttemptCount
            )
        }
    }

    fun getTime(): Long = when (index) {
        // elapsedRealtime counts from boot and keeps running in deep sleep, so it cannot be
        // compared with the wall-clock values returned for other indexes.
        6 -> SystemClock.elapsedRealtime()
        else -> System.currentTimeMillis()
    }

    fun now(): Timestamp = when (index) {
        8 -> {
            val instant = Instant.now()
            Timestamp.fromEpochSeconds(instant.epochSecond, instant.nano)
        }
        else -> {
            val currentTimeMillis = System.currentTimeMillis()
            // floorDiv and mod keep the millisecond part non-negative for times before the epoch:
            // -1500 ms gives seconds -2 and millis 500, so the nanos passed below are 500,000,000.
            val seconds = currentTimeMillis.floorDiv(1000L)
            val millis = currentTimeMillis.mod(1000L)
            // Seconds outside the representable range clamp to the bounds.
            if (seconds < -31557014167219200L) {
                Timestamp.fromEpochSeconds(Long.MIN_VALUE)
            } else if (seconds > 31556889864403199L) {
                Timestamp.fromEpochSeconds(Long.MAX_VALUE)
            } else {
                // millis is below 1000, so millis * 1000000 stays below 10^9 and fits in an Int.
                Timestamp.fromEpochSeconds(seconds, (millis * 1000000).toInt())
            }
        }
    }

    override fun get(): Any? {
        // Index 7 matches neither 6 nor 8, so this clock reports wall-clock time from both getTime
        // and now.
        val clock = ReminderScheduler(7)
        val backoffs = HashMap<Priority, BackoffPolicy>()
        val noFlags: Set<ConstraintFlag>? = Collections.emptySet()
        if (noFlags == null) {
            throw NullPointerException("Null flags")
        }
        // Default and highest priorities carry no constraint flags and share 86_400_000 as the
        // second value; highest starts from 1_000 instead of 30_000.
        backoffs[Priority.DEFAULT] = BackoffPolicy(30_000L, 86_400_000L, noFlags)
        if (noFlags == null) {
            throw NullPointerException("Null flags")
        }
        backoffs[Priority.HIGHEST] = BackoffPolicy(1_000L, 86_400_000L, noFlags)
        if (noFlags == null) {
            throw NullPointerException("Null flags")
        }
        val idleOnly: Set<ConstraintFlag>? =
            Collections.unmodifiableSet(HashSet(Arrays.asList(ConstraintFlag.DEVICE_IDLE)))
        if (idleOnly == null) {
            throw NullPointerException("Null flags")
        }
        // Very low priority uses 86_400_000 for both values and requires the DEVICE_IDLE flag.
        backoffs[Priority.VERY_LOW] = BackoffPolicy(86_400_000L, 86_400_000L, idleOnly)
        // Every Priority constant must be a key, so with only three entries set, any further
        // constant added to Priority makes this throw.
        if (backoffs.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any?, Any?>()
        return SchedulerConfig(clock, backoffs)
    }

    companion object {
        @JvmField
        var instance: ReminderScheduler? = null

        /**
         * Two records share a key only when uniString, group and reminder minute all match, so
         * changing the reminder minute yields a new key.
         */
        @JvmStatic
        fun reminderKey(record: BirthdayRecord): String =
            record.uniString() + "|" + record.group + "|" + record.alarmReminderTimeMinute

        /**
         * Fills both the stream-type field and audioAttributes, so older and newer platform
         * versions each find a sound setting.
         */
        @JvmStatic
        fun applySound(notification: Notification, context: Context, soundRes: Int, usage: Int, audioStreamType: Int) {
            notification.sound = resourceUri(context, soundRes)
            notification.audioStreamType = audioStreamType
            notification.audioAttributes = AudioAttributes.Builder().setUsage(usage).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        }

        @JvmStatic
        fun createNotificationChannels(context: Context) {
            // Notification channels exist only from API 26, so older devices skip this block and
            // take their sound from each notification instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = ChannelFactory.reminderChannel(context.getString(R.string.s038_生日提醒))
                channel.description = context.getString(R.string.s009_生日状态栏提)
                channel.setSound(
                    resourceUri(context, R.raw.birthday_chime),
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                )
                manager.createNotificationChannel(channel)
                val alarmChannel = ChannelFactory.alarmChannel(context.getString(R.string.s010_生日闹铃))
                alarmChannel.description = context.getString(R.string.s011_生日当天闹铃)
                alarmChannel.setSound(
                    resourceUri(context, R.raw.birthday_plur_14s228k),
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                )
                manager.createNotificationChannel(alarmChannel)
                // The ids in AlarmReceiver.legacyChannelIds are deleted only after the current
                // channels exist, which removes those old entries from the system settings.
                for (channelId in AlarmReceiver.legacyChannelIds) {
                    manager.deleteNotificationChannel(channelId)
                }
            }
        }

        @JvmStatic
        fun dayKey(millis: Long): Long {
            val cal = Calendar.getInstance()
            cal.setTimeInMillis(millis)
            // Day 45 of year Y gives Y * 1000 + 45.
            // Day-of-year never exceeds 366, so a later day always gets a larger key.
            return cal[Calendar.YEAR].toLong() * 1000L + cal[Calendar.DAY_OF_YEAR].toLong()
        }

        @JvmStatic
        fun resourceUri(context: Context, resId: Int): Uri =
            Uri.parse("android.resource://" + context.packageName + "/" + resId)

        @JvmStatic
        fun scheduleAlarm(
            context: Context,
            triggerAt: Long,
            title: String?,
            recordName: String,
            recordAge: Int,
            recordType: String?,
            recordId: String,
            alarmDay: Long,
            alarmTime: Int,
            test: Boolean
        ) {
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Hashing recordId@alarmDay gives one id per record per day. It serves as both the
            // request code and the notif_id extra, so rescheduling the same record and day
            // replaces the earlier alarm while other days stay pending.
            val notifId = (recordId + "@" + alarmDay).hashCode()
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.action = "com.pelralin.birthday.ALARM"
            intent.putExtra("title", title)
            intent.putExtra("test", test)
            intent.putExtra("record_name", recordName)
            intent.putExtra("record_age", recordAge)
            intent.putExtra("record_type", recordType)
            intent.putExtra("notif_id", notifId)
            intent.putExtra("record_id", recordId)
            intent.putExtra("alarm_day", alarmDay)
            intent.putExtra("alarm_time", alarmTime)
            // Extras do not count when PendingIntents are matched, so FLAG_UPDATE_CURRENT rewrites
            // the extras of an existing match. A mutability flag is mandatory when targeting API
            // 31.
            val broadcast = PendingIntent.getBroadcast(
                context, notifId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // From API 31, exact alarms need permission. Without it the alarm falls back to an
            // inexact while-idle alarm that the system may deliver late.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (manager.canScheduleExactAlarms()) {
                    manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                    return
                }
                manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                return
            }
            manager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
        }

        @JvmStatic
        fun rescheduleInBackground(wrapper: ContextWrapper) {
            val applicationContext = wrapper.applicationContext
            // Only the application context is handed over, so the thread does not keep the wrapper
            // alive; the thread is started and not joined or tracked.
            Thread(ContextTask(applicationContext, 2)).start()
        }

        @JvmStatic
        fun scheduleNextCheck(context: Context) {
            createNotificationChannels(context)
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.action = "com.pelralin.birthday.CHECK"
            // Request code 0 with the CHECK action identifies the check alarm. Cancelling it first
            // means each run leaves exactly one pending.
            val broadcast = PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            manager.cancel(broadcast)
            val currentTimeMillis = System.currentTimeMillis()
            // runBlocking holds the calling thread until the records load. Any exception yields an
            // empty list, so minDayLeft becomes Int.MAX_VALUE and the next check falls to 12
            // hours.
            val records: List<BirthdayRecord> = try {
                runBlocking { loadRecords(context) }
            } catch (e: Exception) {
                emptyList()
            }
            val minDayLeft = if (records.isEmpty()) Int.MAX_VALUE else records.minOf { it.dayLeft }
            // Checks run more often as the nearest birthday approaches.
            val delay = if (records.any { it.dayLeft == 0 && it.alarmReminder }) {
                // A record due today with alarmReminder set gives 15 minutes. Otherwise a
                // minDayLeft of 1 gives 30 minutes and a minDayLeft of 5 gives one hour.
                900000L
            } else if (minDayLeft <= 1) {
                1800000L
            } else if (minDayLeft <= 7) {
                3600000L
            } else if (minDayLeft <= 14) {
                // Targets 00:05 on the day minDayLeft days ahead, and uses that gap only when it
                // lies between 30 minutes and 12 hours; any other gap becomes 12 hours.
                val cal = Calendar.getInstance()
                cal.add(Calendar.DAY_OF_YEAR, minDayLeft)
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 5)
                cal.set(Calendar.SECOND, 0)
                val untilDay = cal.timeInMillis - currentTimeMillis
                if (untilDay in 1800000L..43200000L) untilDay else 43200000L
            } else {
                43200000L
            }
            val triggerAt = currentTimeMillis + delay
            // Uses the same API 31 exact-alarm fallback as scheduleAlarm, while older versions
            // always get an exact while-idle alarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (manager.canScheduleExactAlarms()) {
                    manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                } else {
                    manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                }
            } else {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
            }
        }

        @JvmStatic
        fun stopRingtone() {
            val player = AlarmReceiver.player
            if (player != null) {
                // Exceptions from stop are ignored, so release and the reset of the shared player
                // state still run.
                try {
                    player.stop()
                } catch (e: Exception) {
                }
                player.release()
            }
            // The shared player is cleared and the active state set to false even when no player
            // existed, so observers always see the ringtone as stopped.
            AlarmReceiver.player = null
            AlarmReceiver._activeState.value = false
        }
    }
}
