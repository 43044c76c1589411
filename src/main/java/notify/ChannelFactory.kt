/*
 * Builds the two notification channels that ReminderScheduler registers, under the ids AlarmReceiver
 * posts to: birthday notifications and the full-screen birthday alarm, both shown as heads-up.
 */
package notify

import android.app.NotificationChannel
import android.app.NotificationManager

object ChannelFactory {
    fun reminderChannel(name: String) = NotificationChannel("birthday_reminder_v3", name, NotificationManager.IMPORTANCE_HIGH)

    fun alarmChannel(name: String) = NotificationChannel("birthday_alarm_v3", name, NotificationManager.IMPORTANCE_HIGH)
}
